/*
 * Plays tiny levels through GameRun and checks where each tile leaves the robot. The tiles tested
 * are a conveyor, a bending conveyor, a spinner, a door with its switch and a conveyor switch.
 * Each level places the start at (0,0), and each check compares position and facing after a short
 * program.
 */
package com.elridor.terminal.engine.tile;

import static org.junit.Assert.assertEquals;

import com.elridor.terminal.actions.GameRun;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.Rotation;

import org.junit.Test;

/**
 * The tiles acting on the robot, played through the engine.
 */
public class TilesTest {

  /**
   * The messages name the failing coordinate, so an x failure and a y failure can be told apart.
   */
  private static void assertAt(GameRun run, int x, int y, Direction facing) {
    assertEquals("x", x, run.robot().getX());
    assertEquals("y", y, run.robot().getY());
    assertEquals(facing, run.robot().getFacing());
  }

  @Test
  public void conveyorCarriesTheRobotAfterItsMove() {
    GameRun run = new GameRun(GameRun.level(1, 4, Direction.NORTH, 1, 5,
        (board, tiles) -> { tiles.placeStart(0, 0); tiles.placeConveyor(0, 1, Direction.NORTH); }));

    run.play("M");
    // After its own move to (0,1), the north belt carries the robot one field on, and its facing
    // is unchanged.
    assertAt(run, 0, 2, Direction.NORTH);
  }

  @Test
  public void rotationConveyorTurnsTheRobotWithTheBend() {
    GameRun run = new GameRun(GameRun.level(2, 2, Direction.NORTH, 1, 5, (board, tiles) -> {
      tiles.placeStart(0, 0);
      tiles.placeRotationConveyor(0, 1, Direction.SOUTH, Direction.EAST);
    }));

    run.play("M");
    // The bend carries the robot from (0,1) to (1,1) and turns it east with the belt.
    assertAt(run, 1, 1, Direction.EAST);
  }

  @Test
  public void spinnerTurnsTheRobot() {
    GameRun run = new GameRun(GameRun.level(1, 2, Direction.NORTH, 1, 5,
        (board, tiles) -> { tiles.placeStart(0, 0); tiles.placeSpinner(0, 1, Rotation.CW); }));

    run.play("M");
    // The clockwise spinner turns north to east without moving the robot off (0,1).
    assertAt(run, 0, 1, Direction.EAST);
  }

  @Test
  public void doorOpensOnlyOnceTheSwitchIsEntered() {
    GameRun run = new GameRun(GameRun.level(2, 2, Direction.EAST, 1, 5, (board, tiles) -> {
      tiles.placeStart(0, 0);
      tiles.placeDoor(0, 0, Direction.EAST, false);
      tiles.placeDoorSwitch(0, 1);
    }));

    run.play("M");
    // The closed door on the east side of (0,0) blocks the move.
    assertAt(run, 0, 0, Direction.EAST);
    // L faces north, M enters the switch at (0,1), U faces south, M returns to (0,0), L faces
    // east, and M passes the opened door to (1,0).
    run.play("LMUMLM");
    assertAt(run, 1, 0, Direction.EAST);
  }

  @Test
  public void conveyorSwitchReversesTheBelts() {
    // Entering the switch turns the belt at (1, 1) west, so it carries the robot back onto the
    // switch instead of on to the east.
    GameRun run = new GameRun(GameRun.level(3, 2, Direction.NORTH, 1, 5, (board, tiles) -> {
      tiles.placeStart(0, 0);
      tiles.placeConveyorSwitch(0, 1);
      tiles.placeConveyor(1, 1, Direction.EAST);
    }));

    run.play("MRM");
    assertAt(run, 0, 1, Direction.EAST);
  }
}
