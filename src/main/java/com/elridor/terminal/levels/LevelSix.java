package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * Level Six.
 */
public final class LevelSix extends BaseLevel {

    @Override
    protected final Board createBoard() {
        Board board = new Board(5, 7);
        LevelBuilder lb = new LevelBuilder(board);
        // In this level, walls and edge walls are set on the board directly, while the builder
        // places the holes, obstacles, start and finish.
        board.setWall(2, 0);
        lb.setFinish(4, 0);
        lb.addObstacle(1, 1);
        // The EAST edge wall of obstacle (1, 1) borders the hole at (2, 1).
        board.addEdgeWall(1, 1, Direction.EAST);
        // Holes fill x 2 to 4 on rows 1 to 3, a block of nine cells.
        lb.addHole(2, 1);
        lb.addHole(3, 1);
        lb.addHole(4, 1);
        lb.addHole(2, 2);
        lb.addHole(3, 2);
        lb.addHole(4, 2);
        lb.addObstacle(1, 3);
        lb.addHole(2, 3);
        lb.addHole(3, 3);
        lb.addHole(4, 3);
        board.setWall(0, 4);
        lb.addObstacle(2, 4);
        board.setWall(0, 5);
        lb.setStart(1, 5);
        lb.addObstacle(3, 5);
        board.addEdgeWall(3, 5, Direction.NORTH);
        board.setWall(0, 6);
        board.setWall(1, 6);
        return board;
    }

    @Override
    public final Direction getStartDirection() {
        return Direction.SOUTH;
    }

    @Override
    public int getMoveLimit() {
        // No getSolutionLength override here, so this level reports the BaseLevel default of 0.
        return 1;
    }
    
    @Override
    public final int getTimeLimit() {
        return 15;
    }
}
