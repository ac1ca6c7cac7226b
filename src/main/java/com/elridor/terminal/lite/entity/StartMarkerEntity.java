/*
 * Draws the start field as a textured quad at the cell centre with the colour's alpha set to 0.5.
 */
package com.elridor.terminal.lite.entity;

import com.elridor.terminal.model.element.local.StartMarker;

import javax.microedition.khronos.opengles.GL10;

public class StartMarkerEntity extends QuadEntity {

    private final StartMarker startMarker;

    public StartMarkerEntity(StartMarker startMarker) {
        super("start.png");
        this.startMarker = startMarker;
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        gl.glPushMatrix();
        gl.glColor4f(1f, 1f, 1f, 0.50f);
        gl.glTranslatef(startMarker.getX() + 0.5f, startMarker.getY() + 0.5f, 0);
        super.drawInternal(gl);
        // Sets the colour back to opaque white so quads drawn later are not tinted by this one.
        gl.glColor4f(1f, 1f, 1f, 1.0f);
        gl.glPopMatrix();
        return false;
    }

}
