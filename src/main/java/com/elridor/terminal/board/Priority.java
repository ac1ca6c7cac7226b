package com.elridor.terminal.board;

/**
 * Specifies the order in which elements of the board are executed
 */
public enum Priority {
	/**
	 * Higher values win; Unit.move keeps a pending move against any lower value.
	 */
	HIGHEST(100),
	HIGH(75),
	MEDIUM(50),
	LOW(25),
	LOWEST(0);

	private int value;

	/**
	 * Creates a new step priority with the given name and ordering
	 * @param newValue Numerical description of priority level
	 */
	Priority(int newValue) {
		value = newValue;
	}
	/**
	 * Returns the level of this priority
	 * @return Rank of this priority level
	 */
	public final int getValue() {
		return value;
	}
}
