/*
 * Checks each of the four orientations for its opposite, its clockwise and counter-clockwise
 * neighbour, and its stored angle.
 */
package com.elridor.terminal.model.board;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OrientationTest {

	@Test
	public void testGetOpposite() {
		assertEquals(Orientation.NORTH, Orientation.SOUTH.getOpposite());
		assertEquals(Orientation.SOUTH, Orientation.NORTH.getOpposite());
		assertEquals(Orientation.EAST, Orientation.WEST.getOpposite());
		assertEquals(Orientation.WEST, Orientation.EAST.getOpposite());
	}

	/**
	 * Clockwise order is NORTH, EAST, SOUTH, WEST and back to NORTH; the counter-clockwise test
	 * expects the reverse order.
	 */
	@Test
	public void testGetCW() {
		assertEquals(Orientation.WEST, Orientation.SOUTH.getCW());
		assertEquals(Orientation.NORTH, Orientation.WEST.getCW());
		assertEquals(Orientation.EAST, Orientation.NORTH.getCW());
		assertEquals(Orientation.SOUTH, Orientation.EAST.getCW());
	}

	@Test
	public void testGetCCW() {
		assertEquals(Orientation.EAST, Orientation.SOUTH.getCCW());
		assertEquals(Orientation.SOUTH, Orientation.WEST.getCCW());
		assertEquals(Orientation.WEST, Orientation.NORTH.getCCW());
		assertEquals(Orientation.NORTH, Orientation.EAST.getCCW());
	}

	@Test
	public void testGetAngle() throws Exception {
		assertEquals(0, Orientation.NORTH.getAngle());
		assertEquals(90, Orientation.EAST.getAngle());
		assertEquals(180, Orientation.SOUTH.getAngle());
		// WEST is stored as -90, not 270; Orientation.rotate looks this angle up with
		// Rotation.getRotationForAngle, which has no entry for 270.
		assertEquals(-90, Orientation.WEST.getAngle());
	}
}
