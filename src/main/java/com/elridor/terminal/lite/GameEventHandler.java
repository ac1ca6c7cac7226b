/*
 * Reacts to game state changes: on finish, or on death or elapsed rounds, it advances the
 * protagonist, picks a random animation range, plays it with a sound, and schedules a timer task
 * that fires after the animation plus a margin. Every other change is passed straight to the
 * delegate. Only the newest task is kept in pendingTask, which is the one cancelPendingTask flags.
 */
package com.elridor.terminal.lite;

import android.app.Activity;

import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.StateListener;
import com.elridor.terminal.lite.render.FrameRange;
import com.elridor.terminal.lite.scene.Protagonist;

import java.util.Random;
import java.util.Timer;

public final class GameEventHandler implements StateListener
{

    private final Random               random;
    private final Protagonist     gameState;
    private final Timer                timer;
    final Activity                     activity;
    final LevelEndListener             delegate;
    private CancellableTimerTask       pendingTask;

    public GameEventHandler(final Activity theActivity,
            final Protagonist engine, final LevelEndListener theDelegate)
    {
        activity = theActivity;
        gameState = engine;
        delegate = theDelegate;
        random = new Random();
        timer = new Timer();
    }

    private void scheduleNextTask(final GameState theFrom, final GameState theTo,
            final float duration)
    {
        pendingTask = new CancellableTimerTask(this, theFrom, theTo);
        // The delay in ms is 1000 × duration + 1500, for example a duration of 0.5 s gives 2000
        // ms.
        timer.schedule(pendingTask, (long) (1000.0F * duration + 1500.0F));
    }

    public final void cancelPendingTask()
    {
        // Only sets the flag; the task stays on the timer, and tasks already replaced in
        // pendingTask are not flagged.
        if (pendingTask != null)
        {
            pendingTask.markCancelled();
        }
    }

    @Override
    public final void onStateChanged(final GameState oldState,
            final GameState newState)
    {
        if (GameState.PROT_ON_FINISH.equals(newState))
        {
            // Gives 0.75 × 2 = 1.5, and delta is 1.5 / 24 = 0.0625.
            final float orbitSpeed = Float.parseFloat("0.75") * 2;
            final float delta = orbitSpeed / 24.0F;

            this.gameState.advance(delta);
            // The result is saved before the finish animation starts, and only in this branch.
            this.delegate.saveResult();
            // Random.nextInt throws IllegalArgumentException when walkFrames is empty.
            final int index = random.nextInt(Protagonist.walkFrames.length);
            final FrameRange frameRange = Protagonist.walkFrames[index];
            this.gameState.playRange(frameRange);
            // Passes 1.5 × 500 = 750.
            gameState.updateRotation((long) (orbitSpeed * 500.0F));
            // For a range duration of 24 the delay is 24 × 0.0625 = 1.5 s, scheduled as 1000 × 1.5
            // + 1500 = 3000 ms.
            scheduleNextTask(oldState, newState, frameRange.getDuration()
                    * delta);

            MessageHandlerHolder.handler.playSound("cheer.mp3");
        }
        else if (GameState.PROT_DEAD.equals(newState)
                || GameState.ROUNDS_ELAPSED.equals(newState))
        {
            final float orbitSpeed = Float.parseFloat("0.75") * 2;
            final float delta = orbitSpeed
                    / 24.0F;

            this.gameState.advance(delta);
            final int index = random.nextInt(Protagonist.deathFrames.length);
            final FrameRange frameRange = Protagonist.deathFrames[index];
            // The rest pose is the range's last frame, so the robot stays down once it has played.
            this.gameState.setFrameRange(frameRange.getFrame(),
                    frameRange.getFrame());
            this.gameState.playRange(frameRange);
            // Switches to the dead texture after the death range starts playing.
            this.gameState.setDeadTexture();
            scheduleNextTask(oldState, newState, delta
                    * frameRange.getDuration());

            MessageHandlerHolder.handler.playSound("death.mp3");
        }
        else
        {
            // Finish, death and rounds-elapsed are not forwarded here; every other transition goes
            // to the delegate right away.
            this.delegate.onStateChanged(oldState, newState);
        }
    }
}
