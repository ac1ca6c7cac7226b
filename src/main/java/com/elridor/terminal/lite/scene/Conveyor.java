/*
 * Draws a conveyor tile as the shared textured quad. The quad is centred on the tile's cell,
 * lifted 0.01 above the floor and turned to the tile's facing; children still draw because drawOwn
 * returns false.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.engine.tile.ConveyorTile;

import javax.microedition.khronos.opengles.GL10;

/**
 * ConveyorTile sprite.
 */
public final class Conveyor extends Sprite {
	private final ConveyorTile entity;

	/**
	 * Constructor.
	 * 
	 * @param conveyor
	 *            the conveyor tile
	 */
	public Conveyor(final ConveyorTile conveyor) {
		super("conveyor.png");
		this.entity = conveyor;
	}

	@Override
	protected final boolean drawOwn(final GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(entity.getColumn() + 0.5f, entity.getRow() + 0.5f,
				0.01f);
		// Turning about the negative z axis makes positive degrees run clockwise when viewed from
		// +z.
		gl.glRotatef(entity.getFacing().getDegrees(), 0, 0, -1);
		super.drawOwn(gl);
		gl.glPopMatrix();
		return false;
	}
}
