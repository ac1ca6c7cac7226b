package com.elridor.terminal.lite.scene;

import com.elridor.terminal.engine.tile.HoleTile;

import javax.microedition.khronos.opengles.GL10;

/**
 * A hole in the ground.
 */
public final class Hole extends Sprite {
	private final HoleTile entity;

	/**
	 * Constructor.
	 * 
	 * @param hole
	 *            the hole with which this sprite is associated with
	 */
	public Hole(final HoleTile hole) {
		super("hole.png");
		this.entity = hole;
	}

	@Override
	protected final boolean drawOwn(final GL10 gl) {
		// Centres the sprite on its tile and lifts it by 0.01 so it does not z-fight with the
		// floor.
		gl.glPushMatrix();
		gl.glTranslatef(entity.getColumn() + 0.5f, entity.getRow() + 0.5f,
				0.01f);
		super.drawOwn(gl);
		gl.glPopMatrix();
		return false;
	}
}
