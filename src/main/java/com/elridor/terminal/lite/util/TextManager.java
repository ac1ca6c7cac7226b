package com.elridor.terminal.lite.util;

import com.elridor.terminal.lite.entity.NumbersManager;
import com.elridor.terminal.lite.render.TextAlignment;

import javax.microedition.khronos.opengles.GL10;

/**
 * utility class for drawing text using the texture atlas. NOTE: Currently only
 * display numbers with no decimal point!
 */
public class TextManager {
    public static final float CHAR_SPACING = 0.7f;

    /*
     * draw the given number aligned to the given side
     */
    public static void draw(GL10 gl, int num, TextAlignment alignment) {
        // log10 gives digits for positive num only, e.g. 345 gives 1 + 2.53 truncated to 3; a
        // negative num yields NaN from log10, which casts to 0 digits.
        int digits;
        if (num == 0)
            digits = 1;
        else {
            digits = (int) (1 + Math.log10(num));
        }

        gl.glPushMatrix();
        switch (alignment) {
        case LEFT:
            // Shifts right by the whole width first, because digits are drawn from least
            // significant, each step moving left.
            gl.glTranslatef(digits * CHAR_SPACING, 0, 0);
            break;
        case RIGHT:
            gl.glTranslatef(CHAR_SPACING, 0, 0);
            break;
        case CENTER:
            gl.glTranslatef(digits * CHAR_SPACING / 2f + CHAR_SPACING / 2, 0, 0);
            break;
        }
        NumbersManager numberManager = NumbersManager.getInstance();
        for (int c = digits; c > 0; c--) {
            // Digits come out least significant first, so each is placed one
            // spacing left of the previous one.
            int digit = (int) (num % 10);
            // Compound division by a float still truncates back to int on assignment.
            num /= 10f;
            switch (alignment) {
            case LEFT:
                gl.glTranslatef(-CHAR_SPACING, 0, 0);
                break;
            case RIGHT:
                gl.glTranslatef(-CHAR_SPACING, 0, 0);
                break;
            case CENTER:
                gl.glTranslatef(-CHAR_SPACING, 0, 0);
                break;
            }
            numberManager.getEntity(digit).draw(gl);
        }
        gl.glPopMatrix();
    }
}
