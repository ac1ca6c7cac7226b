package com.elridor.terminal.engine.tile;

import com.elridor.terminal.actions.Robotic;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;

/**
 * A {@link Tile} that toggles a {@link Switchable} entering it. Once filled,
 * the tile can be walked on like a normal one; until then, it kills the
 * robotic stepping on it.
 */
public final class HoleTile extends Tile {
    /**
     * Whether this hole has been filled already.
     */
    private boolean filled;
    
    /**
     * Toggles {@code sender} if it is a {@link Switchable} and this hole is
     * not filled yet.
     * 
     * @param sender
     *            the {@link EditableCell} who triggered this task
     * @param lastDirection
     *            the {@link Direction} from which {@code sender} entered this
     *            {@link Tile}
     * 
     * @requires sender != null
     * 
     * @modifies sender, this
     * @effects toggles {@code sender} and marks this hole filled if the
     *          toggled cell is on
     */
    @Override
    public final void onOccupy(final EditableCell sender,
            final Direction lastDirection, final long time) {
        // Non-switchable cells and an already filled hole are ignored, and filled never goes back
        // to false.
        if (sender instanceof Switchable && !filled) {
            Switchable cell = (Switchable) sender;
            // The toggle happens on every occupation while unfilled, so a cell that ends up off
            // leaves the hole open for the next try.
            cell.toggle();
    
            // the hole counts as filled once the toggled cell is on
            filled = cell.isOn();
        }
    }
    
    /**
     * Kills the robotic if this hole hasn't been filled yet.
     * 
     * @modifies robotic
     * @effects applies damage equal to {@code robotic}'s lives if this hole is
     *          not filled
     * 
     * @return {@code true} if the robotic was killed, else {@code false}
     */
    @Override
    public final boolean interactWithMortal(final Robotic robotic) {
        if (!filled) {
            // Damage equals the current number of lives, so one unfilled step kills the robotic
            // whatever its count.
            robotic.applyDamage(robotic.getLives(), this);
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code true}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        // A hole never blocks movement; the danger comes only through interactWithMortal.
        return true;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.HOLE} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        return HelpType.HOLE;
    }
}
