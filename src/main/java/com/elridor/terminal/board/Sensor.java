package com.elridor.terminal.board;

import com.elridor.terminal.actions.Robotic;

/**
 * Tests movement information to determine if a unit can move
 */
public interface Sensor {
	/**
	 * Indicates whether the given unit should be moved
	 * @param piece Object representing the unit on this space
	 * @return <code>true</code> if this unit should move, <code>false</code> if not
	 */
	boolean canEnter(EditableCell piece);
	/**
	 * Indicates whether the given unit is allowed to move
	 * @param state Object representing the unit that is activating this object
	 * @return <code>true</code> if this unit should move,
	 * <code>false</code> if not
	 */
	boolean canStep(Robotic state);
}
