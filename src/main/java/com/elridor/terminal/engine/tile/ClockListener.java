package com.elridor.terminal.engine.tile;

/**
 * A listener that performs an action when a clock ticks.
 */
public interface ClockListener {
    /**
     * Performs a behavior in response to a {@link ClockSignal} ticking.
     * 
     * @param time
     *            the time this {@link ClockListener} was last ticked
     * 
     * @modifies this
     */
    public void onTick(final long time);
}
