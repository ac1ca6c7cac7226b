package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * Seven-by-six level where the start at (3,2) is walled on three sides, so it can only be left
 * to the west.
 */
public final class LevelSix2 extends BaseLevel {

	@Override
	protected final Board createBoard() {
		Board mBoard = new Board(7, 6);

		// Blockers
		mBoard.disableCell(1, 0); 
		mBoard.disableCell(2, 0);
		mBoard.disableCell(4, 0);
		mBoard.disableCell(5, 0);
		mBoard.disableCell(6, 0);
		mBoard.disableCell(5, 1);
		mBoard.disableCell(6, 1);
		mBoard.disableCell(5, 3);
		mBoard.disableCell(6, 3);
		mBoard.disableCell(0, 4);
		mBoard.disableCell(1, 4);
		mBoard.disableCell(6, 4);
		mBoard.disableCell(0, 5);
		mBoard.disableCell(4, 5);
		mBoard.disableCell(5, 5);
		mBoard.disableCell(6, 5);

		LevelBuilder builder = new LevelBuilder(mBoard);
		builder.placeLaser(0, 0, Direction.NORTH);
		builder.placeConveyorSwitch(3, 0);
		// Rows 1 and 3 form a loop through column 1 and column 4, with rotation conveyors at each
		// corner that turn it back toward the middle.
		builder.placeRotationConveyor(1, 1, Direction.EAST, Direction.NORTH);
		builder.placeConveyor(2, 1, Direction.WEST);
		builder.placeConveyor(3, 1, Direction.WEST);
		builder.placeRotationConveyor(4, 1, Direction.NORTH, Direction.WEST);
		builder.placeConveyor(1, 2, Direction.NORTH);
		mBoard.addWall(2, 2, Direction.SOUTH);
		mBoard.addWall(2, 2, Direction.NORTH);
		mBoard.addWall(3, 2, Direction.SOUTH);
		mBoard.addWall(3, 2, Direction.NORTH);
		mBoard.addWall(3, 2, Direction.EAST);
		builder.placeStart(3, 2); // Start
		builder.placeConveyor(4, 2, Direction.SOUTH);
		builder.placeConveyor(5, 2, Direction.WEST);
		// The door is placed on the same cell as the westward conveyor at (5,2), right next to
		// the finish at (6,2).
		builder.placeDoor(5, 2, Direction.EAST, false);
		// The finish is at the east edge, behind the closed door on (5,2).
		builder.placeFinish(6, 2);
		builder.placeRotationConveyor(1, 3, Direction.SOUTH, Direction.EAST);
		builder.placeConveyor(2, 3, Direction.EAST);
		builder.placeConveyor(3, 3, Direction.EAST);
		builder.placeRotationConveyor(4, 3, Direction.WEST, Direction.SOUTH);
		builder.placeConveyor(2, 4, Direction.SOUTH);
		mBoard.addWall(2, 4, Direction.EAST);
		builder.placeLaser(5, 4, Direction.WEST);
		builder.placeDoorSwitch(1, 5);
		builder.placeConveyorSwitch(3, 5);

		return mBoard;
	}

	@Override
	public final int getHealthPoints() {
		return 3;
	}

	@Override
	public final int getMinNumberOfActions() {
		return 31;
	}

	@Override
	public final Direction getStartDirection() {
		// Must stay WEST for the start at (3,2) to face its only open side.
		return Direction.WEST;
	}

	@Override
	public final int getRounds() {
		return 10;
	}
}
