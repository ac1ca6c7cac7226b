/*
 * Builds a 5-by-6 board of disabled cells and conveyors, with a start at (4, 0) and a finish at
 * (0, 5). The player faces NORTH with one health point, ten rounds and a minimum of 11 actions.
 * With no constructor here, the command list is BaseLevel's 99-of-each default.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * Level five.
 */
public final class LevelFive extends BaseLevel {

    @Override
    protected final Board createBoard() {
        // Coordinates below use a first value of 0 to 4 and a second of 0 to 5, matching the 5 and
        // 6 given.
        Board board = new Board(5, 6);
        // Walls
        board.disableCell(0, 0);
        board.disableCell(0, 1);
        board.disableCell(2, 1);
        board.disableCell(3, 1);
        board.disableCell(0, 2);
        board.disableCell(4, 3);
        board.disableCell(4, 4);
        board.disableCell(1, 5);
        board.disableCell(2, 5);
        board.disableCell(3, 5);
        board.disableCell(4, 5);
        // Conveyors, start and finish
        LevelBuilder lb = new LevelBuilder(board);
        // Row 2 runs EAST from the rotation conveyor at (1, 2) through (3, 2) to the rotation
        // conveyor at (4, 2), and row 4 runs WEST from (3, 4) toward the one at (0, 4).
        lb.placeRotationConveyor(1, 0, Direction.EAST, Direction.NORTH);
        lb.placeConveyor(2, 0, Direction.WEST);
        lb.placeStart(4, 0);
        lb.placeConveyor(4, 1, Direction.SOUTH);
        lb.placeRotationConveyor(1, 2, Direction.SOUTH, Direction.EAST);
        lb.placeConveyor(2, 2, Direction.EAST);
        lb.placeConveyor(3, 2, Direction.EAST);
        lb.placeRotationConveyor(4, 2, Direction.WEST, Direction.SOUTH);
        lb.placeRotationConveyor(0, 4, Direction.EAST, Direction.SOUTH);
        lb.placeConveyor(1, 4, Direction.WEST);
        lb.placeConveyor(2, 4, Direction.WEST);
        lb.placeConveyor(3, 4, Direction.WEST);
        lb.placeFinish(0, 5);
        return board;
    }

    @Override
    public final Direction getStartDirection() {
        return Direction.NORTH;
    }

    @Override
    public int getHealthPoints() {
        return 1;
    }
    
    @Override
    public final int getRounds() {
        return 10;
    }
    
    @Override
    public int getMinNumberOfActions() {
        return 11;
    }
}
