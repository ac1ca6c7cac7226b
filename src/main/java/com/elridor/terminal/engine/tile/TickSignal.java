package com.elridor.terminal.engine.tile;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A signal that can be ticked by objects like {@link DoorSwitchTile}s.
 */
public final class TickSignal implements Serializable {
	/**
	 * The list of receivers of this tick signal.
	 */
	private ArrayList listeners;
    
	/**
	 * Whether this tick signal is on.
	 */
    private boolean state;
    
    /**
     * Constructs a new {@link TickSignal}.
     * 
     * @effects constructs a new {@link TickSignal} with no receivers and a
     *          default state of {@code true}
     */
	public TickSignal() {
		// Raw list; fire casts each entry to TickListener, so only addListener should put entries
		// in it.
		listeners = new ArrayList();
		state = true;
	}
	
	/**
	 * Propagates this signal to all receivers and sets its state to {@code !state}.
	 * 
	 * @param time
	 *            the time this {@link TickSignal} was last ticked
	 * 
	 * @modifies listeners, this
	 * @effects propagates this signal to all receivers and sets its state to
	 *          {@code !state}
	 */
	final void fire(final long time) {
		// Listeners are called in the order they were added; one that throws stops the rest, and
		// the state is not flipped.
		for (int i = 0; i < listeners.size(); i++) {
			((TickListener) listeners.get(i)).onTick(time);
		}
		
		// The state flips after notifying, so listeners see the old state during onTick;
		// ClockSignal flips first.
		state = !state;
	}
	
	/**
	 * Adds {@code listener} to this {@link TickSignal}.
	 * 
	 * @param listener
	 *            the {@link TickListener} to add to this {@link TickSignal}
	 * 
	 * @modifies this
	 * @effects adds {@code listener} to this {@link TickSignal}
	 */
	public final void addListener(final TickListener listener) {
		// Duplicates are not rejected; a listener added twice ticks twice per fire, so a door
		// would toggle back.
		listeners.add(listener);
	}

	/**
	 * Sets the state of this {@link TickSignal} to {@code state}.
	 * 
	 * @param state
	 *            the new state for this {@link TickSignal}
	 * 
	 * @modifies this
	 * @effects sets the state of this {@link TickSignal} to {@code state}
	 */
	public final void setState(final boolean state) {
		this.state = state;
	}

	/**
	 * Returns the current state of this {@link TickSignal}.
	 * 
	 * @return state
	 */
	public final boolean getState() {
		// Starts true and flips on each fire, so after an odd number of fires it is false.
		return state;
	}
}
