package com.elridor.terminal.board;

/**
 * A read-only view of a board position and the facing of what it holds.
 */
public interface Cell {
	Direction getFacing();

	int getX();

	int getY();
}
