package com.elridor.terminal.board;

/**
 * A fixed position whose content is always null.
 */
public final class BasicCell implements Cell {
	private int x;
	private int y;
	private Direction content;

	public BasicCell(int x, int y) {
		this.x = x;
		this.y = y;
		this.content = null;
	}

	@Override
	public final Direction getContent() {
		return content;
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
