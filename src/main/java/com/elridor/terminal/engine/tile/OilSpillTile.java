package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;
import com.elridor.terminal.board.Priority;

/**
 * A {@link Tile} that ensures the {@link EditableCell} on it keeps moving in
 * the same direction.
 */
public final class OilSpillTile extends Tile {
    /**
     * The oil spill can always be passed.
     * 
     * @param direction
     *            the {@link Direction} from which to pass the
     *            {@link OilSpillTile}
     * 
     * @requires direction != null
     * 
     * @return {@code true}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        return true;
    }
    
    /**
     * Sets the {@link EditableCell} on this {@link OilSpillTile} to move on in
     * its current direction with medium priority.
     * 
     * @requires cell != null
     * 
     * @modifies cell
     * @effects sets the cell to keep moving in its current direction and
     *          rotates it by its current rotation
     * 
     * @return {@code true}
     */
    @Override
    public final boolean interactWithMovable(final EditableCell cell) {
        // Keeps the cell's current block but forces MEDIUM priority, so it keeps moving the way it
        // was going.
        cell.move(cell.getLastMove(), Priority.MEDIUM);
        
        // rotate the cell by its current rotation
        cell.rotate(cell.getLastRotation());
        
        // Always enterable; the side effects above happen on every entry attempt.
        return true;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.OILSPILL} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        return HelpType.OILSPILL;
    }
}
