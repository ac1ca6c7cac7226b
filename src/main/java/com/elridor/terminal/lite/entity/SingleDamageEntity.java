/*
 * Draws a single-damage marker as an animated model at the element's board position. load takes
 * the mesh from the shared ModelCache and the texture from TextureManager, and it must run before
 * drawing because instance is created there. Each draw measures the time since the previous draw
 * and advances the model by that amount.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.badlogic.gamedev.tools.md2.MD2Instance;
import com.badlogic.gamedev.tools.md2.MD2Mesh;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.texture.TextureManager;
import com.elridor.terminal.lite.render.ModelCache;
import com.elridor.terminal.model.element.local.SingleDamage;

import javax.microedition.khronos.opengles.GL10;

public class SingleDamageEntity extends AbstractEntity {

    private final SingleDamage singleDamage;
    private MD2Instance instance;
    private int texturePointer;
    private long lastFrameStart;

    public SingleDamageEntity(SingleDamage singleDamage) {
        this.singleDamage = singleDamage;
    }

    @Override
    public void load(Context context, GL10 gl) {
        MD2Mesh md2Mesh = ModelCache.getInstance().loadModel(context, gl,
                R.raw.single_damage);
        instance = new MD2Instance(md2Mesh, 0.2F);
        // Limits playback to frame 0, so the model holds its first frame.
        instance.setFrameRange(0, 0);
        texturePointer = TextureManager.getInstance().getTextureId(context, gl,
                "single_damage.png");
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        gl.glPushMatrix();
        gl.glDisable(GL10.GL_CULL_FACE);

        // Unlike the quad entities, no half-cell offset is added; y is shifted one unit down.
        gl.glTranslatef(singleDamage.getX(), singleDamage.getY() - 1, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texturePointer);
        long currentFrameStart = System.nanoTime();
        // Converts nanoseconds to seconds; on the first draw lastFrameStart is still 0, so
        // deltaTime equals the whole System.nanoTime value in seconds.
        float deltaTime = (float) (currentFrameStart - lastFrameStart) / 1000000000.0F;
        lastFrameStart = currentFrameStart;
        instance.render(deltaTime);

        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glPopMatrix();
        return true;
    }
}
