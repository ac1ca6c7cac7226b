/*
 * Draws a conveyor switch tile as the shared quad, centred on its cell and lifted 0.01 above the
 * floor. It also hooks a sound listener onto the tile's signal.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.engine.tile.ConveyorSwitchTile;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a conveyor switch.
 */
public final class ConveyorSwitch extends Sprite {
	private final ConveyorSwitchTile entity;

	/**
	 * Constructor.
	 * 
	 * @param conveyorSwitch
	 *            the conveyor switch tile
	 */
	public ConveyorSwitch(final ConveyorSwitchTile conveyorSwitch) {
		super("conveyor_switch.png");
		this.entity = conveyorSwitch;
		// The listener is attached once per sprite, in the constructor. Building a second sprite
		// for the same tile would attach a second listener.
		conveyorSwitch.getSignal().addListener(new SwitchListener(this));
	}

	@Override
	protected final boolean drawOwn(final GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(entity.getColumn() + 0.5f, entity.getRow() + 0.5f,
				0.01f);
		super.drawOwn(gl);
		gl.glPopMatrix();
		return false;
	}
}
