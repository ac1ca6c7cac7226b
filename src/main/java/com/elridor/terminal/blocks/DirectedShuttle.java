/*
 * Shuttle built with exactly one allowed direction, which the varargs parameter of Shuttle wraps
 * in a one-element array.
 */
package com.elridor.terminal.blocks;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * Directed shuttle.
 *
 */
public final class DirectedShuttle extends Shuttle {

    public DirectedShuttle(Board board, int x, int y, Direction dir) {
	super(board, x, y, dir);
    }
}
