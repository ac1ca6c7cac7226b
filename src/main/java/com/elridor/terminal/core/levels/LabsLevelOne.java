package com.elridor.terminal.core.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.levels.BaseLevel;
import com.elridor.terminal.levels.LevelBuilder;

/**
 * Level layout of nine columns by five rows, with one health point, the robot starting facing
 * south, and 20 rounds.
 */
public final class LabsLevelOne extends BaseLevel {

  public LabsLevelOne() {
  }

  @Override
  protected Board createBoard() {
    final Board board = new Board(9, 5);
    final LevelBuilder b = new LevelBuilder(board);
    // Row 0 keeps only x = 1 to 3.
    board.disableCell(0, 0);
    board.disableCell(4, 0);
    board.disableCell(5, 0);
    board.disableCell(6, 0);
    board.disableCell(7, 0);
    board.disableCell(8, 0);

    b.placeMovableBlock(2, 1);
    b.placeLaser(6, 1, Direction.NORTH);
    b.placeHole(7, 1);
    // Column 8 keeps only this finish at (8, 1). Column 7 has holes in rows 1 to 3.
    b.placeFinish(8, 1);

    b.placeMovableBlock(1, 2);
    b.placeMovableBlock(3, 2);
    b.placeConveyor(4, 2, Direction.EAST);
    b.placeConveyor(5, 2, Direction.EAST);
    b.placeConveyor(6, 2, Direction.EAST);
    // Cell (5, 2) already got a conveyor on the line above, so this door is laid onto the same
    // cell.
    b.placeDoor(5, 2, Direction.EAST, false);
    b.placeHole(7, 2);
    board.disableCell(8, 2);

    b.placeDoorSwitch(1, 3);
    b.placeMovableBlock(2, 3);
    // Puts a wall on cell (3, 3) without placing any piece there.
    board.addWall(3, 3, Direction.EAST);
    b.placeHole(7, 3);
    board.disableCell(8, 3);

    board.disableCell(0, 4);
    // The start has disabled cells beside it at (4, 4) and (5, 4).
    b.placeStart(3, 4);
    board.disableCell(4, 4);
    board.disableCell(5, 4);
    board.disableCell(8, 4);

    return board;
  }

  /**
   * getMinNumberOfActions is not overridden here, so the BaseLevel value applies.
   */
  @Override
  public int getHealthPoints() {
    return 1;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.SOUTH;
  }

  @Override
  public int getRounds() {
    return 20;
  }

}
