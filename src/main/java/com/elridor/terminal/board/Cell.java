package com.elridor.terminal.board;

/**
 * A read-only view of a board position and the content it holds.
 */
public interface Cell {
	Direction getContent();

	int getX();

	int getY();
}
