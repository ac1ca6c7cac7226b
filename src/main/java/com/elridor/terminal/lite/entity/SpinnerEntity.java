/*
 * Draws a spinner tile as a textured quad at the cell centre and mirrors it when the spinner turns
 * counter-clockwise.
 */
package com.elridor.terminal.lite.entity;

import com.elridor.terminal.model.board.Rotation;
import com.elridor.terminal.model.element.local.Spinner;

import javax.microedition.khronos.opengles.GL10;

public class SpinnerEntity extends QuadEntity {

    private final Spinner spinner;

    public SpinnerEntity(Spinner spinner) {
        super("spinner.png");
        this.spinner = spinner;
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        gl.glPushMatrix();
        // Culling is off because the mirror scale reverses the winding, and the quad would
        // otherwise be dropped as a back face.
        gl.glDisable(GL10.GL_CULL_FACE);

        gl.glTranslatef(spinner.getX() + 0.5f, spinner.getY() + 0.5f, 0);
        if (Rotation.CCW.equals(spinner.getRotation())) {
            gl.glScalef(-1, 1, 1);
        }
        super.drawInternal(gl);

        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glPopMatrix();
        return false;
    }

}
