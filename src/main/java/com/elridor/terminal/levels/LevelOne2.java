/*
 * Defines a 7-by-7 puzzle level as a BaseLevel subclass. createBoard places the finish at (1,5),
 * walls, four laser towers each paired with a Shuttle move listener, a conveyor ring and disabled
 * cells. The getters give two health points, a 20-action minimum, a northward start and 10 rounds.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.blocks.Shuttle;
import com.elridor.terminal.engine.tile.ConveyorTile;
import com.elridor.terminal.engine.tile.FinishTile;
import com.elridor.terminal.engine.tile.LaserTowerTile;
import com.elridor.terminal.engine.tile.NoHelpTile;
import com.elridor.terminal.engine.tile.RotationConveyorTile;

public final class LevelOne2 extends BaseLevel {

	@Override
	protected final Board createBoard() {
		Board mBoard = new Board(7, 7);

		mBoard.place(1, 1, new NoHelpTile());
		mBoard.place(1, 5, new FinishTile());

		mBoard.addWall(0, 3, Direction.NORTH);
		mBoard.addWall(1, 3, Direction.NORTH);
		mBoard.addWall(2, 3, Direction.NORTH);
		mBoard.addWall(3, 3, Direction.EAST);

		// This row of walls on the north sides of (2,2) through (5,2) runs along the conveyor
		// tiles that are placed on the same row below.
		mBoard.addWall(2, 2, Direction.NORTH);
		mBoard.addWall(3, 2, Direction.NORTH);
		mBoard.addWall(4, 2, Direction.NORTH);
		mBoard.addWall(5, 2, Direction.NORTH);

		mBoard.addWall(6, 4, Direction.NORTH);
		mBoard.addWall(5, 4, Direction.WEST);

		// Each tower gets a Shuttle built with the same cell and direction and registered through
		// addMoveListener, so moving or turning a tower here means changing its Shuttle to match.
		mBoard.place(0, 3, new LaserTowerTile(Direction.EAST));
		mBoard.addMoveListener(new Shuttle(mBoard, 0, 3, Direction.EAST));

		mBoard.place(4, 1, new LaserTowerTile(Direction.NORTH));
		mBoard.addMoveListener(new Shuttle(mBoard, 4, 1, Direction.NORTH));

		mBoard.place(6, 4, new LaserTowerTile(Direction.WEST));
		mBoard.addMoveListener(new Shuttle(mBoard, 6, 4, Direction.WEST));

		mBoard.place(6, 6, new LaserTowerTile(Direction.WEST));
		mBoard.addMoveListener(new Shuttle(mBoard, 6, 6, Direction.WEST));

		// Eight of these conveyors ring the laser tower at (4,1): (3,0), (4,0), (5,0), (5,1),
		// (5,2), (4,2), (3,2) and (3,1), with rotating tiles on the four corners. The tiles at
		// (1,2) and (2,2) lead in to the corner at (3,2).
		mBoard.place(1, 2, new RotationConveyorTile(Direction.SOUTH, Direction.EAST));
		mBoard.place(2, 2, new ConveyorTile(Direction.EAST));
		mBoard.place(3, 2, new RotationConveyorTile(Direction.WEST, Direction.SOUTH));
		mBoard.place(3, 1, new ConveyorTile(Direction.SOUTH));
		mBoard.place(3, 0, new RotationConveyorTile(Direction.NORTH, Direction.EAST));
		mBoard.place(4, 0, new ConveyorTile(Direction.EAST));
		mBoard.place(5, 0, new RotationConveyorTile(Direction.WEST, Direction.NORTH));
		mBoard.place(5, 1, new ConveyorTile(Direction.NORTH));
		mBoard.place(5, 2, new RotationConveyorTile(Direction.SOUTH, Direction.WEST));
		mBoard.place(4, 2, new ConveyorTile(Direction.WEST));
		mBoard.place(3, 4, new ConveyorTile(Direction.SOUTH));
		mBoard.place(3, 5, new ConveyorTile(Direction.SOUTH));

		mBoard.disableCell(0, 0);
		mBoard.disableCell(0, 1);

		mBoard.disableCell(6, 0);
		mBoard.disableCell(6, 1);

		return mBoard;
	}

	@Override
	public final int getHealthPoints() {
		// Only two health points, so a second damage ends the run; the solution takes 20
		// actions.
		return 2;
	}

	@Override
	public final int getMinNumberOfActions() {
		return 20;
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
