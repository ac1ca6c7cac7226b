/*
 * Draws an oil spill tile as the shared quad, centred on its cell. It is lifted 0.01 so it sits
 * above a floor mesh built at z 0.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.engine.tile.OilSpillTile;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders an oil spill.
 */
public final class OilSpill extends Sprite {
	private final OilSpillTile entity;

	/**
	 * Constructor.
	 * 
	 * @param oilSpill
	 *            the oil spill tile
	 */
	public OilSpill(final OilSpillTile oilSpill) {
		super("oil.png");
		this.entity = oilSpill;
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
