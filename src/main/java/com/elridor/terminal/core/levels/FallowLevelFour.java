package com.elridor.terminal.core.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.levels.BaseLevel;
import com.elridor.terminal.levels.LevelBuilder;

/**
 * Largest level here, eight by nine, with two conveyor switches, three single-damage cells, five
 * door switches and a 58-step solution.
 */
public final class FallowLevelFour extends BaseLevel {

  public FallowLevelFour() {
  }

  @Override
  protected Board createBoard() {
    // Cells are (x, y) with x from 0 to 7 and y from 0 to 8. Every call below stays in that range.
    final Board board = new Board(8, 9);
    final LevelBuilder b = new LevelBuilder(board);

    b.placeStart(0, 5);
    
    b.placeFinish(6, 1);
    
    // Row 8 keeps only x = 2, 5, 6 and 7. Cell (2, 8) carries the south laser and a door.
    board.disableCell(0, 8);
    board.disableCell(1, 8);
    board.disableCell(3, 8);
    board.disableCell(4, 8);

    board.disableCell(0, 4);
    
    // With (6, 3) and (7, 3) disabled, (5, 3) gets an east wall and a single-damage cell.
    board.disableCell(6, 3);
    board.disableCell(7, 3);
    
    // Cell (1, 6) gets a north wall here and a south wall later; walls add up, so the cell ends up
    // with both.
    board.addWall(1, 6, Direction.NORTH);
    board.addWall(2, 7, Direction.EAST);
    board.addWall(4, 7, Direction.EAST);
    board.addWall(1, 3, Direction.NORTH);
    board.addWall(1, 6, Direction.SOUTH);
    board.addWall(1, 5, Direction.WEST);
    board.addWall(2, 5, Direction.EAST);
    board.addWall(2, 6, Direction.SOUTH);
    board.addWall(3, 5, Direction.SOUTH);
    board.addWall(4, 5, Direction.SOUTH);
    board.addWall(5, 5, Direction.SOUTH);
    board.addWall(2, 4, Direction.SOUTH);
    // Cell (5, 2) gets two walls as well; it ends up walled on the north and west.
    board.addWall(5, 2, Direction.NORTH);
    board.addWall(5, 2, Direction.WEST);
    board.addWall(5, 1, Direction.WEST);
    board.addWall(5, 3, Direction.EAST);
    
    b.placeLaser(2, 8, Direction.SOUTH);
    b.placeLaser(3, 7, Direction.EAST);
    b.placeLaser(0, 3, Direction.EAST);
    b.placeLaser(2, 0, Direction.EAST);
    
    // The door at (2, 8) shares its cell with the south laser tower placed above.
    b.placeDoor(2, 8, Direction.SOUTH, true);
    // Door at (2, 6) is placed before the conveyor on that cell.
    b.placeDoor(2, 6, Direction.EAST, false);
    // The door at (6, 4) shares its cell with the east conveyor placed below.
    b.placeDoor(6, 4, Direction.WEST, true);
    b.placeDoor(2, 3, Direction.EAST, true);
    // Two doors go on (4, 0); the second one, facing east with the flag false, is placed last.
    b.placeDoor(4, 0, Direction.WEST, true);
    b.placeDoor(4, 0, Direction.EAST, false);
    
    // Five door switches serve six doors, two of them on (4, 0).
    b.placeDoorSwitch(0, 6);
    b.placeDoorSwitch(3, 5);
    b.placeDoorSwitch(1, 4);
    b.placeDoorSwitch(4, 1);
    b.placeDoorSwitch(1, 1);
    
    b.placeConveyor(2, 6, Direction.EAST);
    b.placeConveyor(3, 6, Direction.EAST);
    b.placeConveyor(5, 6, Direction.EAST);
    b.placeConveyor(5, 4, Direction.EAST);
    b.placeConveyor(6, 4, Direction.EAST);
    b.placeConveyor(3, 4, Direction.SOUTH);
    b.placeConveyor(3, 1, Direction.SOUTH);
    
    b.placeConveyor(4, 3, Direction.EAST);
    b.placeRotationConveyor(4, 6, Direction.WEST, Direction.SOUTH);
    b.placeRotationConveyor(4, 4, Direction.SOUTH, Direction.EAST);
    b.placeRotationConveyor(3, 3, Direction.NORTH, Direction.EAST);
    b.placeRotationConveyor(1, 2, Direction.EAST, Direction.NORTH);
    
    b.placeConveyorSwitch(6, 7);
    // This conveyor switch is beside the start at (0, 5), and its cell has a west wall.
    b.placeConveyorSwitch(1, 5);
    b.placeSingleDamage(7, 6);
    b.placeSingleDamage(4, 5);
    b.placeSingleDamage(5, 3);
    return board;
  }

  @Override
  public int getHealthPoints() {
    return 3;
  }

  @Override
  public int getMinNumberOfActions() {
    // Kept in step with the layout above. Moving any piece can change the 58-step solution.
    return 58;
  }

  @Override
  public Direction getStartDirection() {
    return Direction.NORTH;
  }

  @Override
  public int getRounds() {
    return 15;
  }

}
