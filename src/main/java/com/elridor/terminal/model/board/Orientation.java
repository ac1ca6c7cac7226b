/*
 * Models the four compass facings, each holding an angle in degrees and a one-step x/y offset,
 * with NORTH as +y and EAST as +x. Opposites and neighbours come from fixed switches, while rotate
 * turns the facing into a Rotation by its angle, adds the given Rotation and maps the summed
 * degrees back to a facing.
 */
package com.elridor.terminal.model.board;

/**
 * Represents the orientation within a 2 dimensional space of compass points.
 *
 */
public enum Orientation {
	NORTH(0, 0, 1), EAST( 90, 1, 0), SOUTH(180, 0, -1), WEST(-90, -1, 0);

	private final int angle;

	private final int posAdjustmentX;
	private final int posAdjustmentY;

	private Orientation(int angle, int xAj, int yAj) {
		this.angle = angle;
		this.posAdjustmentX = xAj;
		this.posAdjustmentY = yAj;
	}

	public int getAngle() {
		return angle;
	}

	public int getPosAdjustmentX() {
		return posAdjustmentX;
	}

	public int getPosAdjustmentY() {
		return posAdjustmentY;
	}

	public Orientation getOpposite() {
		switch (this) {
		case NORTH:
			return SOUTH;
		case SOUTH:
			return NORTH;
		case EAST:
			return WEST;
		case WEST:
			return EAST;
		}
		return null;
	}

	public Orientation getCW() {
		switch (this) {
		case NORTH:
			return EAST;
		case EAST:
			return SOUTH;
		case SOUTH:
			return WEST;
		case WEST:
			return NORTH;
		}
		return null;
	}

	public Orientation getCCW() {
		switch (this) {
		case NORTH:
			return WEST;
		case EAST:
			return NORTH;
		case SOUTH:
			return EAST;
		case WEST:
			return SOUTH;
		}
		return null;
	}

	/**
	 * Example: WEST.rotate(CW) looks up -90 as CCW, CCW.add(CW) gives NONE at 0, so the result is
	 * NORTH; a null rot comes back from add unchanged, so the same facing is returned.
	 */
	public Orientation rotate(Rotation rot) {
		Rotation ownRotation = Rotation.getRotationForAngle(angle);
		Rotation newRotation = ownRotation.add(rot);
		return getOrientationForAngle(newRotation.getDegrees());
	}

	/**
	 * The result depends only on the argument; -180 also maps to SOUTH because Rotation.add can
	 * return REVERSE_CCW.
	 */
	public Orientation getOrientationForAngle(int angle) {
		switch (angle) {
		case 0:
			return NORTH;
		case 90:
			return EAST;
		case -90:
			return WEST;
		case 180:
			return SOUTH;
		case -180:
			return SOUTH;
		}
		return null;
	}
}
