/*
 * Draws the conveyor texture centred on its board cell, where cell x, y maps to x + 0.5, y + 0.5,
 * turned by the exit orientation's angle about the negative z axis. The push/pop pair keeps this
 * transform from leaking into later entities.
 */
package com.elridor.terminal.lite.entity;

import com.elridor.terminal.model.element.local.Conveyor;

import javax.microedition.khronos.opengles.GL10;

public class ConveyorEntity extends QuadEntity {

    private final Conveyor conveyor;

    public ConveyorEntity(Conveyor conveyor) {
        super("conveyor.png");
        this.conveyor = conveyor;
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        gl.glPushMatrix();

        gl.glTranslatef(conveyor.getX() + 0.5f, conveyor.getY() + 0.5f, 0);
        gl.glRotatef(conveyor.getExitOrientation().getAngle(), 0, 0, -1f);
        super.drawInternal(gl);

        gl.glPopMatrix();

        return false;
    }
}
