package com.elridor.terminal.board;

/** <p>Possible facings</p> */
public enum Direction {
	/**
	 * Degrees run from -90 to 180 and y grows to the north.
	 */
	NORTH(0, 0, 1),
	EAST(90, 1, 0),
	SOUTH(180, 0, -1),
	WEST(-90, -1, 0);

	private final int degrees, dx, dy;

	/**
	 * Creates a new facing object with the given name and value
	 * @param value The degree value associated with this direction
	 * @param width Horizontal component of the direction vector
	 * @param height Vertical component of the direction vector
	 */
	Direction(int value, int width, int height) {
		degrees = value;
		dx = width;
		dy = height;
	}
	/**
	 * Returns the angle value associated with this direction
	 * @return degree value
	 */
	public final int getDegrees() {
		return degrees;
	}
	/**
	 * Applies a turn to this direction and returns the result
	 * @param rotation Enumerated value representing the turn direction
	 * @return Direction that results from the turn
	 */
	public final Direction turn(Rotation rotation) {
		Direction result = null;
		// SOUTH can come back as either 180 or -180, so both map to it; any other value leaves
		// null.
		switch (Rotation.fromDegrees(degrees).plus(rotation).getDegrees()) {
		case -90:
			result = WEST;
			break;
		case 0:
			result = NORTH;
			break;
		case 90:
			result = EAST;
			break;
		case -180:
		case 180:
			result = SOUTH;
			break;
		}
		return result;
	}
	/**
	 * Returns the horizontal component of this vector
	 * @return -1, 0, or 1 representing direction
	 */
	public final int getDx() {
		return dx;
	}
	/**
	 * Returns the vertical component of this vector
	 * @return -1, 0, or 1 representing direction
	 */
	public final int getDy() {
		return dy;
	}
	/**
	 * Returns the direction of this facing after a 90-degree clockwise turn
	 * @return Result of turning this facing to the right
	 */
	public final Direction turnRight() {
		Direction result = null;
		switch (this) {
		case NORTH:
			result = EAST;
			break;
		case EAST:
			result = SOUTH;
			break;
		case SOUTH:
			result = WEST;
			break;
		case WEST:
			result = NORTH;
			break;
		}
		return result;
	}
	/**
	 * Returns the direction of this facing after a 90-degree counter-clockwise turn
	 * @return Result of turning this facing to the left
	 */
	public final Direction turnLeft() {
		Direction result = null;
		switch (this) {
		case NORTH:
			result = WEST;
			break;
		case EAST:
			result = NORTH;
			break;
		case SOUTH:
			result = EAST;
			break;
		case WEST:
			result = SOUTH;
			break;
		}
		return result;
	}
	/**
	 * Returns the direction of this facing after a 180-degree turn
	 * @return Result of turning this facing around
	 */
	public final Direction turnAround() {
		Direction result = null;
		switch (this) {
		case NORTH:
			result = SOUTH;
			break;
		case EAST:
			result = WEST;
			break;
		case SOUTH:
			result = NORTH;
			break;
		case WEST:
			result = EAST;
			break;
		}
		return result;
	}
}
