package com.elridor.terminal.core.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.levels.BaseLevel;
import com.elridor.terminal.levels.LevelBuilder;

/**
 * Five by five board with blocked corners; the tight limit of 8 rounds comes with a 25-step
 * solution.
 */
public final class TutorialLevelFive extends BaseLevel {

  public TutorialLevelFive() {
  }

  @Override
  protected Board createBoard() {
    final Board board = new Board(5, 5);
    final LevelBuilder b = new LevelBuilder(board);
    // Nine cells are disabled, leaving 16 usable cells on the five by five board.
    board.disableCell(0, 0);
    board.disableCell(4, 0);
    board.disableCell(0, 1);
    board.disableCell(4, 1);
    board.disableCell(0, 2);
    board.disableCell(0, 4);
    board.disableCell(1, 4);
    board.disableCell(2, 4);
    board.disableCell(4, 4);

    b.placeDoorSwitch(2, 0);
    b.placeStart(1, 1);
    // The start at (1, 1) also gets a door on the same cell.
    b.placeDoor(1, 1, Direction.SOUTH, false);
    // With one health point, this single-damage cell sits next to the start at (1, 1).
    b.placeSingleDamage(2, 1);
    b.placeConveyor(3, 1, Direction.SOUTH);

    board.addWall(3, 2, Direction.EAST);

    // Three door switches, at (2, 0), (0, 3) and (4, 3), serve four doors.
    b.placeDoorSwitch(0, 3);
    b.placeDoorSwitch(4, 3);
    b.placeDoor(2, 3, Direction.SOUTH, false);
    b.placeDoor(3, 3, Direction.EAST, false);

    b.placeFinish(3, 4);
    // Door on the finish cell (3, 4) is the only one in this level created with the last flag
    // true.
    b.placeDoor(3, 4, Direction.SOUTH, true);

    board.addWall(1, 3, Direction.SOUTH);
    board.addWall(3, 3, Direction.SOUTH);

    return board;
  }

  @Override
  public int getHealthPoints() {
    return 1;
  }

  @Override
  public int getMinNumberOfActions() {
    return 25;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.NORTH;
  }

  @Override
  public int getRounds() {
    return 8;
  }

}
