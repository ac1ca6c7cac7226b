/*
 * A button that undoes the most recently queued action during card selection. It draws an enabled
 * sprite while the action queue is non-empty and a disabled one otherwise. A press takes the last
 * queued action off the queue and passes it to the deck's runMatching.
 */
package com.elridor.terminal.lite.game.ui;

import android.content.Context;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.BoundedQueue;
import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.TurnController;
import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.scene.Sprite;
import com.elridor.terminal.lite.grid.GridCell;
import com.elridor.terminal.lite.grid.GridGroup;

import javax.microedition.khronos.opengles.GL10;

public final class ResetButton extends GridCell {
    private final BoundedQueue actionQueue;
    private final TurnController executor;
    private final GameEngine tapCheck;
    private Sprite resetEnabledSprite;
    private Sprite resetDisabledSprite;

    public ResetButton(GridGroup parent, BoundedQueue actionQueue, TurnController executor, GameEngine gameEngine) {
        super(parent);
        this.executor = executor;
        this.actionQueue = actionQueue;
        this.tapCheck = gameEngine;
    }

    @Override
    public final void load(Context context, GL10 gl10) {
        resetEnabledSprite = new Sprite("reset_queue_enabled.png");
        resetEnabledSprite.load(context, gl10);
        resetDisabledSprite = new Sprite("reset_queue_disabled.png");
        resetDisabledSprite.load(context, gl10);
    }

    @Override
    public final void draw(GL10 gl10) {
        gl10.glPushMatrix();
        applyTransform(gl10);
        // Like the go button, the sprite choice is made on every frame from the current queue
        // size.
        if (actionQueue.size() > 0) {
            resetEnabledSprite.draw(gl10);
        } else {
            resetDisabledSprite.draw(gl10);
        }
        gl10.glPopMatrix();
    }

    @Override
    public final float getScale() {
        return 2.0F;
    }

    @Override
    public final boolean onPress(float x, float y) {
        super.onPress(x, y);
        boolean handled = false;
        // A press during card selection is reported as handled even when the queue is empty and
        // nothing is removed.
        if (tapCheck.isChoosingCards()) {
            handled = true;
            if (!actionQueue.isEmpty()) {
                SoundManager.getInstance().playSound("reset_queue.mp3");
                // The removed action is wrapped in a one-element array because runMatching takes
                // an array.
                executor.getDeck().runMatching(new Action[]{(Action) actionQueue.removeLast()});
            }
        }
        return handled;
    }

    @Override
    public final boolean onRelease(float x, float y) {
        return true;
    }
}
