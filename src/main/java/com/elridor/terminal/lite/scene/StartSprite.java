/*
 * Draws the start tile as the shared quad at its cell centre, lifted 0.01 and half transparent.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.engine.tile.NoHelpTile;

import javax.microedition.khronos.opengles.GL10;

/**
 * Start position.
 */
public final class StartSprite extends Sprite {
	private final NoHelpTile entity;

	/**
	 * Constructor.
	 * 
	 * @param start
	 *            the start tile
	 */
	public StartSprite(final NoHelpTile start) {
		super("start.png");
		this.entity = start;
	}

	@Override
	protected final boolean drawOwn(final GL10 gl) {
		gl.glPushMatrix();
		// Alpha 0.5 halves the quad's opacity under source-alpha blending. The colour is reset to
		// opaque white afterwards, so later draws are not faded.
		gl.glColor4f(1f, 1f, 1f, 0.5f);
		gl.glTranslatef(entity.getColumn() + 0.5f, entity.getRow() + 0.5f,
				0.01f);
		super.drawOwn(gl);
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glPopMatrix();
		return false;
	}
}
