/*
 * Lazily created singleton that hands out cached number sprites sharing one texture atlas.
 * loadTexture fills eleven texture-coordinate buffers, one per atlas cell. getSprite creates each
 * number's sprite once, with the matching buffer and texture ids. loadTexture must run first,
 * because a sprite copies those int ids when it is created.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;
import android.util.SparseArray;

import com.elridor.terminal.lite.render.GlUtils;
import com.elridor.terminal.lite.texture.TextureManager;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public final class NumberSprites {

	private static NumberSprites instance;

	/**
	 * Slots 0 to 8 hold digits 1 to 9, slot 9 holds 0, and slot 10 serves every number of 10 or
	 * more.
	 */
	private final int[] vertexBuffers = new int[11];
	private final SparseArray sprites = new SparseArray();
	private int texture;

	private NumberSprites() {
	}

	public static NumberSprites getInstance() {
		if (instance == null) {
			instance = new NumberSprites();
		}
		return instance;
	}

	public Sprite getSprite(int number) {
		Sprite sprite = (Sprite) sprites.get(number);
		if (sprite == null) {
			if (number < 10) {
				sprite = new Sprite("numbers.png", vertexBuffers[(number != 0 ? number - 1 : 9)]);
			} else {
				sprite = new Sprite("numbers.png", vertexBuffers[10]);
			}
			sprite.setTextureId(texture);
			sprites.put(number, sprite);
		}
		return sprite;
	}

	public void loadTexture(Context context, GL10 gl) {
		this.texture = TextureManager.getInstance().getTextureId(context, gl,
				"numbers.png");

		GL11 gl11 = (GL11) gl;
		gl11.glGenBuffers(11, vertexBuffers, 0);

		// For i = 5, column 1 and row 1 give u from 0.25 to 0.5 and v from 0.75 down to 0.5.
		for (int i = 0; i < vertexBuffers.length; i++) {
			// texture coordinates of the i-th 0.25 x 0.25 cell of the numbers atlas
			final float[] textureBuffer = new float[] {
					(i % 4 * 0.25f) + 0.25f, 1f - (i / 4 * 0.25f),
					(i % 4 * 0.25f) + 0.25f, 1f - 0.25f - (i / 4 * 0.25f),
					i % 4 * 0.25f + 0f, 1f - 0.25f - (i / 4 * 0.25f),
					i % 4 * 0.25f + 0f, 1f - (i / 4 * 0.25f), };

			FloatBuffer FVertexBuffer = GlUtils.toFloatBuffer(textureBuffer);

			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, vertexBuffers[i]);
			gl11.glBufferData(GL11.GL_ARRAY_BUFFER, textureBuffer.length * 4,
					FVertexBuffer, GL11.GL_DYNAMIC_DRAW);
		}
	}
}
