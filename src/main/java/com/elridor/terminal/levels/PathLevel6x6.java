package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

/**
 * 6x6
 */
public final class PathLevel6x6 extends BaseLevel {

  @Override
  protected Board createBoard() {
    // All voids are set on the board before the builder exists; everything after that goes
    // through the builder or the board.
    Board board = new Board(6, 6);

    board.disableCell(0, 0);
    board.disableCell(2, 0);
    board.disableCell(3, 0);
    board.disableCell(4, 0);

    board.disableCell(0, 5);
    board.disableCell(5, 5);

    LevelBuilder builder = new LevelBuilder(board);

    builder.placeDoorSwitch(1, 0);
    builder.placeLaser(5, 0, Direction.NORTH);

    builder.placeStart(0, 1);
    builder.placeConveyor(3, 1, Direction.EAST);
    builder.placeDoorSwitch(4, 1);

    // (5, 1) has no laser tower placed on it before this door, unlike (3, 2) and (3, 3).
    builder.placeDoor(5, 1, Direction.SOUTH, true);
    board.addWall(0, 1, Direction.EAST);

    builder.placeDoorSwitch(0, 2);
    builder.placeLaser(3, 2, Direction.EAST);
    // Cell (3, 2) is an east laser tower with a door and also gets a SOUTH wall further down.
    builder.placeDoor(3, 2, Direction.EAST, true);
    board.addWall(0, 2, Direction.EAST);
    board.addWall(3, 2, Direction.SOUTH);
    board.addWall(4, 2, Direction.SOUTH);

    builder.placeLaser(3, 3, Direction.EAST);
    builder.placeDoorSwitch(5, 3);
    builder.placeDoor(1, 3, Direction.SOUTH, true);
    // On row 3, the doors start in different states: some true and some false.
    builder.placeDoor(3, 3, Direction.EAST, false);
    builder.placeDoor(4, 3, Direction.EAST, true);
    builder.placeDoor(5, 3, Direction.SOUTH, false);
    board.addWall(0, 3, Direction.EAST);

    builder.placeLaser(5, 4, Direction.WEST);
    builder.placeDoor(4, 4, Direction.EAST, false);
    board.addWall(2, 4, Direction.EAST);

    builder.placeLaser(1, 5, Direction.SOUTH);
    builder.placeLaser(2, 5, Direction.SOUTH);
    builder.placeFinish(4, 5);
    // The two south laser towers on row 5 have doors that start in opposite states.
    builder.placeDoor(1, 5, Direction.SOUTH, false);
    builder.placeDoor(2, 5, Direction.SOUTH, true);
    board.addWall(4, 5, Direction.SOUTH);

    return board;
  }

  @Override
  public int getMinNumberOfActions() {
    // A 36-card solution must fit within 8 rounds, with 2 health points.
    return 36;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.NORTH;
  }

  @Override
  public int getRounds() {
    return 8;
  }

  @Override
  public int getHealthPoints() {
    return 2;
  }

}
