package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;

/**
 * A {@link Tile} that switches conveyors by firing a {@link ClockSignal} when
 * a locked {@link EditableCell} occupies it.
 */
public final class ConveyorSwitchTile extends Tile {
    /**
     * The signal this {@link ConveyorSwitchTile} fires when triggered.
     */
    private ClockSignal signal;
    
    /**
     * Constructs a new {@link ConveyorSwitchTile} that doesn't do anything.
     */
    public ConveyorSwitchTile() {}
    
    /**
     * Creates a new {@link ConveyorSwitchTile} that fires {@code clockPath}.
     * 
     * @param clockPath
     *            the signal this {@link ConveyorSwitchTile} fires when
     *            triggered
     * 
     * @requires clockPath != null
     * @effects creates a new {@link ConveyorSwitchTile} that fires
     *          {@code clockPath}
     */
    public ConveyorSwitchTile(final ClockSignal clockPath) {
        // Not null-checked; a null signal makes onOccupy do nothing for a locked
        // sender.
        this.signal = clockPath;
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
     *            {@link ConveyorSwitchTile}
     * 
     * @requires direction != null
     * 
     * @return {@code true}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        // The switch never blocks, so it can always be reached.
        return true;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.CONVEYOR_SWITCH} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        // Callers identify this switch by its type.
        return HelpType.CONVEYOR_SWITCH;
    }
    
    /**
     * Returns the signal this {@link ConveyorSwitchTile} fires.
     * 
     * @return signal
     */
    public final ClockSignal getSignal() {
        return signal;
    }
}
