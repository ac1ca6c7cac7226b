/*
 * The button that starts action execution. It shows an enabled or disabled sprite depending on
 * whether the engine's action queue holds anything. A press during card selection with a non-empty
 * queue plays a sound, waits 300 ms and switches the engine to the execute state.
 */
package com.elridor.terminal.lite.game.ui;

import android.content.Context;
import android.util.Log;

import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.scene.Sprite;
import com.elridor.terminal.lite.grid.GridCell;
import com.elridor.terminal.lite.grid.GridGroup;

import javax.microedition.khronos.opengles.GL10;

public final class GoButton extends GridCell {
    private final GameEngine turnManager;
    private Sprite enabledSprite;
    private Sprite disabledSprite;

    public GoButton(GridGroup parent, GameEngine engine) {
        super(parent);
        turnManager = engine;
        params.keepAspect = true;
        params.setHeight(1.0F);
        params.setWidth(0.65625F);
    }

    @Override
    public final void load(Context context, GL10 gl10) {
        enabledSprite = new Sprite("gobutton_enabled.png");
        enabledSprite.load(context, gl10);
        disabledSprite = new Sprite("gobutton_disabled.png");
        disabledSprite.load(context, gl10);
    }

    @Override
    public final void draw(GL10 gl10) {
        gl10.glPushMatrix();
        applyTransform(gl10);
        // The queue is read on every frame, so the sprite follows queue changes without any
        // listener.
        if (turnManager.getQueue().size() > 0) {
            enabledSprite.draw(gl10);
        } else {
            disabledSprite.draw(gl10);
        }
        gl10.glPopMatrix();
    }

    @Override
    public final float getScale() {
        return 2.5F;
    }

    @Override
    public final boolean onPress(float x, float y) {
        boolean handled = false;
        if (turnManager.getQueue().size() > 0 && turnManager.isChoosingCards()) {
            handled = true;
            SoundManager.getInstance().playSound("go_button.mp3");

            // Sleeps on the thread handling the press; if interrupted, the interrupt flag is set
            // again so callers can still see it.
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                Log.i(getClass().getName(), "Interrupted while sleeping and waiting for the drawer to lower itself");
                Thread.currentThread().interrupt();
            }
            // The state change comes after the pause, so listeners such as the drawer start their
            // animations only then.
            turnManager.setState(GameState.EXECUTE_ACTIONS);
        }

        return handled;
    }

    @Override
    public final boolean onRelease(float x, float y) {
        return true;
    }

    // Hit area is a square scaled like the button itself
    @Override
    public final boolean containsPoint(float x, float y) {
        // The hit square uses the shorter side times the same 2.5 as getScale; with width 0.4 and
        // height 0.6 the half-side is 0.5, so the point (0.45, -0.3) is a hit.
        float r = Math.min(width, height);
        boolean contains = false;
        if (r * 2.5F / 2.0F >= Math.abs(x)) {
            contains = r * 2.5F / 2.0F >= Math.abs(y);
        }
        return contains;
    }
}
