/*
 * Loads an image from the app's assets into a GL texture with the given wrap modes, optional
 * top-to-bottom mirroring and a full mipmap chain. The texture name stays 0 until loadTexture
 * runs. isLoaded relies on this, because glGenTextures never hands out 0.
 */
package com.elridor.terminal.lite.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class TextureResource
{

	private final String texPath;

	private int texturePointer;

	private final boolean flipHorizontal;

	private final int wrapS;

	private final int wrapT;

	public TextureResource(final String texPath, final boolean flipHorizontal, final int wrapS, final int wrapT)
	{
		this.texPath = texPath;
		this.flipHorizontal = flipHorizontal;
		this.wrapS = wrapS;
		this.wrapT = wrapT;

		texturePointer = 0;
	}

	public void loadTexture(final GL10 gl, final Context context)
	{
		texturePointer = loadTextureInternal(gl, context, texPath);
	}

	public int getTexturePointer()
	{
		return texturePointer;
	}

	public boolean isLoaded()
	{
		return texturePointer != 0;
	}

	private int loadTextureInternal(final GL10 gl, final Context context, final String texPath)
	{
		InputStream in;

		try
		{
			in = context.getAssets().open(this.texPath);
		}
		catch (final IOException ioEx)
		{
			// A missing asset becomes an unchecked exception, so loadTexture has no error return.
			throw new RuntimeException("Could not load texture: " + this.texPath, ioEx);
		}

		final Bitmap bitmap = BitmapFactory.decodeStream(in);
		final int[] genTex = new int[1];
		gl.glGenTextures(1, genTex, 0);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, genTex[0]);
		// texture wrapping
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, this.wrapS);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, this.wrapT);
		// texture filtering
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// This minification filter samples mipmaps, so every level down to 1x1 must be uploaded
		// for the texture to be usable, which buildMipmap does.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_NEAREST);

		// flip y-axis if needed and build texture mipmap
		if (flipHorizontal)
		{
			final Bitmap flipped = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas();
			canvas.setBitmap(flipped);
			final Matrix matrix = new Matrix();
			// Scaling y by -1 and then shifting by the height maps row y to height - y, so for a
			// height of 100, row 10 lands on row 90.
			matrix.setScale(1, -1);
			matrix.postTranslate(0, bitmap.getHeight());
			canvas.drawBitmap(bitmap, matrix, null);
			buildMipmap(gl, flipped);
			flipped.recycle();
		}
		else
		{
			buildMipmap(gl, bitmap);
		}
		bitmap.recycle();

		return genTex[0];
	}

	private void buildMipmap(GL10 gl, Bitmap bitmap)
	{
		int level = 0;
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();

		// Halves both sides each level, keeping each at least 1, and stops at 1x1; a 64x16 image
		// uploads 64x16, 32x8, 16x4, 8x2, 4x1, 2x1 and 1x1.
		while (height >= 1 || width >= 1)
		{
			// upload the current level
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, bitmap, 0);
			// This break is the only exit, because the loop condition holds for any size of at
			// least 1.
			if (height == 1 && width == 1)
			{
				break;
			}

			// increase the mipmap level
			level++;

			height = Math.max(1, height / 2);
			width = Math.max(1, width / 2);
			Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, width, height, true);

			// Each replaced level bitmap is recycled here, so the bitmap passed in is recycled
			// right after level 0 is uploaded.
			bitmap.recycle();
			bitmap = bitmap2;
		}
	}

}
