package com.elridor.terminal.levels;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.Program;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;

import java.util.ArrayList;

/**
 * 5x5, 8 MOVE, 2 Turn CCW, 2 Turn CW, 2 Turn CW+REV
 */
public final class PathLevel5x5 extends BaseLevel {

  /**
   * Offers 8 MOVE, 2 TURN_CCW, 2 TURN_CW and 2 TURN_REVERSE_CW cards, 14 in all, which leaves room
   * for the 12-step solution.
   */
  public PathLevel5x5() {
    commands = new ArrayList<>();
    commands.add(new CardSlot(new Program(Action.MOVE), 8));
    commands.add(new CardSlot(new Program(Action.TURN_CCW), 2));
    commands.add(new CardSlot(new Program(Action.TURN_CW), 2));
    commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW), 2));
  }

  @Override
  protected Board createBoard() {
    // Coordinates are given as (column, row), so cells run from 0 to 4 on both axes.
    Board board = new Board(5, 5);
    LevelBuilder builder = new LevelBuilder(board);

    builder.placeStart(1, 0);
    builder.placeFinish(0, 4);

    builder.placeConveyor(0, 1, Direction.EAST);

    builder.placeRotationConveyor(0, 3, Direction.SOUTH, Direction.EAST);

    builder.placeRotationConveyor(1, 1, Direction.SOUTH, Direction.EAST);
    builder.placeRotationConveyor(2, 1, Direction.SOUTH, Direction.EAST);
    builder.placeRotationConveyor(3, 0, Direction.EAST, Direction.NORTH);
    builder.placeConveyor(2, 3, Direction.NORTH);
    builder.placeConveyor(3, 1, Direction.NORTH);
    builder.placeConveyor(3, 2, Direction.NORTH);
    builder.placeConveyor(3, 3, Direction.NORTH);

    builder.placeRotationConveyor(4, 1, Direction.WEST, Direction.SOUTH);

    builder.placeLaser(2, 2, Direction.EAST);

	// single-damage cell
    builder.placeSingleDamage(3, 4);
    builder.placeDoorSwitch(4, 0);

    // Cell (2, 2) already holds an east laser tower, so this door acts on a tile that is already a
    // laser tower.
    builder.placeDoor(2, 2, Direction.EAST, true);

	// Two addWall calls on the same cell give it walls on two sides, which is the pattern the
	// 8x8 level labels a wall pair.
	board.addWall(1, 2, Direction.NORTH);
	board.addWall(1, 2, Direction.EAST);
	board.addWall(2, 1, Direction.NORTH);
	board.addWall(2, 3, Direction.WEST);
	board.addWall(4, 1, Direction.NORTH);
	board.addWall(2, 0, Direction.EAST);
    
    return board;
  }

  @Override
  public int getMinNumberOfActions() {
    // Counts the cards in one solution; it must stay within the 14 cards the constructor hands
    // out.
    return 12;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.NORTH;
  }

  @Override
  public int getRounds() {
    return 6;
  }

  @Override
  public int getHealthPoints() {
    // Only one health point, so the first damage ends the run, for instance on the single-damage
    // cell at (3, 4).
    return 1;
  }

}
