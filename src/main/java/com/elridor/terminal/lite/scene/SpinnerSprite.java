/*
 * Draws a spinner's texture at its cell centre, mirrored in x for counter-clockwise spinners so
 * that one texture serves both directions.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.engine.tile.SpinnerTile;

import javax.microedition.khronos.opengles.GL10;

public final class SpinnerSprite extends Sprite {

	private final SpinnerTile spinner;

	public SpinnerSprite(SpinnerTile spinner) {
		super("spinner.png");
		this.spinner = spinner;
	}

	@Override
	protected boolean drawOwn(GL10 gl) {
		gl.glPushMatrix();
		// Culling is off so the mirrored quad, whose winding is reversed, still shows.
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glTranslatef(spinner.getColumn() + 0.5f, spinner.getRow() + 0.5f,
				0.01f);
		if (Rotation.CCW.equals(spinner.getSpinner())) {
			gl.glScalef(-1f, 1f, 1f);
		}
		super.drawOwn(gl);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glPopMatrix();
		return false;
	}

}
