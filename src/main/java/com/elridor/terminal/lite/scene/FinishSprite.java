/*
 * Draws the finish texture centred on the finish tile's cell, raised 0.01 along z, with the push
 * and pop keeping the translation local.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.engine.tile.FinishTile;

import javax.microedition.khronos.opengles.GL10;

public final class FinishSprite extends Sprite {

	private final FinishTile entity;

	public FinishSprite(FinishTile entity) {
		super("finish.png");
		this.entity = entity;
	}

	@Override
	protected boolean drawOwn(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(entity.getColumn() + 0.5f, entity.getRow() + 0.5f,
				0.01f);
		super.drawOwn(gl);
		gl.glPopMatrix();
		return false;
	}

}
