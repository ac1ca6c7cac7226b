package com.elridor.terminal.board;

import com.elridor.terminal.actions.Robotic;

/**
 * Acts on the units that meet it, as the older engine's Interaction does
 */
public interface Sensor {
	/**
	 * Acts on the given unit, e.g. by setting its move or rotation
	 * @param piece Object representing the unit on this space
	 * @return <code>true</code> if this acted on the unit, <code>false</code> if not
	 */
	boolean interactWithMovable(EditableCell piece);
	/**
	 * Acts on the given robot, e.g. by damaging it
	 * @param state Object representing the unit that is activating this object
	 * @return <code>true</code> if this acted on the robot,
	 * <code>false</code> if not
	 */
	boolean interactWithMortal(Robotic state);
}
