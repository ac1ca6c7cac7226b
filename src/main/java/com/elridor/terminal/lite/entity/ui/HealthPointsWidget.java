/*
 * Draws the protagonist's current health points as centered text within this widget's layout area.
 */
package com.elridor.terminal.lite.entity.ui;

import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.Widget;
import com.elridor.terminal.lite.render.TextAlignment;
import com.elridor.terminal.lite.util.TextManager;
import com.elridor.terminal.model.game.Protagonist;

import javax.microedition.khronos.opengles.GL10;

/**
 * This Widget displays the lives of the protagonist.
 * 
 */

public class HealthPointsWidget extends Widget {

    private final Protagonist protagonist;

    public HealthPointsWidget(final Composite parent, final Protagonist protagonist) {
        super(parent);

        this.protagonist = protagonist;
    }

    /** {@inheritDoc} */
    @Override
    public void draw(final GL10 gl) {
        gl.glPushMatrix();

        // Reads the health points fresh on each draw, so the text follows changes without any
        // listener.
        adjustModelViewMatrix(gl);

        TextManager.draw(gl, this.protagonist.getHealthPoints(), TextAlignment.CENTER);

        gl.glPopMatrix();
    }
}
