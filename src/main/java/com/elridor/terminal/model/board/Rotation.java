/*
 * Represents quarter-turn rotations as signed degrees, where a half turn exists both as 180 and as
 * -180. add sums two rotations and folds the total back into that set, and getRotationForAngle
 * finds the constant for a degree value.
 */
package com.elridor.terminal.model.board;

/**
 * Represents rotations within 2 dimensional space.
 *
 */
public enum Rotation {
	NONE(0), CW(90), CCW(-90), REVERSE_CW(180), REVERSE_CCW(-180);
	
	private final int degrees;

	private Rotation(int degrees) {
		this.degrees = degrees;
	}
	
	public int getDegrees() {
		return degrees;
	}
	
	public Rotation add (Rotation rot) {
		
		if (rot == null) {
			return this;
		}
		
		// Example: CW plus REVERSE_CW is 270, which folds to (360 % 360) - 90 = -90, CCW. CCW plus
		// CCW is -180, which folds to (-270 % 360) + 90 = -180, REVERSE_CCW.
		int sum = this.degrees + rot.degrees;
		int newDegrees;
		
		// workaround for non existing modulo operator and non existing number in range [-180, -90[
		if (sum < 0) {
			newDegrees = ((sum - 90) % 360) + 90;
		} else 
		{
			newDegrees = ((sum + 90) % 360) - 90;
		}
		
		return getRotationForAngle(newDegrees);
	}
	
	public static Rotation getRotationForAngle(int degrees) {
		Rotation[] rotations = Rotation.values();
		for (int i = 0; i < rotations.length; i++) {
			if (rotations[i].degrees == degrees) {
				return rotations[i];
			}
		}
		// Any angle outside the five, such as 270 or 45, gives null.
		return null;
	}
}
