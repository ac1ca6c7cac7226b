/*
 * Draws the counter's current count as centered text inside this widget's layout area, reading the
 * value on every draw.
 */
package com.elridor.terminal.lite.entity.ui;

import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.Widget;
import com.elridor.terminal.lite.render.TextAlignment;
import com.elridor.terminal.lite.util.TextManager;
import com.elridor.terminal.model.game.Counter;

import javax.microedition.khronos.opengles.GL10;

/**
 * This Widget displays the counter.
 * 
 */

public class CounterWidget extends Widget {

    private final Counter counter;

    public CounterWidget(final Composite parent, final Counter counter) {
        super(parent);

        this.counter = counter;
    }

    /** {@inheritDoc} */
    @Override
    public void draw(final GL10 gl) {
        gl.glPushMatrix();

        // Applies this widget's layout transform; the surrounding push/pop undoes it.
        adjustModelViewMatrix(gl);

        TextManager.draw(gl, this.counter.getCount(), TextAlignment.CENTER);

        gl.glPopMatrix();
    }
}
