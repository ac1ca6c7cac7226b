package com.elridor.terminal.levels;

import com.elridor.terminal.blocks.Shuttle;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.engine.tile.ConveyorTile;
import com.elridor.terminal.engine.tile.FinishTile;
import com.elridor.terminal.engine.tile.LaserTowerTile;
import com.elridor.terminal.engine.tile.NoHelpTile;
import com.elridor.terminal.engine.tile.RotationConveyorTile;

/**
 * Board layout for level one: a robot start on the NoHelpTile, conveyors, rotating conveyors and
 * two laser towers that each carry a shuttle.
 */
public final class Level1Layout extends BaseLevel {

  @Override
  protected final Board createBoard() {
    final Board board = new Board(8, 8);

    //place the start and the finish tiles
    board.place(7, 7, new NoHelpTile());
    // The engine places the robot on the first NoHelpTile it finds, so (7,7) is the start cell;
    // the finish lies at (4,7).
    board.place(4, 7, new FinishTile());
    board.addWall(4, 7, Direction.EAST);

    //set the walls
    board.addWall(4, 6, Direction.EAST);
    // Walls on one cell add up rather than replace each other, so (4,6) has EAST and SOUTH walls.
    board.addWall(4, 6, Direction.SOUTH);
    board.addWall(3, 6, Direction.SOUTH);
    board.addWall(2, 6, Direction.SOUTH);
    
    board.addWall(1, 5, Direction.EAST);
    board.addWall(1, 4, Direction.EAST);
    // As with (4,6), both calls count and (1,4) has EAST and SOUTH walls.
    board.addWall(1, 4, Direction.SOUTH);
    
    board.addWall(0, 3, Direction.EAST);
    
    board.addWall(2, 4, Direction.SOUTH);
    board.addWall(3, 4, Direction.SOUTH);
    
    board.addWall(4, 3, Direction.EAST);
    board.addWall(4, 2, Direction.EAST);

    //place the conveyors
    board.place(5, 6, new ConveyorTile(Direction.SOUTH));
    board.place(5, 5, new ConveyorTile(Direction.SOUTH));

    // A rotating conveyor takes two directions, here NORTH and EAST, unlike the single direction
    // of a plain conveyor.
    board.place(5, 4, new RotationConveyorTile(Direction.NORTH,
        Direction.EAST));

    board.place(6, 4, new RotationConveyorTile(Direction.WEST,
        Direction.SOUTH));

    board.place(0, 4, new ConveyorTile(Direction.NORTH));
    board.place(0, 5, new ConveyorTile(Direction.NORTH));
    board.place(0, 6, new ConveyorTile(Direction.NORTH));

    board.place(1, 2, new ConveyorTile(Direction.EAST));
    board.place(2, 2, new ConveyorTile(Direction.EAST));
    board.place(3, 2, new ConveyorTile(Direction.EAST));
    board.place(4, 2, new ConveyorTile(Direction.EAST));

    board.place(2, 1, new ConveyorTile(Direction.EAST));
    board.place(3, 1, new ConveyorTile(Direction.EAST));
    board.place(4, 1, new ConveyorTile(Direction.EAST));
    board.place(5, 1, new ConveyorTile(Direction.EAST));

    board.place(4, 0, new ConveyorTile(Direction.EAST));
    board.place(5, 0, new ConveyorTile(Direction.EAST));

    //place the laser towers and the shuttles
    board.place(5, 3, new LaserTowerTile(Direction.EAST));
    // Each shuttle is built on the same cell and with the same direction as its laser tower, so
    // the two must be kept in step.
    board.addMoveListener(new Shuttle(board, 5, 3, Direction.EAST));

    board.place(2, 7, new LaserTowerTile(Direction.WEST));
    board.addMoveListener(new Shuttle(board, 2, 7, Direction.WEST));
    
    return board;
  }

  @Override
  public final int getMinNumberOfActions() {
    // These four values are read by the engine: getHealthPoints gives the robot's starting lives
    // and getRounds gives the number of rounds.
    return 32;
  }
  
  @Override
  public final int getHealthPoints() {
    return 2;
  }
  
  @Override
  public final int getRounds() {
    return 12;
  }

  @Override
  public final Direction getStartDirection() {
    return Direction.SOUTH;
  }
}
