package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.HelpType;

/**
 * A {@link Tile} that doesn't do anything (can be passed and stopped on, doesn't
 * trigger any actions).
 */
public class NoHelpTile extends Tile {
    /**
     * {@inheritDoc}
     * 
     * @return {@code true}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        // Passable from every side and does nothing else, so it behaves as plain floor.
        return true;
    }
    
    /**
     * Marks this as a tile with no special behaviour.
     */
    @Override
    public final HelpType getType() {
        return HelpType.NO_HELP;
    }
}
