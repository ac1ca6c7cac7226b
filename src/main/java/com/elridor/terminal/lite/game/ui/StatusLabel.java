/*
 * Draws a card slot's count as a centred number on top of its card button.
 */
package com.elridor.terminal.lite.game.ui;

import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.lite.grid.GridCell;
import com.elridor.terminal.lite.render.NumberRenderer;
import com.elridor.terminal.lite.render.TextAlignment;

import javax.microedition.khronos.opengles.GL10;

public final class StatusLabel extends GridCell {
    private final CardSlot valueSource;

    public StatusLabel(CardButton cardButton, CardSlot slot) {
        super(cardButton);
        valueSource = slot;
    }

    @Override
    public final void draw(GL10 gl10) {
        // The count is read on every draw, so the label follows changes to the slot.
        gl10.glPushMatrix();
        applyTransform(gl10);
        NumberRenderer.drawNumber(gl10, valueSource.getCount(), TextAlignment.CENTER);
        gl10.glPopMatrix();
    }
}
