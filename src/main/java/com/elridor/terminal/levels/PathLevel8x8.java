package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * Path: 8x8
 */
public final class PathLevel8x8 extends BaseLevel {

  @Override
  protected Board createBoard() {
    // This is the largest square board, with columns and rows running from 0 to 7.
    Board board = new Board(8, 8);
    LevelBuilder builder = new LevelBuilder(board);

    builder.placeStart(4, 4);
    // The builder puts the finish at (0, 6), while the void section below calls the board directly.
    builder.placeFinish(0, 6);
    // voids
    board.disableCell(0, 0);
    board.disableCell(0, 1);
    board.disableCell(0, 2);
    board.disableCell(0, 3);
    board.disableCell(1, 0);
    board.disableCell(1, 1);
    board.disableCell(1, 2);
    board.disableCell(1, 3);
    board.disableCell(2, 0);
    board.disableCell(2, 1);
    board.disableCell(4, 0);
    board.disableCell(5, 0);
    board.disableCell(6, 0);
    board.disableCell(7, 0);
    
    // wall pairs
    board.addWall(2, 3, Direction.EAST);
    // Cells given two walls, such as (4, 4) with SOUTH and WEST, form the wall pairs
    // named in the section comment.
    board.addWall(4, 4, Direction.SOUTH);
	board.addWall(4, 4, Direction.WEST);
    board.addWall(5, 4, Direction.EAST);
	board.addWall(5, 4, Direction.SOUTH);
    board.addWall(2, 5, Direction.WEST);
    board.addWall(4, 5, Direction.NORTH);
    board.addWall(5, 5, Direction.NORTH);
	board.addWall(5, 5, Direction.EAST);
    board.addWall(4, 6, Direction.EAST);

    board.addWall(1, 7, Direction.EAST);
    
    // laser towers
    builder.placeLaser(2, 7, Direction.EAST);
    builder.placeLaser(5, 3, Direction.WEST);
    
    // doors and a door switch
    builder.placeDoor(1, 6, Direction.EAST, false);
    builder.placeDoor(1, 4, Direction.EAST, false);
    builder.placeDoor(4, 3, Direction.EAST, true);
    builder.placeDoor(4, 7, Direction.EAST, true);
    builder.placeDoorSwitch(6, 6);
    
    // conveyors
    builder.placeConveyor(2, 2, Direction.EAST);
    builder.placeConveyor(3, 4, Direction.SOUTH);
    builder.placeConveyor(3, 3, Direction.SOUTH);
    builder.placeConveyor(3, 1, Direction.NORTH);
    builder.placeConveyor(4, 5, Direction.WEST);
    builder.placeConveyor(6, 1, Direction.NORTH);
    builder.placeConveyor(6, 2, Direction.NORTH);
    builder.placeConveyor(7, 2, Direction.NORTH);
    builder.placeConveyor(7, 3, Direction.NORTH);
    builder.placeConveyor(7, 4, Direction.NORTH);
    builder.placeConveyor(7, 5, Direction.NORTH);
    builder.placeConveyor(7, 6, Direction.NORTH);
    
    // rotation conveyors
    builder.placeRotationConveyor(3, 5, Direction.EAST, Direction.SOUTH);
    builder.placeRotationConveyor(3, 2, Direction.SOUTH, Direction.EAST);
    builder.placeRotationConveyor(4, 2, Direction.WEST, Direction.NORTH);
    
    // (4, 3) also gets a door, so this cell holds both a door and a conveyor switch.
    builder.placeConveyorSwitch(3, 0);
    builder.placeConveyorSwitch(4, 3);
    builder.placeConveyorSwitch(7, 7);
    
    // single-damage cells
    builder.placeSingleDamage(2, 5);
    builder.placeSingleDamage(4, 1);
    builder.placeSingleDamage(6, 3);
    builder.placeSingleDamage(6, 4);
    builder.placeSingleDamage(6, 5);
    builder.placeSingleDamage(7, 1);
    
    return board;
  }

  @Override
  public int getMinNumberOfActions() {
    // At 49 this solution is the longest among these levels, which fits the 15 rounds and 3 health
    // points.
    return 49;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.NORTH;
  }

  @Override
  public int getRounds() {
    return 15;
  }

  @Override
  public int getHealthPoints() {
    return 3;
  }

}
