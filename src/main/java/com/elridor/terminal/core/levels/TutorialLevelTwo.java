/*
 * Builds a seven by three level by placing tile objects straight onto the board, without a level
 * builder, and then gives its fixed settings: two health points, a five-step solution, an
 * east-facing start and ten rounds. A conveyor line runs east along row 0 from (1, 0) to (5, 0),
 * then up column 5 to (5, 2).
 */
package com.elridor.terminal.core.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.blocks.Shuttle;
import com.elridor.terminal.engine.tile.ConveyorTile;
import com.elridor.terminal.engine.tile.FinishTile;
import com.elridor.terminal.engine.tile.LaserTowerTile;
import com.elridor.terminal.engine.tile.NoHelpTile;
import com.elridor.terminal.engine.tile.RotationConveyorTile;
import com.elridor.terminal.levels.BaseLevel;

public final class TutorialLevelTwo extends BaseLevel {

    @Override
    protected Board createBoard() {
        Board board = new Board(7, 3);

        board.place(1, 1, new NoHelpTile());

        board.place(6, 2, new FinishTile());

        board.place(3, 2, new LaserTowerTile(Direction.SOUTH));
        // The shuttle is registered with the board as a move listener, using the same cell and
        // direction as the laser tower above.
        board.addMoveListener(new Shuttle(board, 3, 2, Direction.SOUTH));

        board.place(1, 0, new RotationConveyorTile(Direction.NORTH,
                Direction.EAST));
        // Columns 2 to 4 of row 0 all point east, linking the rotation conveyors at (1, 0) and (5,
        // 0).
        board.place(2, 0, new ConveyorTile(Direction.EAST));
        board.place(3, 0, new ConveyorTile(Direction.EAST));
        board.place(4, 0, new ConveyorTile(Direction.EAST));
        board.place(5, 0, new RotationConveyorTile(Direction.WEST,
                Direction.NORTH));

        board.place(5, 1, new ConveyorTile(Direction.NORTH));

        board.place(5, 2, new RotationConveyorTile(Direction.SOUTH,
                Direction.EAST));

        // Cell (4, 1) gets two walls, east and south, and both are on the board when it is
        // returned.
        board.addWall(4, 1, Direction.EAST);
        // Cells (3, 1) and (4, 1) both get a south wall.
        board.addWall(3, 1, Direction.SOUTH);
        board.addWall(4, 1, Direction.SOUTH);
        return board;
    }

    @Override
    public int getHealthPoints() {
        return 2;
    }

    @Override
    public int getMinNumberOfActions() {
        return 5;
    }

    @Override
    public Direction getStartDirection() {
        return Direction.EAST;
    }

    @Override
    public int getRounds() {
        return 10;
    }

}
