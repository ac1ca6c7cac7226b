/*
 * Defines a 6-by-5 puzzle level as a BaseLevel subclass. createBoard disables four cells and uses
 * a LevelBuilder for the start, finish, conveyors and single-damage cells. The getters give three
 * health points, a 16-action minimum, a northward start and 7 rounds.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

public final class LevelThree2 extends BaseLevel {

	@Override
	protected final Board createBoard() {
		Board mBoard = new Board(6, 5);

		mBoard.disableCell(0, 3);
		mBoard.disableCell(0, 4);
		mBoard.disableCell(1, 4);
		mBoard.disableCell(2, 4);

		LevelBuilder builder = new LevelBuilder(mBoard);
		builder.placeStart(0, 0);
		builder.placeFinish(1, 0);
		builder.placeConveyor(5, 0, Direction.NORTH);
		// This wall and the one on the east side of (0,1) stand between the start at (0,0) and the
		// finish placed right beside it at (1,0).
		mBoard.addWall(0, 0, Direction.EAST);
		builder.placeSingleDamage(3, 1);
		builder.placeRotationConveyor(5, 1, Direction.SOUTH, Direction.WEST);
		builder.placeSingleDamage(4, 1);
		mBoard.addWall(0, 1, Direction.EAST);
		builder.placeRotationConveyor(1, 2, Direction.EAST, Direction.NORTH);
		builder.placeConveyor(2, 2, Direction.WEST);
		builder.placeConveyor(3, 2, Direction.WEST);
		builder.placeSingleDamage(4, 2);
		builder.placeSingleDamage(1, 3);
		builder.placeConveyor(3, 3, Direction.NORTH);
		builder.placeConveyor(4, 3, Direction.WEST);
		builder.placeSingleDamage(3, 4);
		builder.placeConveyor(4, 4, Direction.SOUTH);

		return mBoard;
	}

	@Override
	public final int getHealthPoints() {
		return 3;
	}

	@Override
	public final int getMinNumberOfActions() {
		return 16;
	}

	@Override
	public final Direction getStartDirection() {
		return Direction.NORTH;
	}

	@Override
	public final int getRounds() {
		// 7 rounds against a 16-step solution.
		return 7;
	}
}
