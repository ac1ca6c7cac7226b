package com.elridor.terminal.engine.tile;

/**
 * A listener that performs an action when a {@link TickSignal} fires.
 */
public interface TickListener {
	/**
	 * Performs a behavior in response to a {@link TickSignal} firing.
	 * 
	 * @param time
	 *            the time this {@link TickListener} was last ticked
	 * 
	 * @modifies this
	 */
	public void onTick(long time);
}
