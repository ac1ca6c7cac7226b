package com.elridor.terminal.core.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.levels.BaseLevel;
import com.elridor.terminal.levels.LevelBuilder;

/**
 * Eight by five board where rotation conveyors and conveyors form a loop through rows 1 to 3
 * around the start at (3, 1).
 */
public final class FallowLevelThree extends BaseLevel {

  public FallowLevelThree() {
  }

  @Override
  protected Board createBoard() {
    // Cells are (x, y) with x from 0 to 7 and y from 0 to 4.
    final Board board = new Board(8, 5);
    final LevelBuilder b = new LevelBuilder(board);

    b.placeStart(3, 1);
    b.placeFinish(1, 2);
    
    b.placeRotationConveyor(3, 3, Direction.EAST, Direction.SOUTH);
    b.placeConveyor(4, 3, Direction.WEST);
    b.placeConveyor(5, 3, Direction.WEST);
    b.placeRotationConveyor(6, 3, Direction.SOUTH, Direction.WEST);
    b.placeRotationConveyor(6, 2, Direction.WEST, Direction.NORTH);
    b.placeConveyor(6, 1, Direction.EAST);
    b.placeRotationConveyor(5, 1, Direction.SOUTH, Direction.EAST);
    // The conveyors west of the start lead into the rotation conveyors at (0, 1) and (0, 3).
    b.placeConveyor(2, 1, Direction.WEST);
    b.placeConveyor(1, 1, Direction.WEST);
    b.placeConveyor(1, 3, Direction.WEST);
    b.placeRotationConveyor(0, 1, Direction.EAST, Direction.NORTH);
    b.placeRotationConveyor(0, 3, Direction.EAST, Direction.SOUTH);
    
    // The three laser towers in row 4 each get a door facing south with the flag true, placed
    // further below.
    b.placeLaser(1, 4, Direction.SOUTH);
    b.placeLaser(2, 4, Direction.SOUTH);
    b.placeLaser(6, 4, Direction.SOUTH);
    
    // Six single-damage cells, against two health points.
    b.placeSingleDamage(0, 2);
    b.placeSingleDamage(1, 0);
    b.placeSingleDamage(2, 0);
    b.placeSingleDamage(4, 2);
    b.placeSingleDamage(5, 2);
    b.placeSingleDamage(5, 0);
    
    // Conveyor switch (0, 0) lies beside the single-damage cells at (1, 0) and (0, 2).
    b.placeConveyorSwitch(0, 0);
    b.placeConveyorSwitch(3, 0);
    
    // The door switch at (5, 4) is the only usable row-4 cell without a laser. Cells (0, 4), (3,
    // 4), (4, 4) and (7, 4) are disabled below.
    b.placeDoorSwitch(5, 4);
    b.placeDoor(1, 4, Direction.SOUTH, true);
    b.placeDoor(2, 4, Direction.SOUTH, true);
    b.placeDoor(6, 4, Direction.SOUTH, true);
    
    // The finish at (1, 2) gets a wall on its east side.
    board.addWall(1, 2, Direction.EAST);
    // Cell (3, 0) already holds a conveyor switch; this puts a wall on its east side.
    board.addWall(3, 0, Direction.EAST);
    
    board.disableCell(0, 4);
    board.disableCell(3, 4);
    board.disableCell(4, 4);
    board.disableCell(7, 4);
    return board;
  }

  @Override
  public int getHealthPoints() {
    return 2;
  }

  @Override
  public int getMinNumberOfActions() {
    return 32;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.WEST;
  }

  @Override
  public int getRounds() {
    return 8;
  }

}
