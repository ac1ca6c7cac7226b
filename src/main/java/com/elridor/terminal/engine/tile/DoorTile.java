package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.HelpType;

/**
 * A {@link Tile} that blocks movement in one direction when closed.
 */
public final class DoorTile extends Tile implements TickListener {
    /**
     * The direction this door blocks while it is closed.
     */
    private Direction orientation;
    
    /**
     * Whether this door is open.
     */
    private boolean open;
    
    /**
     * Whether this door was initially open.
     */
    private boolean initialOpen;
    
    /**
     * The time this door was last toggled.
     */
    private long lastToggle;
    
    /**
     * Constructs a new {@link DoorTile} that doesn't do anything.
     */
    public DoorTile() {}
    
    /**
     * Constructs a new {@link DoorTile} that's aligned along {@code orientation}
     * and starts out closed/open depending on {@code open}.
     * 
     * @requires orientation != null
     * @effects constructs a new {@link DoorTile} that's aligned along
     *          {@code orientation} and starts out closed/open depending on
     *          {@code open} and has been toggled for the last time now
     */
    public DoorTile(final Direction orientation, final boolean open) {
        // The no-argument constructor leaves orientation null, so canPass on such a door throws
        // NullPointerException.
        this.orientation = orientation;
        this.open = open;
        
        // Kept apart from open so reset can restore the starting state after any number of
        // toggles.
        this.initialOpen = open;
        
        // Wall-clock start time, so getLastToggle has a value before the first tick.
        lastToggle = System.currentTimeMillis();
    }
    
    /**
     * Toggles this door: If this door is open, then it closes; if it is closed,
     * then it opens.
     * 
     * @param time
     *            the time this {@link Tile} was last ticked
     * 
     * @modifies this
     * @effects sets last toggle time to {@code time}; this door is toggled
     */
    @Override
    public final void onTick(final long time) {
        // The time is stored before the flip; both happen on every tick, with no debounce.
        lastToggle = time;
        open = !open;
    }
    
    /**
     * Resets this {@link DoorTile} to its initial state and, unless
     * {@code silent}, toggles it once.
     * 
     * @param silent
     *            whether the door should stay in its initial state
     * 
     * @modifies this
     * @effects closes or opens this {@link DoorTile}
     */
    @Override
    public final void reset(final boolean silent) {
        // reset state
        open = initialOpen;
        
        // invert the initial state unless silent
        if (!silent) {
            // A non-silent reset ends in the opposite of the initial state, the same as one tick,
            // but lastToggle is left unchanged.
            open = !open;
        }
    }
    
    /**
     * Returns whether this {@link DoorTile} can be passed from
     * {@code direction}.
     * 
     * @requires direction != null
     * 
     * @return {@code !orientation.equals(direction) || open}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        // Only the one orientation is blocked while closed; every other direction always passes.
        // For example, a door oriented NORTH blocks NORTH only when closed.
        return !orientation.equals(direction) || open;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.DOOR} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        return HelpType.DOOR;
    }
    
    /**
     * Returns the direction this door blocks while closed.
     * 
     * @return orientation
     */
    public final Direction getOrientation() {
        return orientation;
    }
    
    /**
     * Returns whether this {@link DoorTile} is currently open.
     * 
     * @return open
     */
    public final boolean isOpen() {
        return open;
    }
    
    /**
     * Returns the time this {@link DoorTile} was last toggled.
     * 
     * @return lastToggle
     */
    public final long getLastToggle() {
        return lastToggle;
    }
}
