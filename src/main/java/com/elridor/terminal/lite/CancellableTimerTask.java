/*
 * Timer task that carries the two states of a transition and, when the timer fires, hands itself
 * to a DelayedStateNotifier run on the owner activity's UI thread.
 */
package com.elridor.terminal.lite;

import com.elridor.terminal.actions.GameState;

import java.util.TimerTask;

final class CancellableTimerTask extends TimerTask
{

    final GameEventHandler                    owner;
    final GameState                           fromState;
    final GameState                           toState;
    /**
     * Set only by markCancelled; run does not check it and the task stays scheduled, so the
     * notifier, which receives this task, is what sees it.
     */
    boolean                                   cancelled;

    public CancellableTimerTask(
            final GameEventHandler theStateListener,
            final GameState theFromState, final GameState theToState)
    {
        owner = theStateListener;
        fromState = theFromState;
        toState = theToState;
        cancelled = false;
    }

    public final void markCancelled()
    {
        cancelled = true;
    }

    @Override
    public final void run()
    {
        // The Timer runs this on its own background thread, so the work is posted to the UI
        // thread.
        owner.activity.runOnUiThread(new DelayedStateNotifier(this));
    }

}
