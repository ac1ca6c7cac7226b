package com.elridor.terminal.board;

/**
 * A cell whose facing, move, rotation and lock state can be changed.
 */
public interface EditableCell extends Cell {
	void move(Direction direction, Priority priority);

	void rotate(Rotation rotation);

	Direction getMove();

	void executeMove();

	void executeRotation();

	void discardMoveAndRotate();

	Direction getLastMove();

	Rotation getLastRotation();

	boolean isLocked();

}
