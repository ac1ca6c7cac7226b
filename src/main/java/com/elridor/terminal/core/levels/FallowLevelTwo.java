package com.elridor.terminal.core.levels;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.Program;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.levels.BaseLevel;
import com.elridor.terminal.levels.LevelBuilder;
import java.util.ArrayList;

/**
 * Gives each card only 10 uses, unlike the 99 uses in TutorialLevelFour and TutorialLevelThree,
 * so the total number of card plays is limited.
 */
public final class FallowLevelTwo extends BaseLevel {

  /**
   * Four cards of 10 uses allow at most 40 plays, against a 15-step solution.
   */
  public FallowLevelTwo() {

    commands = new ArrayList<CardSlot>();
    commands.add(new CardSlot(new Program(Action.MOVE), 10));
    commands.add(new CardSlot(new Program(Action.TURN_CCW), 10));
    commands.add(new CardSlot(new Program(Action.TURN_CW), 10));
    commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW), 10));
  }

  @Override
  protected Board createBoard() {
    // Cells are (x, y) with x and y from 0 to 4.
    final Board board = new Board(5, 5);
    final LevelBuilder b = new LevelBuilder(board);
    
    b.placeStart(3, 0);
    b.placeFinish(1, 4);
    // Column 1 is a chain of rotation conveyors from row 1 to row 3, and (1, 1) also gets a door.
    b.placeRotationConveyor(1, 1, Direction.EAST, Direction.NORTH);
    b.placeRotationConveyor(1, 2, Direction.SOUTH, Direction.EAST);
    b.placeRotationConveyor(1, 3, Direction.SOUTH, Direction.EAST);
    
    // Row 3 runs east from (2, 3) to the single-damage cell at (4, 3). Row 4 runs from (2, 4) to
    // the rotation conveyor at (3, 4), beside the conveyor switch at (4, 4).
    b.placeConveyor(2, 1, Direction.WEST);
    b.placeConveyor(2, 3, Direction.EAST);
    b.placeConveyor(2, 4, Direction.EAST);
    b.placeRotationConveyor(3, 1, Direction.SOUTH, Direction.WEST);
    b.placeConveyor(3, 3, Direction.EAST);
    b.placeRotationConveyor(3, 4, Direction.SOUTH, Direction.EAST);
    
    b.placeSingleDamage(0, 1);
    b.placeSingleDamage(2, 2);
    b.placeSingleDamage(4, 3);
    b.placeConveyorSwitch(4, 4);
    
    b.placeDoorSwitch(1, 0);
    // Door placed on the rotation conveyor cell (1, 1), with the door switch at (1, 0) next to it.
    b.placeDoor(1, 1, Direction.NORTH, false);
    
    // Cell (3, 0) already holds the start; this puts a wall on that start's west side.
    board.addWall(3, 0, Direction.WEST);
    
    // Column 0 keeps only rows 0 and 1, and column 4 only rows 3 and 4, leaving 19 usable cells.
    board.disableCell(0, 2);
    board.disableCell(0, 3);
    board.disableCell(0, 4);
    
    board.disableCell(4, 0);
    board.disableCell(4, 1);
    board.disableCell(4, 2);
    return board;
  }

  @Override
  public int getHealthPoints() {
    return 3;
  }

  @Override
  public int getMinNumberOfActions() {
    return 15;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.NORTH;
  }

  @Override
  public int getRounds() {
    // 5 rounds are the fewest in these levels, although the solution runs to 15 steps.
    return 5;
  }

}
