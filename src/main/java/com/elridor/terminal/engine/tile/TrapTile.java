package com.elridor.terminal.engine.tile;

import com.elridor.terminal.actions.Robotic;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.HelpType;

/**
 * A {@link Tile} that only inflicts damage once after it has been armed.
 */
public final class TrapTile extends Tile {
    /**
     * The flag indicating if the one-time trap damage has been applied.
     */
    private boolean triggered;
    
    /**
     * The flag indicating if this {@link TrapTile} has already been armed.
     */
    private boolean armed = false;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void resetState() {
        // Only triggered is cleared; armed stays true, so a reset trap deals damage again right
        // away.
        triggered = false;
    }
    
    /**
     * Applies one damage to {@code robotic} when this {@link TrapTile} is armed
     * unless this {@link TrapTile} has already been triggered.
     * 
     * @requires robotic != null
     * 
     * @modifies robotic, this
     * @effects {@code robotic} takes one damage if this {@link TrapTile} has
     *          already been armed and hasn't been triggered yet
     */
    @Override
    public final boolean interactWithMortal(final Robotic robotic) {
        // only active if armed and not triggered yet
        if (armed) {
            // While armed, the trap deals damage at most once until resetState.
            if (triggered) {
                return false;
            } else {
                // apply damage
                robotic.applyOneDamage(this);
                // Set after applying damage, so repeated steps are ignored.
                triggered = true;
                
                return true;
            }
        } else {
            // not armed yet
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
        return true;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.TRAP} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        return HelpType.TRAP;
    }
    
    /**
     * Returns whether this {@link TrapTile} is armed.
     * 
     * @return {@code true} if this {@link TrapTile} is armed, else
     *         {@code false}
     */
    public final boolean isArmed() {
        return armed;
    }
    
    /**
     * Arms this {@link TrapTile}.
     */
    @Override
    public final void update() {
        // Arming is one-way; nothing in this class disarms the trap.
        if (!armed) {
            armed = true;
        }
    }
}
