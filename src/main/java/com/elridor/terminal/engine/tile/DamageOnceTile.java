package com.elridor.terminal.engine.tile;

import com.elridor.terminal.actions.Robotic;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.HelpType;

/**
 * A {@link Tile} that inflicts damage only the first time, after which it has
 * no effect until its state is reset.
 */
public final class DamageOnceTile extends Tile {
    /**
     * The flag indicating if the one-time damage has been applied.
     */
    private boolean used = false;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void resetState() {
        // Re-arms the one-time damage so the next interactWithMortal hurts again.
        used = false;
    }
    
    /**
     * Applies one damage to {@code robotic} unless this {@link DamageOnceTile}
     * has already been used.
     * 
     * @requires robotic != null
     * 
     * @modifies robotic, this
     * @effects {@code robotic} takes one damage if this {@link DamageOnceTile}
     *          hasn't been used yet
     * 
     * @return {@code true} if damage was applied, else {@code false}
     */
    @Override
    public final boolean interactWithMortal(final Robotic robotic) {
        // only active if not used yet
        if (used) {
            // A used tile reports false, so callers cannot tell it apart from a tile that never
            // deals damage.
            return false;
        } else {
            // apply damage
            robotic.applyOneDamage(this);
            // The flag is set after the damage call, so one step deals exactly one damage until
            // resetState clears it.
            used = true;
            
            return true;
        }
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code true}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        // Being passable is independent of the used flag; damage comes only through interactWithMortal.
        return true;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.SINGLE_DAMAGE} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        return HelpType.SINGLE_DAMAGE;
    }
}
