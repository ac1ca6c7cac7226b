package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * Path: 7x9
 */
public final class PathLevel7x9 extends BaseLevel {

  @Override
  protected Board createBoard() {
    // The board is 7 columns wide and 9 rows tall; the coordinates passed below use (column, row).
    Board board = new Board(7, 9);
    LevelBuilder builder = new LevelBuilder(board);

    // rotation conveyor
    builder.placeRotationConveyor(0, 0, Direction.EAST, Direction.NORTH);
    builder.placeConveyor(1, 0, Direction.WEST);
    // (1, 0) is a conveyor that also gets a wall, so the two share one cell.
    board.addWall(1, 0, Direction.NORTH);

    board.addWall(2, 0, Direction.NORTH);

    // right side
    board.disableCell(5, 0);
    board.disableCell(6, 0);

    builder.placeConveyor(0, 1, Direction.NORTH);
    // start
    builder.placeStart(1, 1);
    builder.placeConveyor(5, 1, Direction.WEST);
    builder.placeDoorSwitch(6, 1);

    board.addWall(1, 1, Direction.WEST);
    board.addWall(1, 1, Direction.NORTH);
    board.addWall(2, 1, Direction.EAST);

    builder.placeConveyor(0, 2, Direction.NORTH);
    builder.placeConveyor(2, 2, Direction.EAST);
    builder.placeRotationConveyor(3, 2, Direction.WEST, Direction.NORTH);
    builder.placeConveyor(5, 2, Direction.EAST);
    // This conveyor switch at (6, 2) has a north wall added to it next.
    builder.placeConveyorSwitch(6, 2);

    board.addWall(6, 2, Direction.NORTH);

    // laser tower and door on right side
    builder.placeLaser(5, 3, Direction.WEST);
    // The door is set up on the same cell and in the same direction as the laser tower before it,
    // starting true; (3, 7) further down does the same but starts false.
    builder.placeDoor(5, 3, Direction.WEST, true);
    board.addWall(1, 3, Direction.NORTH);

    board.addWall(3, 3, Direction.NORTH);
    board.addWall(4, 3, Direction.NORTH);

    // right side
    board.disableCell(6, 3);

    builder.placeDoorSwitch(0, 4);
    // middle conveyor switch
    builder.placeConveyorSwitch(3, 4);
    board.addWall(0, 4, Direction.NORTH);
    board.addWall(0, 4, Direction.EAST);
    board.addWall(2, 4, Direction.NORTH);
    // wall pair
    board.addWall(3, 4, Direction.NORTH);
    board.addWall(3, 4, Direction.EAST);

    builder.placeConveyor(1, 4, Direction.NORTH);

    // right side
    board.disableCell(5, 4);
    board.disableCell(6, 4);

    builder.placeConveyor(1, 5, Direction.NORTH);
    // middle conveyor switch
    builder.placeConveyorSwitch(4, 5);
    // right side
    board.disableCell(5, 5);
    board.disableCell(6, 5);

    builder.placeConveyor(1, 6, Direction.NORTH);

    builder.placeConveyor(3, 6, Direction.EAST);
    // middle door switch
    builder.placeDoorSwitch(4, 6);
    // right side
    board.disableCell(5, 6);
    board.disableCell(6, 6);

    builder.placeConveyor(1, 7, Direction.NORTH);

    builder.placeLaser(3, 7, Direction.WEST);
    builder.placeDoor(3, 7, Direction.WEST, false);
    // right side
    board.disableCell(5, 7);
    board.disableCell(6, 7);

    // bottom row
    builder.placeFinish(1, 8);
    board.disableCell(0, 8);
    board.disableCell(2, 8);
    board.disableCell(3, 8);
    board.disableCell(4, 8);
    board.disableCell(5, 8);
    board.disableCell(6, 8);

    return board;
  }

  @Override
  public int getMinNumberOfActions() {
    return 45;
  }

  @Override
  public Direction getStartDirection() {
    // This is the only level here that starts facing EAST; the others start facing NORTH.
    return Direction.EAST;
  }

  @Override
  public int getRounds() {
    return 9;
  }

  @Override
  public int getHealthPoints() {
    return 2;
  }

}
