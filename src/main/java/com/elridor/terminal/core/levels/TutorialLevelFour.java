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
 * Offers four command cards with 99 uses each, so in practice the count never runs out here.
 */
public final class TutorialLevelFour extends BaseLevel {

  public TutorialLevelFour() {
    // These are the same four cards as TutorialLevelThree, 99 uses each, in a separate list;
    // changing one leaves the other as is.
    commands = new ArrayList<CardSlot>();
    commands.add(new CardSlot(new Program(Action.MOVE), 99));
    commands.add(new CardSlot(new Program(Action.TURN_CCW), 99));
    commands.add(new CardSlot(new Program(Action.TURN_CW), 99));
    commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW), 99));
  }

  @Override
  protected Board createBoard() {
    // Board is four columns by five rows; the solution length is 14 and the robot has two health
    // points.
    final Board board = new Board(4, 5);
    final LevelBuilder b = new LevelBuilder(board);

    b.placeStart(2, 0);

    b.placeFinish(1, 4);
    // The laser at (0, 3) faces east along row 3, where (2, 3) has an east wall.
    b.placeLaser(0, 3, Direction.EAST);

    // This single-damage cell is next to the start at (2, 0).
    b.placeSingleDamage(2, 1);

    board.addWall(2, 3, Direction.EAST);
    // Cell (2, 0) already holds the start; this puts a wall on that start cell's east side.
    board.addWall(2, 0, Direction.EAST);

    return board;
  }

  @Override
  public int getHealthPoints() {
    return 2;
  }

  @Override
  public int getMinNumberOfActions() {
    return 14;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.NORTH;
  }

  @Override
  public int getRounds() {
    return 10;
  }

}
