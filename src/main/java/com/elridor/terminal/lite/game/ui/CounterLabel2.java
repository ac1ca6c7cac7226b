/*
 * Draws a robot's lives count as a centred number at this cell's position.
 */
package com.elridor.terminal.lite.game.ui;

import com.elridor.terminal.actions.Robot;
import com.elridor.terminal.lite.grid.GridCell;
import com.elridor.terminal.lite.grid.GridGroup;
import com.elridor.terminal.lite.render.NumberRenderer;
import com.elridor.terminal.lite.render.TextAlignment;

import javax.microedition.khronos.opengles.GL10;

public final class CounterLabel2 extends GridCell {
    private final Robot counter;

    public CounterLabel2(GridGroup parent, Robot c) {
        super(parent);
        counter = c;
    }

    @Override
    public final void draw(GL10 gl10) {
        // The push/pop pair keeps the cell transform from leaking into later drawing.
        gl10.glPushMatrix();
        applyTransform(gl10);
        NumberRenderer.drawNumber(gl10, counter.getLives(), TextAlignment.CENTER);
        gl10.glPopMatrix();
    }
}
