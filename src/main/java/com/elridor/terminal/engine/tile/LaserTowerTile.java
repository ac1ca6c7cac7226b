package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.HelpType;

/**
 * A {@link Tile} holding a laser tower that faces a fixed direction. It cannot
 * be passed.
 */
public final class LaserTowerTile extends Tile {
    /**
     * The relative direction this laser points towards.
     */
    private Direction facing;
    
    /**
     * Constructs a new {@link LaserTowerTile} that doesn't do anything.
     */
    public LaserTowerTile() {}
    
    /**
     * Constructs a new {@link LaserTowerTile} that shoots in {@code direction}.
     * 
     * @requires direction != null
     * @effects constructs a new {@link LaserTowerTile} that shoots in
     *          {@code direction}
     */
    public LaserTowerTile(final Direction direction) {
        if (direction == null) {
            // Checked up front so a tower never exists with a null facing; the no-argument
            // constructor still leaves facing null.
            throw new IllegalArgumentException(
                    "The X-ray turret needs to have a facing direction.");
        }
        
        facing = direction;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code false}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        // The tower blocks passing through, yet canLeave returns true, so the two answers
        // deliberately differ.
        return false;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.LASER_TOWER} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        return HelpType.LASER_TOWER;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code true}, unlike {@link #canPass(Direction)}
     */
    @Override
    public final boolean canLeave(final Direction direction) {
        // Overrides the base rule that canLeave equals canPass.
        return true;
    }
    
    /**
     * Returns the direction this {@link LaserTowerTile} is facing.
     * 
     * @return facing
     */
    public final Direction getFacing() {
        return facing;
    }
}
