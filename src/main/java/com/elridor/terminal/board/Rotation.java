package com.elridor.terminal.board;

/**
 * Defines different ways the ui part can rotate a board item in the field.
 */
public enum Rotation {
	/**
	 * Each constant holds its angle in degrees. Positive values are clockwise. Both 180 and -180
	 * exist, so a half turn has two constants.
	 */
	NONE(0),
	CW(90),
	CCW(-90),
	REVERSE_CW(180),
	REVERSE_CCW(-180);

	private final int degrees;

	private Rotation(int degrees) {
		this.degrees = degrees;
	}

	/**
	 * Returns the rotation with the given degrees, or null if there is none.
	 */
	public static Rotation fromDegrees(int degrees) {
		for (int i = 0; i < Rotation.values().length; i++) {
			if (Rotation.values()[i].degrees == degrees)
				return Rotation.values()[i];
		}
		return null;
	}

	public final int getDegrees() {
		return degrees;
	}

	/**
	 * Adds two rotations. A null other leaves this rotation unchanged. The result can be null if
	 * the sum does not normalize to a defined angle.
	 */
	public final Rotation plus(Rotation other) {
		if (other == null)
			return this;
		int targetAngle = this.degrees + other.degrees;

		// normalize into the range of the defined rotations
		if (targetAngle < 0)
			targetAngle = ((targetAngle - 90) % 360) + 90;
		else
			targetAngle = ((targetAngle + 90) % 360) - 90;

		return Rotation.fromDegrees(targetAngle);
	}
}
