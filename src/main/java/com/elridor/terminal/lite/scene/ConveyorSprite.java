/*
 * Draws a rotation conveyor's texture at its cell centre, raised 0.01 along z. It is oriented from
 * the conveyor's start direction and mirrored for one of the two turn senses.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.engine.tile.RotationConveyorTile;

import javax.microedition.khronos.opengles.GL10;

public final class ConveyorSprite extends Sprite {

	private final RotationConveyorTile conveyor;

	public ConveyorSprite(RotationConveyorTile conveyor) {
		super("rotationconveyor.png");
		this.conveyor = conveyor;
	}

	@Override
	protected boolean drawOwn(GL10 gl) {
		gl.glPushMatrix();
		// Culling is off because the negative x scale reverses the triangle winding.
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glTranslatef(conveyor.getColumn() + 0.5f, conveyor.getRow() + 0.5f,
				0.01f);
		Direction nextFacing = conveyor.getNextFacing();
		// The quad is mirrored in x when turning the next facing left gives the start direction;
		// otherwise it is rotated opposite the start without mirroring.
		if (nextFacing.turnLeft().equals(conveyor.getStart())) {
			gl.glRotatef(conveyor.getStart().turnLeft().getDegrees(), 0f, 0f, -1f);
			gl.glScalef(-1f, 1f, 1f);
		} else {
			gl.glRotatef(conveyor.getStart().turnAround().getDegrees(), 0f,
					0f, -1f);
		}
		super.drawOwn(gl);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glPopMatrix();
		return false;
	}

}
