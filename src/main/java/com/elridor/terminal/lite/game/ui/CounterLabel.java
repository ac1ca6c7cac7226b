/*
 * Draws a counter's current value as centred digits inside a grid cell. The value is read on every
 * draw, so the label tracks the counter without needing an update call.
 */
package com.elridor.terminal.lite.game.ui;

import com.elridor.terminal.actions.Counter;
import com.elridor.terminal.lite.render.NumberRenderer;
import com.elridor.terminal.lite.render.TextAlignment;
import com.elridor.terminal.lite.grid.GridCell;
import com.elridor.terminal.lite.grid.GridGroup;

import javax.microedition.khronos.opengles.GL10;

/**
 * HUD cell that displays the value of a counter
 *
 */
public final class CounterLabel extends GridCell
{
    /**
     * Read on every draw; the label keeps no copy of the value.
     */
    private final Counter counter;

    public CounterLabel(GridGroup parent, Counter counter)
    {
        super(parent);

        this.counter = counter;
    }

    @Override
    public final void draw(GL10 gl)
    {
        // Push and pop keep this cell's transform from carrying over to cells drawn after it.
        gl.glPushMatrix();
        {
            applyTransform(gl);
            
            NumberRenderer.drawNumber(gl, counter.getValue(), TextAlignment.CENTER);
        }
        gl.glPopMatrix();
    }
}
