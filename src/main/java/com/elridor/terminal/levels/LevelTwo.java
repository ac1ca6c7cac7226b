/*
 * Builds a 5-by-7 board with conveyors, rotation conveyors, disabled cells, a wall, a finish at
 * (4, 0), a laser tower and a shuttle. The player starts facing WEST with two health points, ten
 * rounds and a minimum of 16 actions, and keeps BaseLevel's default 99-of-each card list. The
 * shuttle is not put into a cell with place but registered on the board through addMoveListener.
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

/**
 * The level with a shuttle and a laser tower.
 */

public final class LevelTwo extends BaseLevel {

    @Override
    protected final Board createBoard() {
        Board board = new Board(5, 7);
        board.place(4, 6, new NoHelpTile());
        board.place(4, 0, new FinishTile());
        // Walls
        board.disableCell(3, 5);
        board.disableCell(3, 4);
        board.disableCell(0, 0);
        board.disableCell(0, 1);
        board.disableCell(1, 0);
        board.disableCell(2, 0);
        // Unlike disableCell, given only a cell, addWall also takes a side, here SOUTH of
        // (4, 4).
        board.addWall(4, 4, Direction.SOUTH);
        // Conveyors
        board.place(2, 6, new ConveyorTile(Direction.SOUTH));
        board.place(2, 5, new ConveyorTile(Direction.SOUTH));
        board.place(0, 5, new ConveyorTile(Direction.SOUTH));
        board.place(0, 4, new ConveyorTile(Direction.SOUTH));
        // Rotation conveyors
        board.place(0, 3, new RotationConveyorTile(Direction.NORTH, Direction.EAST ));
        board.place(2, 3, new RotationConveyorTile(Direction.EAST,  Direction.NORTH));
        board.place(3, 3, new RotationConveyorTile(Direction.SOUTH, Direction.WEST ));
        // Conveyors
        board.place(3, 2, new ConveyorTile(Direction.NORTH));
        board.place(3, 1, new ConveyorTile(Direction.NORTH));
        board.place(3, 0, new ConveyorTile(Direction.NORTH));
        // Laser tower
        board.place(1, 4, new LaserTowerTile(Direction.EAST));
        // Shuttle
        board.addMoveListener(new Shuttle(board, 1, 4, Direction.EAST));
        return board;
    }

    @Override
    public final Direction getStartDirection() {
        return Direction.WEST;
    }

    @Override
    public int getHealthPoints() {
        return 2;
    }
    
    @Override
    public int getRounds() {
        return 10;
    }

    @Override
    public int getMinNumberOfActions() {
        return 16;
    }
}
