/*
 * Shows the card drawer and slides it away and back on game state changes. stateChanged sets up a
 * 500-unit translate animation toward or away from the hidden offset, and draw takes a snapshot of
 * that animation each frame and shifts the whole composite by it. Portrait moves along y and
 * landscape along x.
 */
package com.elridor.terminal.lite.entity.ui;

import android.content.res.Configuration;
import android.view.animation.DecelerateInterpolator;

import com.elridor.terminal.lite.anim.TranslateAnimation;
import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.GridLayout;
import com.elridor.terminal.lite.view.ScreenMetrics;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.GameStateListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * This is the drawer for the cards, so this holds the widgets for the choosable cards. The drawer can be hidden.
 * 
 */

public class DrawerComposite extends Composite implements GameStateListener {

    private final TranslateAnimation transAnim;
    private final float animationDistance;

    public DrawerComposite(final Composite rootComp, final GridLayout drawerGrid) {
        super(rootComp, drawerGrid);

        this.layoutData.setHeightRatio(0.5375f);
        this.layoutData.setWidthRatio(1f);

        setTextureId("drawer.png");

        this.transAnim = new TranslateAnimation(new DecelerateInterpolator(1.5f));

        // The slide distance scales with ScreenMetrics.scale, so it covers the same share of the
        // screen at any density.
        this.animationDistance = 102f * ScreenMetrics.scale;
    }

    @Override
    public void draw(final GL10 gl) {
        // The snapshot updates the current offset before it is read by getCurX and getCurY.
        this.transAnim.makeSnapshot();

        gl.glPushMatrix();
        gl.glTranslatef(this.transAnim.getCurX(), this.transAnim.getCurY(), 0);

        super.draw(gl);

        gl.glPopMatrix();
    }

    /** {@inheritDoc} */
    public void stateChanged(final GameState oldState, final GameState newState) {
        // hide the drawer
        if (GameState.EXECUTE_ACTIONS.equals(newState)) {
            if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Hiding ends at -animationDistance on y in portrait, or starts its landscape
                // movement toward +animationDistance on x.
                this.transAnim.configureAnimation(0, 0, 0, 0, -this.animationDistance, 0, 500);
            } else {
                this.transAnim.configureAnimation(0, 0, 0, this.animationDistance, 0, 0, 500);
            }

        } else // make it visible again
        if (GameState.CHOOSE_CARDS.equals(newState)) {
            if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Showing swaps the start and end values of the matching hide call, so the drawer
                // returns along the same path. States other than EXECUTE_ACTIONS and CHOOSE_CARDS
                // leave the animation as it is.
                this.transAnim.configureAnimation(0, -this.animationDistance, 0, 0, 0, 0, 500);
            } else {
                this.transAnim.configureAnimation(this.animationDistance, 0, 0, 0, 0, 0, 500);
            }
        }
    }
}
