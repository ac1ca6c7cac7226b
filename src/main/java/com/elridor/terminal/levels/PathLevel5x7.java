package com.elridor.terminal.levels;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.Program;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.Rotation;

import java.util.ArrayList;

/**
 * Path: 5x7
 */
public final class PathLevel5x7 extends BaseLevel {

  /**
   * 99 works as a practically unlimited supply, while 0 takes reverse turns away completely.
   */
  public PathLevel5x7() {
    commands = new ArrayList<>();
    commands.add(new CardSlot(new Program(Action.MOVE), 99));
    commands.add(new CardSlot(new Program(Action.TURN_CCW), 99));
    commands.add(new CardSlot(new Program(Action.TURN_CW), 99));
    commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW), 0));
  }

  @Override
  protected Board createBoard() {
    // Here the voids are set before the builder is created, which differs from the other
    // levels.
    Board board = new Board(5, 7);

    // bottom row
    board.disableCell(1, 6);
    board.disableCell(2, 6);
    board.disableCell(3, 6);
    board.disableCell(4, 6);

    board.disableCell(4, 0);

    LevelBuilder builder = new LevelBuilder(board);

    builder.placeStart(1, 0);
    builder.placeSingleDamage(2, 0);

    // first row
    builder.placeRotationConveyor(0, 1, Direction.SOUTH, Direction.EAST);
    builder.placeConveyor(1, 1, Direction.EAST);
    // Spinners carry a Rotation instead of a Direction, with CW or CCW set separately for each
    // cell.
    builder.placeSpinner(2, 1, Rotation.CW);
    builder.placeRotationConveyor(3, 1, Direction.WEST, Direction.NORTH);
    board.addWall(1, 1, Direction.SOUTH);

    // second row
    builder.placeDoorSwitch(0, 2);
    builder.placeRotationConveyor(1, 2, Direction.WEST, Direction.NORTH);
    // There are five single-damage cells, at (2, 0), (2, 2), (2, 3), (4, 3) and (0, 6).
    builder.placeSingleDamage(2, 2);
    builder.placeConveyor(3, 2, Direction.NORTH);
    board.addWall(0, 2, Direction.SOUTH);
    board.addWall(1, 2, Direction.SOUTH);

    // third row
    builder.placeConveyor(0, 3, Direction.SOUTH);
    board.addWall(0, 3, Direction.EAST);
    builder.placeSpinner(1, 3, Rotation.CW);
    builder.placeSingleDamage(2, 3);
    builder.placeSpinner(3, 3, Rotation.CCW);
    builder.placeSingleDamage(4, 3);

    // fourth row
    builder.placeConveyor(0, 4, Direction.SOUTH);
    board.addWall(0, 4, Direction.EAST);
    builder.placeSpinner(4, 4, Rotation.CW);
    board.addWall(4, 4, Direction.SOUTH);
    // (4, 4) ends up with a spinner, a south wall and a door facing WEST that starts off.
    builder.placeDoor(4, 4, Direction.WEST, false);

    // fifth row
    builder.placeSpinner(0, 5, Rotation.CCW);
    builder.placeConveyor(1, 5, Direction.WEST);
    builder.placeConveyor(2, 5, Direction.WEST);
    builder.placeConveyor(3, 5, Direction.WEST);
    // This finish call comes before the wall on the same cell, so the west wall is added
    // after the finish.
    builder.placeFinish(4, 5);
    board.addWall(4, 5, Direction.WEST);

    // single-damage cell
    builder.placeSingleDamage(0, 6);

    return board;
  }

  @Override
  public int getMinNumberOfActions() {
    // With 99 cards of each type available, the solution length of 24 is what constrains the
    // player, not the card supply.
    return 24;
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
