package com.elridor.terminal.core.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.levels.BaseLevel;
import com.elridor.terminal.levels.LevelBuilder;

/**
 * Two-row board whose spinners on column 2 both rotate counter-clockwise, while the one at (5, 0)
 * rotates clockwise.
 */
public final class TutorialLevelOne extends BaseLevel {

  public TutorialLevelOne() {
  }

  @Override
  protected Board createBoard() {
    // Cells are (x, y) with x from 0 to 6 and y equal to 0 or 1.
    final Board board = new Board(7, 2);
    final LevelBuilder b = new LevelBuilder(board);
    
    b.placeStart(0, 0);
    b.placeSpinner(2, 0, Rotation.CCW);
    b.placeConveyorSwitch(3, 0);
    b.placeSpinner(5, 0, Rotation.CW);
    b.placeFinish(6, 0);
    
    b.placeSpinner(2, 1, Rotation.CCW);
    // Only the lower row has a conveyor; a conveyor switch is placed in the upper row between the
    // spinners.
    b.placeConveyor(4, 1, Direction.SOUTH);
    
    return board;
  }

  /**
   * getMinNumberOfActions is not overridden here, so the BaseLevel value applies.
   */
  @Override
  public int getHealthPoints() {
    return 3;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.EAST;
  }

  @Override
  public int getRounds() {
    return 15;
  }

}
