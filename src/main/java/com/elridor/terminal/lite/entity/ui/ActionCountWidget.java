/*
 * Draws, centered, the number of cards in its card stack, which it reads from the stack on every
 * draw.
 */
package com.elridor.terminal.lite.entity.ui;

import com.elridor.terminal.lite.entity.ui.layout.Widget;
import com.elridor.terminal.lite.render.TextAlignment;
import com.elridor.terminal.lite.util.TextManager;
import com.elridor.terminal.model.game.CardStack;

import javax.microedition.khronos.opengles.GL10;

/**
 * A widget drawing the number of action cards of a card stack.
 * 
 */

public class ActionCountWidget extends Widget {

    private final CardStack cardStack;

    public ActionCountWidget(final CardComposite parent, final CardStack cardStack) {
        super(parent);

        this.cardStack = cardStack;
    }

    @Override
    public void draw(final GL10 gl) {
        gl.glPushMatrix();

        // The text is positioned within this widget's layout area; the push/pop keeps the change
        // local.
        adjustModelViewMatrix(gl);

        TextManager.draw(gl, this.cardStack.getNumberOfCards(), TextAlignment.CENTER);

        gl.glPopMatrix();
    }
}
