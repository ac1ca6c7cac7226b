package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * Level seven.
 */
public final class LevelSeven extends BaseLevel {

    @Override
    public final Direction getStartDirection() {
        return Direction.EAST;
    }

    @Override
    protected final Board createBoard() {
        // The board is 6 by 5; the walls at x = 5 are on the last column.
        Board board = new Board(6, 5);
        LevelBuilder lb = new LevelBuilder(board);
        lb.placeStart(0, 0);
        board.disableCell(5, 0);
        lb.placeMovableBlock(1, 1);
        lb.placeMovableBlock(3, 1);
        board.disableCell(5, 1);
        lb.placeMovableBlock(0, 2);
        // Cell (1, 2) receives both a door switch and an obstacle, and cell (2, 3) receives both
        // a trap and an obstacle.
        lb.placeDoorSwitch(1, 2);
        lb.placeMovableBlock(1, 2);
        lb.placeMovableBlock(2, 2);
        // Repeats the wall at (5, 0) already set above; no wall is set at (5, 2).
        board.disableCell(5, 0);
        lb.placeTrap(2, 3);
        lb.placeMovableBlock(2, 3);
        lb.placeMovableBlock(3, 3);
        board.disableCell(5, 3);
        lb.placeMovableBlock(2, 4);
        // Cell (4, 4) holds a WEST conveyor and an EAST-facing door, and sits next to the finish
        // at (5, 4).
        lb.placeConveyor(4, 4, Direction.WEST);
        lb.placeDoor(4, 4, Direction.EAST, false);
        lb.placeFinish(5, 4);
        return board;
    }

    @Override
    public int getHealthPoints() {
        return 1;
    }
    
    @Override
    public final int getRounds() {
        return 9;
    }
}
