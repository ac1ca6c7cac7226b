/*
 * Draws the finish texture, unrotated, at the centre of the finish marker's cell (x + 0.5, y +
 * 0.5). The push/pop pair keeps the translation local to this draw.
 */
package com.elridor.terminal.lite.entity;

import com.elridor.terminal.model.element.local.FinishMarker;

import javax.microedition.khronos.opengles.GL10;

public class FinishEntity extends QuadEntity {

    private final FinishMarker finishMarker;

    public FinishEntity(FinishMarker finishMarker) {
        super("finish.png");
        this.finishMarker = finishMarker;
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        gl.glPushMatrix();

        gl.glTranslatef(finishMarker.getX() + 0.5f, finishMarker.getY() + 0.5f, 0f);
        super.drawInternal(gl);

        gl.glPopMatrix();

        return false;
    }
}
