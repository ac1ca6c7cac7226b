/*
 * Builds a 5-by-7 board with a 3-by-3 field of holes covering (2..4, 1..3), movable blocks, two
 * walls, a start at (1, 5) and a finish at (4, 0) next to the hole at (4, 1). The player faces
 * SOUTH with one health point and fifteen rounds, using BaseLevel's default cards.
 */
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
        board.disableCell(2, 0);
        lb.placeFinish(4, 0);
        lb.placeMovableBlock(1, 1);
        // The wall is on the EAST side of the block cell (1, 1), which borders the hole at (2, 1).
        board.addWall(1, 1, Direction.EAST);
        lb.placeHole(2, 1);
        lb.placeHole(3, 1);
        lb.placeHole(4, 1);
        lb.placeHole(2, 2);
        lb.placeHole(3, 2);
        lb.placeHole(4, 2);
        lb.placeMovableBlock(1, 3);
        lb.placeHole(2, 3);
        lb.placeHole(3, 3);
        lb.placeHole(4, 3);
        board.disableCell(0, 4);
        lb.placeMovableBlock(2, 4);
        board.disableCell(0, 5);
        lb.placeStart(1, 5);
        lb.placeMovableBlock(3, 5);
        board.addWall(3, 5, Direction.NORTH);
        board.disableCell(0, 6);
        board.disableCell(1, 6);
        return board;
    }

    @Override
    public final Direction getStartDirection() {
        return Direction.SOUTH;
    }

    @Override
    public int getHealthPoints() {
        // No getMinNumberOfActions override here, so this level reports the BaseLevel default of 0.
        return 1;
    }
    
    @Override
    public final int getRounds() {
        return 15;
    }
}
