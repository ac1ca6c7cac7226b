/*
 * Draws an integer as digit sprites spaced 0.7 units apart, placing the least significant digit
 * first and moving left. The matrix is pushed and popped so the caller's transform is restored
 * afterwards.
 */
package com.elridor.terminal.lite.render;

import com.elridor.terminal.lite.scene.NumberSprites;

import javax.microedition.khronos.opengles.GL10;

public final class NumberRenderer {

	public static void drawNumber(final GL10 gl, int number, final TextAlignment align) {
		// The digit count comes from log10, so 345 gives 1 + 2.54, which casts to 3. Zero is
		// special-cased because log10(0) is negative infinity.
		final int size = number == 0 ? 1 : (int) (1D + Math.log10(number));
		gl.glPushMatrix();
		{
			switch (align) {
			case LEFT:
				gl.glTranslatef(size*.7f, 0, 0);
				break;
			case RIGHT:
				gl.glTranslatef(.7f, 0, 0);
				break;
			case CENTER:
				gl.glTranslatef(size*.7f/2f + .35f, 0, 0);
				break;
			default:
				break;
			}

			final NumberSprites numberSprites = NumberSprites.getInstance();
			for (int i=size;i>0;i--) {
				int n = number % 10;
				number = (int) (number / 10f);
				switch (align) {
				case LEFT:
					gl.glTranslatef(-.7f, 0, 0);
					break;
				case RIGHT:
					gl.glTranslatef(-.7f, 0, 0);
					break;
				case CENTER:
					gl.glTranslatef(-.7f, 0, 0);
					break;
				default:
					break;
				}
				numberSprites.getSprite(n).draw(gl);
			}
		}
		gl.glPopMatrix();
	}
}
