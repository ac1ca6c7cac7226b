package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;
import com.elridor.terminal.board.Rotation;

/**
 * A {@link Tile} that rotates an {@link EditableCell} entering it. Once it has
 * spun a cell on occupation, it no longer rotates entering cells until its
 * state is reset.
 */
public final class SpinnerTile extends Tile {
    /**
     * Whether the {@link EditableCell} on this {@link SpinnerTile} has been
     * spun by this yet.
     */
    private boolean spun;
    
    /**
     * The spin direction of this {@link SpinnerTile}.
     */
    private Rotation spinner;
    
    /**
     * Constructs a new {@link SpinnerTile} that doesn't do anything.
     */
    public SpinnerTile() {
        // The no-argument constructor leaves spinner null, so rotate receives null if this tile is
        // ever entered.
        spun = false;
    }
    
    /**
     * Constructs a new {@link SpinnerTile} with a spin direction of
     * {@code rotation}.
     * 
     * @requires rotation != null
     * @effects constructs a new {@link SpinnerTile} with a spin direction of
     *          {@code rotation}
     */
    public SpinnerTile(final Rotation rotation) {
        // spun defaults to false here, so a new spinner rotates on the first entry.
        spinner = rotation;
    }
    
    /**
     * Sets the spun flag to {@code false}.
     * 
     * @modifies this
     * @effects the spun flag is set to {@code false}
     */
    @Override
    public final void resetState() {
        // Resetting only clears the flag; it does not undo any rotation already applied to a cell.
        spun = false;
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
     * Rotates {@code sender} in the direction this {@link SpinnerTile} is set
     * up with and sets the spun flag.
     * 
     * @requires sender != null
     * 
     * @modifies sender, this
     * @effects rotates {@code sender} by the spin direction and sets the spun
     *          flag to {@code true}
     */
    @Override
    public final void onOccupy(final EditableCell sender,
            final Direction lastDirection, final long time) {
        // rotate cell
        sender.rotate(spinner);
        // Set even when spun was already true; together with interactWithMovable, this stops later rotations
        // until resetState.
        spun = true;
    }
    
    /**
     * Rotates {@code cell} by the spin direction unless this
     * {@link SpinnerTile} has already spun a cell.
     * 
     * @param cell
     *            the {@link EditableCell} to rotate
     * 
     * @requires cell != null
     * 
     * @modifies cell
     * @effects rotates {@code cell} by the spin direction if not spun yet
     * 
     * @return {@code false} if this {@link SpinnerTile} has already spun, else
     *         {@code true}
     */
    @Override
    public final boolean interactWithMovable(final EditableCell cell) {
        // rotate cell and return true only while not spun yet
        if (!spun) {
            // onOccupy has already set spun for a cell that entered in this round, so only a cell
            // that stays on the tile is rotated here.
            cell.rotate(spinner);
            return true;
        } else {
            // Once spun, the tile leaves the cell alone until resetState; entry is decided by canPass.
            return false;
        }
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.SPINNER} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        return HelpType.SPINNER;
    }
    
    /**
     * Returns the direction in which this {@link SpinnerTile} spins an
     * {@link EditableCell}.
     * 
     * @return spinner
     */
    public final Rotation getSpinner() {
        return spinner;
    }
}
