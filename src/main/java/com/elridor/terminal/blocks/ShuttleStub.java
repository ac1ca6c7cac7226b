package com.elridor.terminal.blocks;

import com.elridor.terminal.board.Direction;

/**
 * Shuttle without a board and without allowed directions.
 *
 */
public final class ShuttleStub extends Shuttle {

    protected ShuttleStub() {
	// Null board and directions mean board scans and direction checks throw if used.
	super(null, 0, 0, (Direction[]) null);
    }
}
