/*
 * Checks add for every pairing of the four non-zero rotations, including sums that wrap past a
 * full turn, and checks the lookup from angle to constant.
 */
package com.elridor.terminal.model.board;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RotationTest {

	@Test
	public void testAdd() {
		assertEquals(Rotation.REVERSE_CW, Rotation.CW.add(Rotation.CW));
		assertEquals(Rotation.NONE, Rotation.CW.add(Rotation.CCW));
		// CW plus REVERSE_CCW is -90, which is already CCW; CW plus REVERSE_CW is 270 and also
		// folds to -90.
		assertEquals(Rotation.CCW, Rotation.CW.add(Rotation.REVERSE_CCW));
		assertEquals(Rotation.CCW, Rotation.CW.add(Rotation.REVERSE_CW));

		assertEquals(Rotation.NONE, Rotation.CCW.add(Rotation.CW));
		// A sum of -180 stays -180, so the expected constant is REVERSE_CCW, not REVERSE_CW;
		// assertEquals treats the two half turns as different.
		assertEquals(Rotation.REVERSE_CCW, Rotation.CCW.add(Rotation.CCW));
		assertEquals(Rotation.CW, Rotation.CCW.add(Rotation.REVERSE_CCW));
		assertEquals(Rotation.CW, Rotation.CCW.add(Rotation.REVERSE_CW));

		assertEquals(Rotation.CCW, Rotation.REVERSE_CCW.add(Rotation.CW));
		assertEquals(Rotation.CW, Rotation.REVERSE_CCW.add(Rotation.CCW));
		// A sum of -360 folds as ((-360 - 90) % 360) + 90 = 0, which is NONE.
		assertEquals(Rotation.NONE, Rotation.REVERSE_CCW.add(Rotation.REVERSE_CCW));
		assertEquals(Rotation.NONE, Rotation.REVERSE_CCW.add(Rotation.REVERSE_CW));

		assertEquals(Rotation.CCW, Rotation.REVERSE_CW.add(Rotation.CW));
		assertEquals(Rotation.CW, Rotation.REVERSE_CW.add(Rotation.CCW));
		assertEquals(Rotation.NONE, Rotation.REVERSE_CW.add(Rotation.REVERSE_CCW));
		assertEquals(Rotation.NONE, Rotation.REVERSE_CW.add(Rotation.REVERSE_CW));
	}

	@Test
	public void testGetRotationForAngle() {
		assertEquals(Rotation.CW, Rotation.getRotationForAngle(90));
		assertEquals(Rotation.CCW, Rotation.getRotationForAngle(-90));
		assertEquals(Rotation.REVERSE_CW, Rotation.getRotationForAngle(180));
		assertEquals(Rotation.NONE, Rotation.getRotationForAngle(0));
	}
}
