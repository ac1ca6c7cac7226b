/*
 * Converts packed RGB ints into OpenGL ES color floats by dividing each channel by 255. For
 * example, 0x336699 has red 0x33 = 51, which gives 0.2. The int's alpha byte is ignored in favour
 * of a fixed alpha of 1.
 */
package com.elridor.terminal.lite.entity;

import android.graphics.Color;

import javax.microedition.khronos.opengles.GL10;

public class ColorConstants {

    public static final int CLEAR_COLOR = 0x6C839E;

    public static void setColor(GL10 gl, int color) {
        gl.glColor4f(getRed(color), getGreen(color), getBlue(color), 1f);
    }

    public static float getBlue(int color) {
        return Color.blue(color) / 255f;
    }

    public static float getGreen(int color) {
        return Color.green(color) / 255f;
    }

    public static float getRed(int color) {
        return Color.red(color) / 255f;
    }

    /**
     * Opaque white, the initial GL current color.
     */
    public static void resetColor(GL10 gl) {
        gl.glColor4f(1, 1, 1, 1);
    }
}
