/*
 * Cell with coordinates set once in the constructor and facing set to null there; no member
 * changes them afterward, so getFacing always returns null.
 */
package com.elridor.terminal.board;

/**
 * A fixed position whose facing is always null.
 */
public final class BasicCell implements Cell {
	private int x;
	private int y;
	private Direction facing;

	public BasicCell(int x, int y) {
		this.x = x;
		this.y = y;
		this.facing = null;
	}

	@Override
	public final Direction getFacing() {
		return facing;
	}

	@Override
	public final int getX() {
		return x;
	}

	@Override
	public final int getY() {
		return y;
	}
}
