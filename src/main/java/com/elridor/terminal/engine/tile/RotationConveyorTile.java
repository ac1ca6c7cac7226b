package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;
import com.elridor.terminal.board.Rotation;

/**
 * A {@link ConveyorTile} that swaps between two facing directions on every
 * tick and rotates an {@link EditableCell} entering it from the alternate
 * direction.
 */
public final class RotationConveyorTile extends ConveyorTile {
    /**
     * The direction this {@link RotationConveyorTile} swaps to on the next
     * tick.
     */
    private Direction current;
    
    /**
     * The initial value of {@code current}.
     */
    private final Direction start;
    
    /**
     * Constructs a new {@link RotationConveyorTile} that starts off facing
     * {@code next} and swaps to {@code current} on the next tick.
     * {@code next} may neither equal {@code current} nor be the direction to
     * the right of {@code current}.
     * 
     * @param current
     *            the {@link Direction} this {@link RotationConveyorTile} swaps
     *            to on the next tick
     * @param next
     *            the {@link Direction} this {@link RotationConveyorTile}
     *            initially faces
     * 
     * @requires current.turnRight() != next && current != next
     * @effects constructs a new {@link ConveyorTile} facing {@code next} and
     *          has {@code current} as the alternate facing
     */
    public RotationConveyorTile(final Direction current, final Direction next) {
        // The super constructor sets initialFacing to next, which reset restores along with start.
        super(next);
        
        // Rejects a pair that is equal or where next is clockwise of current. Because onTick swaps
        // the two, the tile then alternates between next and current.
        if (current.turnRight().equals(next) || current.equals(next)) {
            throw new IllegalArgumentException("Please pass two adjacent "
                    + "orientations.");
        }
        
        this.current = current;
        this.start = current;
    }
    
    /**
     * Swaps the facing of this {@link RotationConveyorTile} with
     * {@code current}.
     * 
     * @param time
     *            the time this {@link ClockListener} was last ticked
     * 
     * @modifies this
     * @effects facing and current are swapped
     */
    @Override
    public final void onTick(final long time) {
        // Swapping the two values means two ticks return the tile to where it began.
        Direction temp = facing;
        facing = current;
        current = temp;
    }
    
    /**
     * Rotates {@code sender} if it entered from the alternate direction:
     * counter-clockwise if the facing is left of that direction, else
     * clockwise.
     * 
     * @param sender
     *            the {@link EditableCell} to rotate
     * @param direction
     *            the {@link Direction} from which {@code sender} entered this
     *            {@link RotationConveyorTile}
     * 
     * @requires sender != null
     * 
     * @modifies sender
     */
    @Override
    public final void onOccupy(final EditableCell sender,
            final Direction direction, final long time) {
        // rotate only when the cell entered from the alternate direction
        if (direction.equals(current)) {
            // Turns the cell toward the facing. If facing is left of the entry side, the cell
            // turns counter-clockwise; otherwise it turns clockwise.
            if (current.turnLeft().equals(facing)) {
                sender.rotate(Rotation.CCW);
            } else {
                sender.rotate(Rotation.CW);
            }
        }
    }
    
    /**
     * Restores both directions. A non-silent reset then swaps once, matching a single tick.
     */
    @Override
    public final void reset(final boolean silent) {
        current = start;
        facing = initialFacing;
        
        if (!silent) {
            onTick(System.currentTimeMillis());
        }
    }
    
    @Override
    public final HelpType getType() {
        // The constant is named ROTATIO_CONVEYOR, as spelled.
        return HelpType.ROTATIO_CONVEYOR;
    }
    
    /**
     * The next facing is the stored alternate, not a clockwise turn as in ConveyorTile.
     */
    @Override
    public final Direction getNextFacing() {
        // This is the value that onTick will swap in.
        return current;
    }
    
    public final Direction getStart() {
        return start;
    }
}
