package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;
import com.elridor.terminal.board.Priority;

/**
 * A {@link Tile} that moves the {@link EditableCell} entering it in the
 * direction it is facing.
 */
public class ConveyorTile extends Tile implements ClockListener {
    /**
     * The direction an {@link EditableCell} entering this
     * {@link ConveyorTile} is moved towards.
     */
    protected Direction facing;
    
    /**
     * The direction this {@link ConveyorTile} is facing in when it is created.
     */
    protected Direction initialFacing;
    
    /**
     * Constructs a new {@link ConveyorTile} that doesn't do anything.
     */
    public ConveyorTile() {}
    
    /**
     * Constructs a new {@link ConveyorTile} that moves the entering
     * {@link EditableCell} towards {@code direction} and switches to the
     * opposite direction on every clock tick.
     * 
     * @requires direction != null
     * 
     * @modifies this
     * @effects has {@code direction} as the facing
     */
    public ConveyorTile(final Direction direction) {
        // The no-argument constructor leaves both fields null, so onTick and interactWithMovable would throw.
        this.facing = direction;
        // Kept apart so reset can undo any number of clock ticks.
        this.initialFacing = direction;
    }
    
    /**
     * Turns the facing of this {@link ConveyorTile} around.
     * 
     * @modifies this
     * @effects sets facing to {@code facing.turnAround()}
     */
    @Override
    public void onTick(final long time) {
        // Each tick reverses the facing, as RotationConveyorTile swaps its ends, so two ticks bring
        // it back to the start.
        facing = facing.turnAround();
    }
    
    /**
     * Resets the facing of this {@link ConveyorTile} to its initial facing
     * and, unless {@code silent}, ticks it once.
     * 
     * @modifies this
     * @effects sets facing to initialFacing, turned once if not silent
     */
    @Override
    public void reset(final boolean silent) {
        // reset state
        facing = initialFacing;
        
        // tick once unless silent
        if (!silent) {
            // A non-silent reset leaves the conveyor opposite its initial facing.
            onTick(System.currentTimeMillis());
        }
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code true}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        return true;
    }
    
    /**
     * Sets {@code cell} to move along the direction this {@link ConveyorTile}
     * is facing with medium priority.
     * 
     * @param cell
     *            the {@link EditableCell} trying to enter this {@link Tile}
     * 
     * @requires cell != null
     * 
     * @modifies cell
     * @effects sets {@code cell} to move along facing with medium priority
     * 
     * @return {@code true}
     */
    @Override
    public final boolean interactWithMovable(final EditableCell cell) {
        // enter
        cell.move(facing, Priority.MEDIUM);
        // Every entry redirects the cell at MEDIUM priority along the current facing, so a tick
        // changes where later entries go.
        return true;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.CONVEYOR} (valid, constant value)
     */
    @Override
    public HelpType getType() {
        return HelpType.CONVEYOR;
    }
    
    /**
     * Returns the {@link Direction} this {@link ConveyorTile} will face after
     * the next tick.
     * 
     * @return {@code facing.turnAround()}
     */
    public Direction getNextFacing() {
        // Subclasses override this along with onTick, so the value stays a prediction of the next
        // tick.
        return facing.turnAround();
    }
    
    /**
     * Returns the direction pointed by this {@link ConveyorTile}.
     * 
     * @return facing
     */
    public final Direction getFacing() {
        return facing;
    }
}
