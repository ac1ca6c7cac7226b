/*
 * Tests an XRay placed on a 5x5 Board at a start cell with a facing. interactWithMortal should be
 * true only for a Protagonist on the straight line from that cell in the facing, which ends at the
 * board edge, at a wall, or just before a cell holding a local element. getTargetX and getTargetY
 * should give the last reachable coordinate on that line, and after a true result the XRay answers
 * false until cleanUp.
 */
package com.elridor.terminal.model.element.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.GlobalBoardElement;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.local.XRayTurret;
import com.elridor.terminal.model.game.Protagonist;

import org.junit.Test;

public class XRayTest {


	/**
	 * Facing EAST from (2,2), the line covers (2,2), (3,2) and (4,2). Protagonists placed off row
	 * 2 or west of column 2, given by its second and third arguments, must get false.
	 */
	@Test
	public void testInteractFreeSight() {
		Board board = new Board(5,5);
		GlobalBoardElement xRay = new XRay(board, 2, 2, Orientation.EAST );

		assertFalse(xRay.interactWithMortal(new Protagonist(10, 3, 3, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 4, 4, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 3, 4, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 4, 3, Orientation.NORTH)));

		assertFalse(xRay.interactWithMortal(new Protagonist(10, 1, 1, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 0, 0, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 2, 0, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 2, 1, Orientation.NORTH)));

		assertTrue(xRay.interactWithMortal(new Protagonist(10, 2, 2, Orientation.NORTH)));
		// After a hit the XRay answers false until cleanUp, as testCleanUp shows, so every
		// expected true is followed by a reset before the next check.
		xRay.cleanUp();

		assertFalse(xRay.interactWithMortal(new Protagonist(10, 2, 3, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 2, 4, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 0, 2, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 1, 2, Orientation.NORTH)));
		xRay.cleanUp();

		assertTrue(xRay.interactWithMortal(new Protagonist(10, 2, 2, Orientation.NORTH)));
		xRay.cleanUp();

		assertTrue(xRay.interactWithMortal(new Protagonist(10, 3, 2, Orientation.NORTH)));
		xRay.cleanUp();

		assertTrue(xRay.interactWithMortal(new Protagonist(10, 4, 2, Orientation.NORTH)));
		xRay.cleanUp();

		assertTrue(xRay.interactWithMortal(new Protagonist(10, 2, 2, Orientation.NORTH)));

	}

	@Test
	public void testInteractBlockedByWall() {
		Board board = new Board(5, 5);
		// The wall on the east side of (2,2) lies between the start cell and (3,2), so the
		// eastward line is cut beyond the start; the NORTH wall at (2,3) is off the line.
		board.addWall(2, 2, Orientation.EAST);
		board.addWall(2, 3, Orientation.NORTH);
		GlobalBoardElement xRay = new XRay(board, 2, 2, Orientation.EAST);

		assertFalse(xRay.interactWithMortal(new Protagonist(10, 2, 3, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 2, 4, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 3, 2, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 4, 2, Orientation.NORTH)));

		Board board2 = new Board(5, 5);
		board2.addWall(2, 2, Orientation.NORTH);
		// This wall is on the west face of (4,2), the face it shares with (3,2). (3,2) stays
		// visible and (4,2) does not, so a wall blocks from either cell's side.
		board2.addWall(4, 2, Orientation.WEST);
		GlobalBoardElement xRay2 = new XRay(board2, 2, 2, Orientation.EAST);

		assertFalse(xRay2.interactWithMortal(new Protagonist(10, 2, 3, Orientation.NORTH)));
		assertFalse(xRay2.interactWithMortal(new Protagonist(10, 2, 4, Orientation.NORTH)));
		assertTrue(xRay2.interactWithMortal(new Protagonist(10, 3, 2, Orientation.NORTH)));
		xRay2.cleanUp();
		assertFalse(xRay2.interactWithMortal(new Protagonist(10, 4, 2, Orientation.NORTH)));
	}

	/**
	 * A turret on the line ends it at the cell before it: facing NORTH from (2,1) with a turret at
	 * (2,3), only (2,2) is seen. Facing WEST from (2,1) with a turret at (0,1), (2,1) and (1,1)
	 * are seen.
	 */
	@Test
	public void testInteractBlockedByLocalBoardElement() {
		Board board = new Board(5, 5);
		board.getField(2, 3).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		GlobalBoardElement xRay = new XRay(board, 2, 1, Orientation.NORTH);

		assertTrue(xRay.interactWithMortal(new Protagonist(10, 2, 2, Orientation.NORTH)));
		xRay.cleanUp();
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 2, 3, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 3, 2, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 4, 2, Orientation.NORTH)));

		Board board2 = new Board(5, 5);
		board2.getField(0, 1).addLocalBoardElement(new XRayTurret(Orientation.WEST));
		GlobalBoardElement xRay2 = new XRay(board2, 2, 1, Orientation.WEST);

		assertFalse(xRay2.interactWithMortal(new Protagonist(10, 0, 2, Orientation.NORTH)));
		assertFalse(xRay2.interactWithMortal(new Protagonist(10, 1, 2, Orientation.NORTH)));
		assertTrue(xRay2.interactWithMortal(new Protagonist(10, 2, 1, Orientation.NORTH)));
		xRay2.cleanUp();
		assertTrue(xRay2.interactWithMortal(new Protagonist(10, 1, 1, Orientation.NORTH)));
		xRay2.cleanUp();
		assertFalse(xRay2.interactWithMortal(new Protagonist(10, 0, 1, Orientation.NORTH)));
	}

	/**
	 * With nothing in the way, the target is the edge column, 4 facing EAST and 0 facing WEST.
	 */
	@Test
	public void testGetTargetX() throws Exception {
		Board board = new Board(5, 5);

		assertEquals(4, new XRay(board, 2, 1, Orientation.EAST).getTargetX());

		XRay xRay = new XRay(board, 3, 2, Orientation.WEST);
		assertEquals(0, xRay.getTargetX());

		// Turrets added after the XRay is built change its target, so one board is filled step by
		// step: a turret at (1,2) stops the line at 2, and one at (2,2) stops it at the start
		// column 3.
		board.getField(1, 2).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		assertEquals(2, xRay.getTargetX());
		board.getField(2,2).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		assertEquals(3, xRay.getTargetX());
		// A turret on the XRay's own cell, (3,2), does not move the target; it stays 3.
		board.getField(3, 2).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		assertEquals(3, xRay.getTargetX());

		XRay xRay2 = new XRay(board, 2, 1, Orientation.EAST);
		// The turret's NORTH facing does not stop it from blocking an eastward line, so the target
		// drops from 4 to 3.
		board.getField(4, 1).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		assertEquals(3, xRay2.getTargetX());


		Board board2 = new Board(5, 5);
		// A turret on the start cell blocks neither direction: the targets still reach 0 westward
		// and 4 eastward.
		board2.getField(2,3).addLocalBoardElement(new XRayTurret(Orientation.SOUTH));

		assertEquals(0, new XRay(board2, 2, 3, Orientation.WEST).getTargetX());
		assertEquals(4, new XRay(board2, 2, 3, Orientation.EAST).getTargetX());
	}

	/**
	 * Mirrors testGetTargetX on the y axis: the free line reaches row 4 facing NORTH and row 0
	 * facing SOUTH, and turrets at rows 1 and 2 stop a southward line from row 3 at 2 and then 3.
	 */
	@Test
	public void testGetTargetY() throws Exception {
		Board board = new Board(5, 5);

		assertEquals(4, new XRay(board, 1, 2, Orientation.NORTH).getTargetY());

		XRay xRay = new XRay(board, 2, 3, Orientation.SOUTH);
		assertEquals(0, xRay.getTargetY());

		board.getField(2, 1).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		assertEquals(2, xRay.getTargetY());
		board.getField(2,2).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		assertEquals(3, xRay.getTargetY());
		board.getField(2, 3).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		assertEquals(3, xRay.getTargetY());

		XRay xRay2 = new XRay(board, 4, 1, Orientation.NORTH);
		board.getField(4, 4).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		assertEquals(3, xRay2.getTargetY());


		Board board2 = new Board(5, 5);
		board2.getField(2,3).addLocalBoardElement(new XRayTurret(Orientation.SOUTH));

		assertEquals(0, new XRay(board2, 2, 3, Orientation.SOUTH).getTargetY());
		assertEquals(4, new XRay(board2, 2, 3, Orientation.NORTH).getTargetY());
	}

	@Test
	public void testCleanUp() throws Exception {
		Board board = new Board(5, 5);
		board.getField(2, 3).addLocalBoardElement(new XRayTurret(Orientation.NORTH));
		GlobalBoardElement xRay = new XRay(board, 2, 1, Orientation.NORTH);

		// A fresh Protagonist on the same cell still gets false after a hit, and only cleanUp
		// brings back a true result.
		assertTrue(xRay.interactWithMortal(new Protagonist(10, 2, 2, Orientation.NORTH)));
		assertFalse(xRay.interactWithMortal(new Protagonist(10, 2, 2, Orientation.NORTH)));

		xRay.cleanUp();
		assertTrue(xRay.interactWithMortal(new Protagonist(10, 2, 2, Orientation.NORTH)));
	}
}
