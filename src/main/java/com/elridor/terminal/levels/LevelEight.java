/*
 * Builds a 7-by-6 board of movable blocks, walls, conveyors, lasers, a start and a finish. The
 * player starts facing SOUTH with one health point and five rounds. No constructor is declared, so
 * the command list is BaseLevel's default of 99 of each card, and the minimum action count stays
 * at BaseLevel's 0. createBoard is reached only through the inherited getBoard, which builds the
 * board once and then calls updateCells on it.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

public final class LevelEight extends BaseLevel {

    @Override
    protected final Board createBoard() {
        // Every first coordinate below is 0 to 6 and every second one 0 to 5, matching the 7 and 6
        // passed here.
        Board board = new Board(7, 6);
        LevelBuilder lb = new LevelBuilder(board);
        lb.placeMovableBlock(1, 0);
        lb.placeMovableBlock(3, 0);
        lb.placeFinish(6, 0);
        board.addWall(5, 1, Direction.EAST);
        lb.placeConveyor(6, 1, Direction.SOUTH);
        lb.placeConveyor(0, 2, Direction.NORTH);
        lb.placeMovableBlock(1, 2);
        board.addWall(2, 2, Direction.SOUTH);
        lb.placeMovableBlock(3, 2);
        lb.placeMovableBlock(4, 2);
        lb.placeLaser(5, 2, Direction.SOUTH);
        board.addWall(4, 2, Direction.SOUTH);
        board.addWall(5, 2, Direction.EAST);
        lb.placeConveyor(6, 2, Direction.SOUTH);
        lb.placeConveyor(0, 3, Direction.NORTH);
        board.addWall(1, 3, Direction.WEST);
        board.addWall(1, 3, Direction.NORTH);
        lb.placeStart(1, 3);
        board.addWall(2, 3, Direction.NORTH);
        board.addWall(3, 3, Direction.NORTH);
        board.addWall(4, 3, Direction.NORTH);
        board.addWall(5, 3, Direction.NORTH);
        board.addWall(5, 3, Direction.EAST);
        lb.placeConveyor(6, 3, Direction.SOUTH);
        lb.placeRotationConveyor(0, 4, Direction.SOUTH, Direction.EAST);
        lb.placeConveyor(1, 4, Direction.EAST);
        lb.placeConveyor(2, 4, Direction.EAST);
        lb.placeConveyor(3, 4, Direction.EAST);
        lb.placeConveyor(4, 4, Direction.EAST);
        lb.placeConveyor(5, 4, Direction.EAST);
        lb.placeRotationConveyor(6, 4, Direction.WEST, Direction.SOUTH);
        // Row 5 is disabled except (3, 5), which holds a SOUTH laser instead.
        board.disableCell(0, 5);
        board.disableCell(1, 5);
        board.disableCell(2, 5);
        lb.placeLaser(3, 5, Direction.SOUTH);
        board.disableCell(4, 5);
        board.disableCell(5, 5);
        board.disableCell(6, 5);
        return board;
    }

    @Override
    public final Direction getStartDirection() {
        return Direction.SOUTH;
    }

    @Override
    public int getHealthPoints() {
        return 1;
    }
    
    @Override
    public final int getRounds() {
        return 5;
    }
}
