package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;

/**
 * A {@link Tile} that toggles doors by firing a {@link TickSignal} when a
 * locked {@link EditableCell} occupies it.
 */
public final class DoorSwitchTile extends Tile {
    /**
     * The signal this {@link DoorSwitchTile} fires when triggered.
     */
    private TickSignal signal;
    
    /**
     * Constructs a new {@link DoorSwitchTile} that doesn't do anything.
     */
    public DoorSwitchTile() {}
    
    /**
     * Creates a new {@link DoorSwitchTile} that fires {@code signal}.
     * 
     * @param signal
     *            the signal this {@link DoorSwitchTile} fires when triggered
     * 
     * @requires signal != null
     * @effects creates a new {@link DoorSwitchTile} that fires {@code signal}
     */
    public DoorSwitchTile(final TickSignal signal) {
        // Not null-checked; the no-argument constructor also leaves signal null, and either way
        // onOccupy does nothing for a locked sender.
        this.signal = signal;
    }
    
    /**
     * Fires the signal if {@code sender} is locked.
     * 
     * @param time
     *            the time this {@link Tile} was last ticked
     * @param sender
     *            the {@link EditableCell} who triggered this task
     * @param lastDirection
     *            the {@link Direction} from which {@code sender} entered this
     *            {@link Tile}
     * 
     * @modifies signal
     * @effects fires the signal with {@code time} if {@code sender} is locked
     */
    @Override
    public final void onOccupy(final EditableCell sender,
            final Direction lastDirection, final long time) {
        // only fire if the cell is locked
        if (sender.isLocked() && signal != null) {
            // fire signal
            signal.fire(time);
        }
    }
    
    /**
     * The tile can always be passed from all sides.
     * 
     * @param direction
     *            the {@link Direction} from which to pass this
     *            {@link DoorSwitchTile}
     * 
     * @requires direction != null
     * 
     * @return {@code true}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        // The switch never blocks, so a cell can always reach it and trigger it.
        return true;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.DOOR_SWITCH} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        return HelpType.DOOR_SWITCH;
    }
    
    /**
     * Returns the signal this {@link DoorSwitchTile} fires when triggered.
     * 
     * @return signal
     */
    public final TickSignal getSignal() {
        return signal;
    }
}
