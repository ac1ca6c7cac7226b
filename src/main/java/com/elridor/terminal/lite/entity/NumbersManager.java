/*
 * Provides cached quad entities that each show one cell of the shared numbers texture: a digit
 * from 0 to 9 or a colon. load fetches the texture and builds one texture-coordinate buffer per
 * cell; getEntity then hands out one QuadEntity per requested number and reuses it on later calls.
 * load has to run first, because each entity takes the texture and buffer name as they are when it
 * is created.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;
import android.util.SparseArray;

import com.elridor.terminal.lite.texture.TextureManager;
import com.elridor.terminal.lite.render.GlUtils;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class NumbersManager {

    private static NumbersManager instance;

    public static NumbersManager getInstance() {
        if (instance == null) {
            instance = new NumbersManager();
        }
        return instance;
    }

    private int texturePointer;

    /**
     * Despite the name, these are GL buffer names, each holding the texture coordinates of one
     * cell.
     */
    private final int[] textureIds = new int[11];

    private final SparseArray<QuadEntity> entities = new SparseArray<QuadEntity>();

    private NumbersManager() {
    }

    public void load(Context context, GL10 gl) {
        texturePointer = TextureManager.getInstance().getTextureId(context, gl, "numbers.png");
        initializeBuffers(gl);
    }

    private void initializeBuffers(GL10 g) {
        GL11 gl = (GL11) g;

        // one buffer for each digit and one for the colon
        gl.glGenBuffers(11, textureIds, 0);

        // Cell i sits in column i % 4 and row i / 4, counted down from t = 1. For i = 9 that is
        // column 1, row 2, so s runs from 0.25 to 0.5 and t from 0.25 to 0.5.
        for (int i = 0; i < 11; i++) {
            // texture coordinates of the i-th cell in a 4x4 grid
            float textures[] = {
                    0.25f + ((i % 4) * 0.25f), 1f - ((i / 4) * 0.25f),
                    0.25f + ((i % 4) * 0.25f), 0.75f - ((i / 4) * 0.25f),
                    0f + ((i % 4) * 0.25f), 0.75f - ((i / 4) * 0.25f),
                    0f + ((i % 4) * 0.25f), 1f - ((i / 4) * 0.25f)
            };
            FloatBuffer textureBuffer = GlUtils.toFloatBuffer(textures);

            gl.glBindBuffer(GL11.GL_ARRAY_BUFFER, textureIds[i]);
            gl.glBufferData(GL11.GL_ARRAY_BUFFER, textures.length * 4, textureBuffer, GL11.GL_DYNAMIC_DRAW);
        }
    }

    private int getTextureIdForNumber(int number) {
        // Digit 1 maps to cell 0 and so on up to 9 at cell 8; 0 maps to cell 9.
        return number == 0 ? textureIds[9] : textureIds[number - 1];
    }

    private int getTextureIdForColon() {
        return textureIds[10];
    }

    public QuadEntity getEntity(int number) {
        QuadEntity result = entities.get(number);
        if (result == null) {
            // Every number of 10 or more shows the colon, but each is cached under its own key.
            if (number < 10) {
                result = new QuadEntity("numbers.png", getTextureIdForNumber(number));
            } else {
                result = new QuadEntity("numbers.png", getTextureIdForColon());
            }
            result.setTexturePointer(texturePointer);
            entities.put(number, result);
        }

        return result;
    }
}
