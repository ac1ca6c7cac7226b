package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * Level five.
 */
public final class LevelFive extends BaseLevel {

    @Override
    protected final Board createBoard() {
        // The board is 5 by 6, so valid y runs 0 to 5 and the finish at (0, 5) sits on the last
        // row.
        Board board = new Board(5, 6);
        // Walls
        board.setWall(0, 0);
        board.setWall(0, 1);
        board.setWall(2, 1);
        board.setWall(3, 1);
        board.setWall(0, 2);
        board.setWall(4, 3);
        board.setWall(4, 4);
        board.setWall(1, 5);
        board.setWall(2, 5);
        board.setWall(3, 5);
        board.setWall(4, 5);
        // Conveyors, start and finish
        LevelBuilder lb = new LevelBuilder(board);
        // The row 2 conveyors feed EAST into the rotation conveyor at (4, 2), and the row 4
        // conveyors feed WEST into the one at (0, 4).
        lb.addRotationConveyor(1, 0, Direction.EAST, Direction.NORTH);
        lb.addConveyor(2, 0, Direction.WEST);
        // The start at (4, 0) sits between the walls at (3, 1) and (4, 3), directly above the
        // SOUTH conveyor at (4, 1).
        lb.setStart(4, 0);
        lb.addConveyor(4, 1, Direction.SOUTH);
        lb.addRotationConveyor(1, 2, Direction.SOUTH, Direction.EAST);
        lb.addConveyor(2, 2, Direction.EAST);
        lb.addConveyor(3, 2, Direction.EAST);
        lb.addRotationConveyor(4, 2, Direction.WEST, Direction.SOUTH);
        lb.addRotationConveyor(0, 4, Direction.EAST, Direction.SOUTH);
        lb.addConveyor(1, 4, Direction.WEST);
        lb.addConveyor(2, 4, Direction.WEST);
        lb.addConveyor(3, 4, Direction.WEST);
        lb.setFinish(0, 5);
        return board;
    }

    @Override
    public final Direction getStartDirection() {
        return Direction.NORTH;
    }

    @Override
    public int getMoveLimit() {
        return 1;
    }
    
    @Override
    public final int getTimeLimit() {
        return 10;
    }
    
    @Override
    public int getSolutionLength() {
        return 11;
    }
}
