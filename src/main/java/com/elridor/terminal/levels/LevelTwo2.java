/*
 * Defines a 7-by-8 puzzle level as a BaseLevel subclass. createBoard sets every cell row by row,
 * either through a LevelBuilder or with disableCell, giving the finish alone in row 0 and three
 * nested conveyor rings, broken by single-damage cells, around the start at (3,4). Walls are added
 * last. The getters give three health points, a 24-action minimum, a northward start and 10
 * rounds.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

public final class LevelTwo2 extends BaseLevel {

	@Override
	protected final Board createBoard() {
		Board mBoard = new Board(7, 8);

		LevelBuilder levelBuilder = new LevelBuilder(mBoard);

		// Row 0 is disabled except for (3,0), so the finish is the only usable cell in that row.
		mBoard.disableCell(0, 0);
		mBoard.disableCell(1, 0);
		mBoard.disableCell(2, 0);
		levelBuilder.placeFinish(3, 0);
		mBoard.disableCell(4, 0);
		mBoard.disableCell(5, 0);
		mBoard.disableCell(6, 0);
		// The outer ring runs along rows 1 and 7 and columns 0 and 6, with rotating tiles on its
		// four corners. Single-damage cells at (6,4) and (0,6) take the place of belt.
		levelBuilder.placeRotationConveyor(0, 1, Direction.NORTH, Direction.EAST);
		levelBuilder.placeConveyor(1, 1, Direction.EAST);
		levelBuilder.placeConveyor(2, 1, Direction.EAST);
		levelBuilder.placeConveyor(3, 1, Direction.EAST);
		levelBuilder.placeConveyor(4, 1, Direction.EAST);
		levelBuilder.placeConveyor(5, 1, Direction.EAST);
		levelBuilder.placeRotationConveyor(6, 1, Direction.WEST, Direction.NORTH);
		levelBuilder.placeConveyor(0, 2, Direction.SOUTH);
		// The single-damage cells are spread through the belts; each one breaks the conveyor chain
		// at that cell.
		levelBuilder.placeSingleDamage(1, 2); // Single-damage cell
		// A second ring on rows 2 and 6 and columns 1 and 5 nests inside the first. A third ring
		// on rows 3 and 5 and columns 2 and 4 nests inside that, leaving the start at (3,4) in the
		// middle.
		levelBuilder.placeConveyor(2, 2, Direction.EAST);
		levelBuilder.placeConveyor(3, 2, Direction.EAST);
		levelBuilder.placeConveyor(4, 2, Direction.EAST);
		levelBuilder.placeRotationConveyor(5, 2, Direction.WEST, Direction.NORTH);
		levelBuilder.placeConveyor(6, 2, Direction.NORTH);
		levelBuilder.placeConveyor(0, 3, Direction.SOUTH);
		levelBuilder.placeConveyor(1, 3, Direction.SOUTH);
		levelBuilder.placeSingleDamage(2, 3); // Single-damage cell
		levelBuilder.placeConveyor(3, 3, Direction.EAST);
		levelBuilder.placeRotationConveyor(4, 3, Direction.WEST, Direction.NORTH);
		levelBuilder.placeConveyor(5, 3, Direction.NORTH);
		levelBuilder.placeConveyor(6, 3, Direction.NORTH);
		levelBuilder.placeConveyor(0, 4, Direction.SOUTH);
		levelBuilder.placeConveyor(1, 4, Direction.SOUTH);
		levelBuilder.placeConveyor(2, 4, Direction.SOUTH);
		levelBuilder.placeStart(3, 4);
		levelBuilder.placeConveyor(4, 4, Direction.NORTH);
		levelBuilder.placeConveyor(5, 4, Direction.NORTH);
		levelBuilder.placeSingleDamage(6, 4); // Single-damage cell
		levelBuilder.placeConveyor(0, 5, Direction.SOUTH);
		levelBuilder.placeSingleDamage(1, 5); // Single-damage cell
		levelBuilder.placeRotationConveyor(2, 5, Direction.EAST, Direction.SOUTH);
		levelBuilder.placeConveyor(3, 5, Direction.WEST);
		levelBuilder.placeRotationConveyor(4, 5, Direction.SOUTH, Direction.WEST);
		levelBuilder.placeConveyor(5, 5, Direction.NORTH);
		levelBuilder.placeConveyor(6, 5, Direction.NORTH);
		levelBuilder.placeSingleDamage(0, 6); // Single-damage cell
		levelBuilder.placeRotationConveyor(1, 6, Direction.EAST, Direction.SOUTH);
		levelBuilder.placeConveyor(2, 6, Direction.WEST);
		levelBuilder.placeConveyor(3, 6, Direction.WEST);
		levelBuilder.placeConveyor(4, 6, Direction.WEST);
		levelBuilder.placeSingleDamage(5, 6); // Single-damage cell
		levelBuilder.placeConveyor(6, 6, Direction.NORTH);
		levelBuilder.placeRotationConveyor(0, 7, Direction.EAST, Direction.SOUTH);
		levelBuilder.placeConveyor(1, 7, Direction.WEST);
		levelBuilder.placeConveyor(2, 7, Direction.WEST);
		levelBuilder.placeConveyor(3, 7, Direction.WEST);
		levelBuilder.placeConveyor(4, 7, Direction.WEST);
		levelBuilder.placeConveyor(5, 7, Direction.WEST);
		levelBuilder.placeRotationConveyor(6, 7, Direction.SOUTH, Direction.WEST);

		mBoard.addWall(4, 1, Direction.NORTH);
		mBoard.addWall(5, 1, Direction.NORTH);
		// Each of the west walls, on (6,2), (5,4) and (5,5), lies on the side that faces a cell of
		// the next ring inward.
		mBoard.addWall(6, 2, Direction.WEST);
		// With walls on its west, south and east sides, the start has its north side as the only
		// unwalled one.
		mBoard.addWall(3, 4, Direction.WEST);
		mBoard.addWall(3, 4, Direction.SOUTH);
		mBoard.addWall(3, 4, Direction.EAST);
		mBoard.addWall(5, 4, Direction.WEST);
		mBoard.addWall(5, 5, Direction.WEST);
		mBoard.addWall(4, 5, Direction.NORTH);
		mBoard.addWall(5, 6, Direction.NORTH);
		mBoard.addWall(1, 6, Direction.NORTH);
		mBoard.addWall(2, 6, Direction.NORTH);

		return mBoard;
	}

	@Override
	public final int getHealthPoints() {
		// Three health points against a 24-step solution.
		return 3;
	}

	@Override
	public final int getMinNumberOfActions() {
		return 24;
	}

	@Override
	public final Direction getStartDirection() {
		return Direction.NORTH;
	}

	@Override
	public final int getRounds() {
		return 10;
	}
}
