package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * A 7 by 7 board with a grid of voids at odd x and odd y, separating the cells into lanes.
 */
public final class Level3Layout extends BaseLevel {

  @Override
  protected final Board createBoard() {
    final Board board = new Board(7, 7);
    
    LevelBuilder lb = new LevelBuilder(board);
    
    //place the voids
    board.disableCell(1, 1);
    board.disableCell(3, 1);
    board.disableCell(5, 1);
    
    board.disableCell(1, 3);
    board.disableCell(3, 3);
    board.disableCell(5, 3);
    
    board.disableCell(1, 5);
    board.disableCell(3, 5);
    board.disableCell(5, 5);
    
    lb.placeStart(0, 0);
    
    lb.placeConveyor(3, 0, Direction.EAST);
    lb.placeConveyor(4, 0, Direction.EAST);
    
    lb.placeFinish(6, 0);
    
    // The door goes on (0,0), which already holds the start, so the start has to be placed first.
    lb.placeDoor(0, 0, Direction.EAST, false);
    lb.placeDoorSwitch(2, 1);
    
    lb.placeRotationConveyor(2, 2, Direction.EAST, Direction.NORTH);
    lb.placeRotationConveyor(4, 2, Direction.NORTH, Direction.WEST);
    
    lb.placeLaser(1, 4, Direction.EAST);
    
    // This door shares (1,4) with the laser tower placed just above it.
    lb.placeDoor(1, 4, Direction.EAST, false);
    
    lb.placeRotationConveyor(6, 4, Direction.NORTH, Direction.WEST);
    lb.placeDoor(4, 4, Direction.SOUTH, false);
    
    lb.placeConveyor(0, 5, Direction.SOUTH);
    lb.placeLaser(4, 5, Direction.SOUTH);
    
    lb.placeDoorSwitch(6, 5);
    
    lb.placeRotationConveyor(0, 6, Direction.EAST, Direction.SOUTH);
    lb.placeConveyor(1, 6, Direction.WEST);
    
    return board;
  }

  @Override
  public final int getMinNumberOfActions() {
    return 40;
  }
  
  @Override
  public final int getHealthPoints() {
    // With 1 health point the robot starts with one life, so a single damage kills it.
    return 1;
  }
  
  @Override
  public final int getRounds() {
    return 8;
  }
  
  @Override
  public final Direction getStartDirection() {
    return Direction.NORTH;
  }
}
