/*
 * Five priority ranks, each with an integer level from 100 for HIGHEST down to 0 for LOWEST, in
 * steps of 25.
 */
package com.elridor.terminal.model.board;

public enum Priority {
	HIGHEST(100), HIGH(75), MEDIUM(50), LOW(25), LOWEST(0);

	private int level;

	private Priority(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

}
