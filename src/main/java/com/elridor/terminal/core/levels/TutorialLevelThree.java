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
 * Offers the same four command cards as TutorialLevelFour, each with 99 uses.
 */
public final class TutorialLevelThree extends BaseLevel {

  public TutorialLevelThree() {
    // These are the same four cards as TutorialLevelFour, built as a separate list.
    commands = new ArrayList<CardSlot>();
    commands.add(new CardSlot(new Program(Action.MOVE), 99));
    commands.add(new CardSlot(new Program(Action.TURN_CCW), 99));
    commands.add(new CardSlot(new Program(Action.TURN_CW), 99));
    commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW), 99));
  }

  @Override
  protected Board createBoard() {
    // Cells are (x, y) with x from 0 to 4 and y from 0 to 3.
    final Board board = new Board(5, 4);
    final LevelBuilder b = new LevelBuilder(board);
    b.placeStart(4, 0);
    
    b.placeFinish(0, 3);
    // Rotation conveyors sit at opposite ends: (4, 2) links south and west, and (0, 1) links east
    // and north.
    b.placeRotationConveyor(4, 2, Direction.SOUTH, Direction.WEST);
    b.placeRotationConveyor(0, 1, Direction.EAST, Direction.NORTH);
    b.placeConveyor(2, 2, Direction.EAST);
    b.placeConveyor(1, 1, Direction.WEST);
    
    // Walls go on the east side of (3, 1), (1, 2) and (1, 3). Cell (1, 3) is next to the finish at
    // (0, 3).
    board.addWall(3, 1, Direction.EAST);
    board.addWall(1, 2, Direction.EAST);
    board.addWall(1, 3, Direction.EAST);
    // Conveyor at (1, 1) was placed facing west; this call then adds a wall on that cell's
    // north side.
    board.addWall(1, 1, Direction.NORTH);
    
    // Row 0 is blocked except the start at (4, 0), and (4, 3) is blocked as well.
    board.disableCell(0, 0);
    board.disableCell(1, 0);
    board.disableCell(2, 0);
    board.disableCell(3, 0);
    board.disableCell(4, 3);
   
    return board;
  }

  @Override
  public int getHealthPoints() {
    return 1;
  }

  @Override
  public int getMinNumberOfActions() {
    // The solution is 9 steps, with 10 rounds and 1 health point.
    return 9;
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
