/*
 * Draws a rotation-conveyor tile as a textured quad, turned and possibly mirrored to match how the
 * conveyor links its entry side to its exit side.
 */
package com.elridor.terminal.lite.entity;

import com.elridor.terminal.model.element.local.RotationConveyor;

import javax.microedition.khronos.opengles.GL10;

public class RotationConveyorEntity extends QuadEntity {

    private final RotationConveyor conveyor;

    public RotationConveyorEntity(RotationConveyor conveyor) {
        super("rotationconveyor.png");
        this.conveyor = conveyor;
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        gl.glPushMatrix();
        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glTranslatef(conveyor.getX() + 0.5f, conveyor.getY() + 0.5f, 0);
        // If the exit is the entry turned clockwise, the quad rotates to the exit's clockwise
        // neighbour and is mirrored on x; otherwise it rotates to the counter-clockwise neighbour
        // without mirroring. The rotation is about -z. Culling is off because mirroring reverses
        // the winding, which would make the quad's front count as its back.
        if (conveyor.getEntryOrientation().getCW()
                .equals(conveyor.getExitOrientation())) {
            gl.glRotatef(conveyor.getExitOrientation().getCW().getAngle(), 0,
                    0, -1);
            gl.glScalef(-1, 1, 1);
        } else {
            gl.glRotatef(conveyor.getExitOrientation().getCCW().getAngle(), 0,
                    0, -1);
        }
        super.drawInternal(gl);
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glPopMatrix();
        return false;
    }

}
