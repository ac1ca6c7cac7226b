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

/**
 * Loads and caches an image resource from the assets of the application.
 */
public final class Texture {

    /** The path and file name of the resource image. */
    private final String path;

    /** Flip texture vertically. */
    private final boolean flipVertically;

    /** Wrapping method in S direction (GL_REPEAT or GL_CLAMP_TO_EDGE). */
    private final int wrapS;

    /** Wrapping method in T direction (GL_REPEAT or GL_CLAMP_TO_EDGE). */
    private final int wrapT;

    /** The id of the texture in the GL context. */
    private int textureId;

    /**
     * Default constructor.
     * 
     * @param path
     *            The path and file name of the resource image.
     * @param flipVertically
     *            Flip texture vertically.
     * @param wrapS
     *            Wrapping method in S direction (GL_REPEAT or
     *            GL_CLAMP_TO_EDGE).
     * @param wrapT
     *            Wrapping method in T direction (GL_REPEAT or
     *            GL_CLAMP_TO_EDGE).
     */
    public Texture(String path, boolean flipVertically, int wrapS, int wrapT) {
        this.path = path;
        this.flipVertically = flipVertically;
        this.wrapS = wrapS;
        this.wrapT = wrapT;
        // An id of 0 marks the texture as not loaded, because glGenTextures never returns 0 for a
        // real texture.
        textureId = 0;
    }

    /**
     * Generate mipmaps for a given bitmap.
     * 
     * @param original
     *            Original bitmap, will be recycled.
     */
    private static void generateMipmaps(Bitmap original) {
        int level = 0;
        int height = original.getHeight();
        int width = original.getWidth();
        Bitmap bitmap = original;
        // Each level halves both sides with integer division, never below 1, so 256x64 gives
        // 128x32 and so on down to 1x1. The loop stops when both sides reach 1.
        while (height > 0 || width > 0) {
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, bitmap, 0);
            if (height == 1 && width == 1) {
                break;
            }
            level++;
            height = Math.max(1, height / 2);
            width = Math.max(1, width / 2);
            Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // The input bitmap and every level between are recycled here, but the last level is
            // not. Callers still recycle the original after this returns, which has no effect once
            // it is already recycled.
            bitmap.recycle();
            bitmap = bitmap2;
        }
    }

    /**
     * Load bitmap data, decode and return it as an OpenGL texture.
     * 
     * @param gl
     *            The GL context.
     * @param context
     *            The context used to read from assets.
     * @return ID of the loaded OpenGL texture.
     */
    private int loadBitmap(final GL10 gl, final Context context) {
        InputStream stream;
        try {
            stream = context.getAssets().open(path);
        } catch (IOException e) {
            throw new RuntimeException("Could not load texture: " + path, e);
        }
        // The stream is never closed. If decodeStream returns null, the getWidth calls further
        // down throw.
        Bitmap original = BitmapFactory.decodeStream(stream);
        int[] textureIds = new int[1];
        // The texture is uploaded to whichever texture is bound when generateMipmaps runs, so this
        // bind must come before it.
        gl.glGenTextures(1, textureIds, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, wrapS);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, wrapT);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // A mipmap minification filter requires every level to be uploaded. That is why
        // generateMipmaps walks down the level chain.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_NEAREST);
        if (flipVertically) {
            // Creates a vertically flipped copy of the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            Matrix flip = new Matrix();
            flip.setScale(1, -1);
            // A Y scale of -1 mirrors the image above the origin. Translating by the height moves
            // it back into the bitmap's bounds.
            flip.postTranslate(0, original.getHeight());
            canvas.drawBitmap(original, flip, null);
            generateMipmaps(bitmap);
            bitmap.recycle();
        } else {
            // Generates mipmaps for the regular bitmap.
            generateMipmaps(original);
        }
        original.recycle();
        return textureIds[0];
    }

    /** @return Id of the OpenGL texture. */
    public final int getTextureId() {
        return textureId;
    }

    /**
     * Load the texture into the GL context.
     * 
     * @param gl
     *            GL context.
     * @param context
     *            The context used to read from assets.
     */
    public final void load(final GL10 gl, final Context context) {
        // This generates a new GL texture on every call and does not check isLoaded. Callers guard
        // against repeat loads.
        textureId = loadBitmap(gl, context);
    }

    /** @return True, if the texture is present in the GL context. */
    public final boolean isLoaded() {
        return textureId != 0;
    }
}
