package com.elridor.terminal.engine.tile;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A signal that can be ticked by a {@link ConveyorSwitchTile}.
 */
public final class ClockSignal implements Serializable {
    /**
     * The list of receivers of this clock signal.
     */
    private ArrayList listeners;
    
    /**
     * Whether this clock signal is on.
     */
    private boolean state;
    
    /**
     * Constructs a new {@link ClockSignal}.
     * 
     * @effects constructs a new {@link ClockSignal} with no receivers and a
     *          default state of {@code true}
     */
    public ClockSignal() {
        // Raw list; fire casts entries to ClockListener.
        listeners = new ArrayList();
        state = true;
    }
    
    /**
     * Sets its state to {@code !state} and propagates this signal to all
     * receivers.
     * 
     * @param time
     *            the time this {@code ClockSignal} was last ticked
     * 
     * @modifies listeners, this
     * @effects sets its state to {@code !state} and propagates this signal to
     *          all receivers
     */
    public final void fire(final long time) {
        // The state flips before notifying, the reverse of TickSignal, so listeners see the new
        // state.
        state = !state;
        // Order follows insertion; a listener added twice receives two ticks, which turns a
        // conveyor twice.
        for (int i = 0; i < listeners.size(); i++) {
            ((ClockListener) listeners.get(i)).onTick(time);
        }
    }
    
    /**
     * Adds {@code listener} to this {@link ClockSignal}.
     * 
     * @param listener
     *            the {@link ClockListener} to add to this {@link ClockSignal}
     * 
     * @modifies this
     * @effects adds {@code listener} to this {@link ClockSignal}
     */
    public final void addListener(final ClockListener listener) {
        listeners.add(listener);
    }
    
    /**
     * Sets the state of this {@link ClockSignal} to {@code state}.
     * 
     * @param state
     *            the new state for this {@link ClockSignal}
     * 
     * @modifies this
     * @effects sets the state of this {@link ClockSignal} to {@code state}
     */
    public final void setState(final boolean state) {
        this.state = state;
    }
    
    /**
     * Returns the current state of this {@link ClockSignal}.
     * 
     * @return state
     */
    public final boolean getState() {
        return state;
    }
}
