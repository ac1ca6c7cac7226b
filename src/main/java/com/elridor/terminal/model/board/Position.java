package com.elridor.terminal.model.board;

/**
 * Represents the position of a {@link Mortal} within a {@link Board}. It
 * contains the x and y coordinates of the {@link Mortal} and the
 * {@link Orientation} of the {@link Mortal}.
 * 
 */
public interface Position {

	/**
	 * Coordinates and orientation are all mutable, so an implementation must allow them to change
	 * after construction.
	 */
	public abstract int getX();

	public abstract void setX(int x);

	public abstract int getY();

	public abstract void setY(int y);

	public abstract Orientation getOrientation();

	public abstract void setOrientation(Orientation orientation);

}
