package com.elridor.terminal.turn.step;

import com.elridor.terminal.actions.Phase;

/**
 * Executes a given move after a specified delay
 */
public abstract class DelayedStep implements Phase {
    private boolean delayEnabled;

    /**
     * Creates a new delayed step to execute a turn
     * @param isEnabled Whether to enable the delay
     */
    public DelayedStep(boolean isEnabled) {
        delayEnabled = isEnabled;
    }
    @Override
    public final void execute() {
        // When the delay is off this step returns at once.
        if (delayEnabled) {
            long delay = getDelay();
            try {
                Thread.sleep(delay);
            }
            catch (InterruptedException exc) {
                // The interrupt flag is restored so callers further up can still see it; the rest
                // of the delay is skipped.
                Thread.currentThread().interrupt();
            }
        }
    }
    /**
     * Returns the fixed delay between each step
     * @return Duration in ms
     */
    protected abstract long getDelay();
    /**
     * Enables the step delay
     */
    protected final void enableDelay() {
        // A delay switched on here stays on for the life of this step, because nothing shown turns
        // it off.
        delayEnabled = true;
    }
}
