package com.elridor.terminal.board;

/**
 * Enumeration for help types that a wall can be assigned to display
 */
public enum HelpType {
	/**
	 * The order follows the declared constants, so inserting one shifts any ordinal.
	 */
	NO_HELP,
	LASER_TOWER,
	DOOR,
	DOOR_SWITCH,
	CONVEYOR_SWITCH,
	SINGLE_DAMAGE,
	SPINNER,
	CONVEYOR,
	ROTATIO_CONVEYOR,
	FINISH_FIELD,
	TRAP,
	OILSPILL,
	MOVING_COIL,
	MOVABLE_BLOCK,
	HOLE;
}
