package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.HelpType;

/**
 * The destination the Robotics need to reach to finish a level.
 */
public class FinishTile extends Tile {
    /**
     * {@inheritDoc}
     * 
     * @return {@code true}
     */
    @Override
    public final boolean canPass(final Direction direction) {
        // The finish is passable from any side, so reaching it never blocks movement.
        return true;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @return {@code HelpType.FINISH_FIELD} (valid, constant value)
     */
    @Override
    public final HelpType getType() {
        // Callers identify the finish by this type.
        return HelpType.FINISH_FIELD;
    }
}
