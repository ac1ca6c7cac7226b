/*
 * Draws the go button and starts executing the queued actions when it is touched. The enabled or
 * disabled image is chosen each frame from whether the action queue holds any element. A touch
 * acts only when the queue is non-empty and cards are being chosen. It plays a sound, waits, and
 * sets the game state to EXECUTE_ACTIONS.
 */
package com.elridor.terminal.lite.entity.ui;

import android.content.Context;
import android.util.Log;

import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.entity.QuadEntity;
import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.Widget;
import com.elridor.terminal.model.game.Game;
import com.elridor.terminal.model.game.GameState;

import javax.microedition.khronos.opengles.GL10;

/**
 * This widget allows to start the execution of the action queue.
 * 
 */
public final class GoWidget extends Widget {

    private final Game game;

    /**
     * Both entities are created only in load, so draw needs load to have run first.
     */
    private QuadEntity enabledEntity;
    private QuadEntity disabledEntity;

    public GoWidget(final Composite parent, final Game game) {
        super(parent);

        this.game = game;
        this.layoutData.confined = true;
        this.layoutData.setWidthRatio(1f);
        this.layoutData.setHeightRatio(0.65625f);
    }

    @Override
    public void load(final Context context, final GL10 gl) {
        this.enabledEntity = new QuadEntity("gobutton_enabled.png");
        this.enabledEntity.load(context, gl);

        this.disabledEntity = new QuadEntity("gobutton_disabled.png");
        this.disabledEntity.load(context, gl);
    }

    @Override
    public void draw(final GL10 gl) {
        gl.glPushMatrix();
        adjustModelViewMatrix(gl);

        // The enabled image shows as soon as at least one action is queued.
        if (this.game.getActionQueue().getNumberOfElements() > 0) {
            this.enabledEntity.draw(gl);
        } else {
            this.disabledEntity.draw(gl);
        }

        gl.glPopMatrix();
    }

    @Override
    public boolean onTouchEvent(final float x, final float y) {
        // check if a card has already been chosen
        if (this.game.getActionQueue().getNumberOfElements() > 0 && this.game.isChoosingCards()) {

            // play a small sound effect
            SoundManager.getInstance().playSound("go_button.mp3");

            // Sleeping blocks the thread handling the touch for 300 ms before the state changes.
            try {
                // we want to give a little time for the drawer to go away...
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Log.i(getClass().getName(),
                        "Interrupted while sleeping and waiting for the drawer to lower itself");
                // Restores the interrupt flag that was cleared when the exception was thrown, so
                // callers can still see the interrupt.
                Thread.currentThread().interrupt();
            }

            // Setting EXECUTE_ACTIONS is what GameStateListeners such as DrawerComposite respond
            // to, in that case by sliding the drawer out.
            this.game.setGameState(GameState.EXECUTE_ACTIONS);
            
            return true;
        }

        // A touch with an empty queue, or outside card choosing, is not consumed.
        return false;
    }

    @Override
    public boolean onMoveEvent(final float x, final float y) {
        // Every move event returns true and nothing else happens.
        return true;
    }
}
