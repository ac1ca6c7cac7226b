package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * Five-by-five level where a door that shares the finish cell faces north; the start direction is
 * east.
 */
public final class LevelFour2 extends BaseLevel {

	@Override
	protected final Board createBoard() {
		Board mBoard = new Board(5, 5);

		LevelBuilder builder = new LevelBuilder(mBoard);

		builder.placeStart(0, 3);
		builder.placeFinish(0, 0);
		builder.placeConveyor(0, 1, Direction.NORTH);
		builder.placeConveyor(0, 2, Direction.EAST);
		builder.placeConveyor(1, 2, Direction.EAST);
		// The belt from (0,1) carries a piece north and then east toward the single-damage cells
		// at (2,2) and (2,3).
		builder.placeConveyor(1, 3, Direction.EAST);
		builder.placeConveyor(2, 4, Direction.WEST);
		builder.placeSingleDamage(2, 2); // Single-damage cell
		builder.placeSingleDamage(2, 3); // Single-damage cell
		// Two conveyor switches, a door switch and a door; the right side is mostly blockers.
		builder.placeConveyorSwitch(3, 4);
		builder.placeConveyorSwitch(3, 1);
		builder.placeDoorSwitch(4, 4);
		builder.placeDoor(0, 0, Direction.NORTH, false);

		mBoard.addWall(1, 0, Direction.NORTH);
		mBoard.disableCell(2, 0);
		mBoard.disableCell(3, 0);
		mBoard.disableCell(4, 0);
		mBoard.disableCell(4, 1);
		mBoard.disableCell(3, 2);
		mBoard.disableCell(4, 2);
		mBoard.disableCell(3, 3);
		mBoard.disableCell(4, 3);

		return mBoard;
	}

	@Override
	public final int getHealthPoints() {
		return 3;
	}

	@Override
	public final int getMinNumberOfActions() {
		// At 33 steps this is the longest solution among these levels, with three health points.
		return 33;
	}

	@Override
	public final Direction getStartDirection() {
		return Direction.EAST;
	}

	@Override
	public final int getRounds() {
		return 10;
	}
}
