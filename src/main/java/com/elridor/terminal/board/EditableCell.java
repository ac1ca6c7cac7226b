package com.elridor.terminal.board;

/**
 * A cell whose content, rotation and lock state can be changed.
 */
public interface EditableCell extends Cell {
	void setContent(Direction type, Priority priority);

	void rotate(Rotation rotation);

	Direction getPiece();

	void reset();

	void lock();

	void unlock();

	Direction getBlock();

	Rotation getRotation();

	boolean isLocked();

}
