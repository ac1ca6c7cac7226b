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

    /**
     * No constructor is defined here, so this level keeps the four open-for-all card slots of 99
     * each from BaseLevel.
     */
    @Override
    protected final Board createBoard() {
        // The finish is at (4, 0) and the NoHelpTile at (4, 6), the reverse of the corners used in
        // LevelOne.
        Board board = new Board(5, 7);
        board.setTile(4, 6, new NoHelpTile());
        board.setTile(4, 0, new FinishTile());
        // Walls
        board.setWall(3, 5);
        board.setWall(3, 4);
        board.setWall(0, 0);
        board.setWall(0, 1);
        board.setWall(1, 0);
        board.setWall(2, 0);
        // Unlike setWall, which is given only a cell, addEdgeWall also takes a side, here SOUTH of
        // (4, 4).
        board.addEdgeWall(4, 4, Direction.SOUTH);
        // Conveyors
        board.setTile(2, 6, new ConveyorTile(Direction.SOUTH));
        board.setTile(2, 5, new ConveyorTile(Direction.SOUTH));
        board.setTile(0, 5, new ConveyorTile(Direction.SOUTH));
        board.setTile(0, 4, new ConveyorTile(Direction.SOUTH));
        // Rotation conveyors
        board.setTile(0, 3, new RotationConveyorTile(Direction.NORTH, Direction.EAST ));
        board.setTile(2, 3, new RotationConveyorTile(Direction.EAST,  Direction.NORTH));
        board.setTile(3, 3, new RotationConveyorTile(Direction.SOUTH, Direction.WEST ));
        // Conveyors
        board.setTile(3, 2, new ConveyorTile(Direction.NORTH));
        board.setTile(3, 1, new ConveyorTile(Direction.NORTH));
        board.setTile(3, 0, new ConveyorTile(Direction.NORTH));
        // Laser tower
        board.setTile(1, 4, new LaserTowerTile(Direction.EAST));
        // Shuttle
        board.addObject(new Shuttle(board, 1, 4, Direction.EAST));
        return board;
    }

    @Override
    public final Direction getStartDirection() {
        return Direction.WEST;
    }

    @Override
    public int getMoveLimit() {
        return 2;
    }
    
    @Override
    public int getTimeLimit() {
        return 10;
    }

    @Override
    public int getSolutionLength() {
        return 16;
    }
}
