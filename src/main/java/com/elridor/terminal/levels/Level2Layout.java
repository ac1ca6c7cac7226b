package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.Rotation;

/**
 * A 5 by 10 board whose outer columns 0 and 4 are void except at rows 3 and 6, where conveyors
 * enter from the sides.
 */
public final class Level2Layout extends BaseLevel {

  @Override
  protected final Board createBoard() {
    final Board board = new Board(5, 10);

    //place all the voids
    board.disableCell(0, 0);
    board.disableCell(0, 1);
    board.disableCell(0, 2);
    board.disableCell(0, 4);
    board.disableCell(0, 5);
    board.disableCell(0, 7);
    board.disableCell(0, 8);
    board.disableCell(0, 9);
    
    board.disableCell(4, 0);
    board.disableCell(4, 1);
    board.disableCell(4, 2);
    board.disableCell(4, 4);
    board.disableCell(4, 5);
    board.disableCell(4, 7);
    board.disableCell(4, 8);
    board.disableCell(4, 9);
    
    LevelBuilder lb = new LevelBuilder(board);
    
    //place the finish, the start and the door
    lb.placeFinish(1, 0);
    lb.placeStart(2, 0);
    // The door shares the cell (1,0) with the finish, so it is placed after the finish.
    lb.placeDoor(1, 0, Direction.EAST, false);
    // This wall is added last, on top of whatever the builder calls before it placed on
    // (1,0).
    board.addWall(1, 0, Direction.NORTH);
    
    lb.placeSingleDamage(1, 1);
    lb.placeConveyor(2, 1, Direction.NORTH);
    lb.placeSingleDamage(3, 1);
    
    lb.placeConveyor(1, 2, Direction.NORTH);
    lb.placeSpinner(2, 2, Rotation.CCW);
    lb.placeConveyor(3, 2, Direction.NORTH);
    
    // This laser tower sits at (0,3), one of the gaps left open in the void column.
    lb.placeLaser(0, 3, Direction.EAST);
    
    lb.placeConveyor(1, 3, Direction.NORTH);
    lb.placeConveyor(2, 3, Direction.NORTH);
    lb.placeConveyor(3, 3, Direction.NORTH);
    
    board.addWall(2, 3, Direction.EAST);
    
    lb.placeConveyor(1, 4, Direction.NORTH);
    lb.placeConveyor(2, 4, Direction.NORTH);
    lb.placeConveyor(3, 4, Direction.NORTH);
    
    lb.placeConveyor(1, 5, Direction.NORTH);
    lb.placeConveyor(2, 5, Direction.NORTH);
    lb.placeConveyor(3, 5, Direction.NORTH);
    
    lb.placeConveyor(1, 6, Direction.NORTH);
    lb.placeConveyor(2, 6, Direction.NORTH);
    lb.placeConveyor(3, 6, Direction.NORTH);
    
    lb.placeLaser(4, 6, Direction.WEST);
    
    board.addWall(1, 6, Direction.EAST);
    
    lb.placeConveyor(1, 7, Direction.NORTH);
    lb.placeSpinner(2, 7, Rotation.CCW);
    lb.placeConveyor(3, 7, Direction.NORTH);
    
    lb.placeSingleDamage(1, 8);
    lb.placeConveyor(2, 8, Direction.NORTH);
    lb.placeSingleDamage(3, 8);
    
    //place the conveyor switch and the door switch
    lb.placeConveyorSwitch(1, 9);
    lb.placeDoorSwitch(3, 9);
    
    return board;
  }

  @Override
  public final int getMinNumberOfActions() {
    return 28;
  }
  
  @Override
  public final int getHealthPoints() {
    return 2;
  }
  
  @Override
  public final int getRounds() {
    return 10;
  }
  
  @Override
  public final Direction getStartDirection() {
    return Direction.NORTH;
  }
}
