/*
 * A drawer panel that slides away while actions run and returns when card selection starts. As a
 * state listener it starts a 500 ms decelerating translation on each of those two state changes,
 * and draw advances that animation every frame and offsets the whole group by its current
 * position. Other state changes leave the drawer where it is.
 */
package com.elridor.terminal.lite.game.ui;

import android.content.res.Configuration;
import android.view.animation.DecelerateInterpolator;

import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.StateListener;
import com.elridor.terminal.lite.animation.TranslationAnimation;
import com.elridor.terminal.lite.grid.GridAxes;
import com.elridor.terminal.lite.grid.GridGroup;
import com.elridor.terminal.lite.view.ScreenMetrics;

import javax.microedition.khronos.opengles.GL10;

public final class DrawerSprite extends GridGroup implements StateListener {
    private final TranslationAnimation animator;
    private final float slideOffset;

    public DrawerSprite(GridGroup parent, GridAxes grid) {
        super(parent, grid);
        params.setWidth(0.5375F);
        params.setHeight(1.0F);
        setPath("drawer.png");
        animator = new TranslationAnimation(new DecelerateInterpolator(1.5F));
        // The slide distance scales with the screen; with scale 2 it is 204 units.
        slideOffset = ScreenMetrics.scale * 102.0F;
    }

    // Slides the drawer out while actions execute and back in when cards are chosen
    @Override
    public final void onStateChanged(GameState old, GameState next) {
        if (GameState.EXECUTE_ACTIONS.equals(next)) {
            // Portrait slides the drawer along y, the other orientation along x, so it leaves
            // toward the screen edge it is docked to.
            if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
                animator.animate(0.0F, 0.0F, 0.0F, -slideOffset, 0.0F, 500L);
            } else {
                animator.animate(0.0F, 0.0F, slideOffset, 0.0F, 0.0F, 500L);
            }
        } else if (GameState.CHOOSE_CARDS.equals(next)) {
            if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
                animator.animate(0.0F, -slideOffset, 0.0F, 0.0F, 0.0F, 500L);
            } else {
                animator.animate(slideOffset, 0.0F, 0.0F, 0.0F, 0.0F, 500L);
            }
        }
    }

    @Override
    public final void draw(GL10 gl10) {
        // The animation only advances when a frame is drawn, and its offset also moves every child
        // drawn by super.draw.
        animator.update();
        gl10.glPushMatrix();
        gl10.glTranslatef(animator.getX(), animator.getY(), 0.0F);
        super.draw(gl10);
        gl10.glPopMatrix();
    }
}
