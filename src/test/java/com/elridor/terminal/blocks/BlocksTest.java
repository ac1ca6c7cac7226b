/*
 * Plays move cards on narrow levels to see how a turret, a hole and a pushed block change the
 * outcome.
 */
package com.elridor.terminal.blocks;

import static org.junit.Assert.assertEquals;

import com.elridor.terminal.actions.GameRun;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.board.Direction;

import org.junit.Test;

/**
 * Turrets, holes and movable blocks, played through the engine.
 */
public class BlocksTest {

  @Test
  public void turretHitsTheRobotInItsLine() {
    GameRun run = new GameRun(GameRun.level(1, 3, Direction.NORTH, 2, 5,
        (board, tiles) -> { tiles.placeStart(0, 0); tiles.placeLaser(0, 2, Direction.SOUTH); }));

    // The robot starts with 2 lives; the beam running south from (0,2) hits it at (0,1), leaving
    // 1, and play goes on.
    assertEquals(GameState.CHOOSE_CARDS, run.play("M"));
    assertEquals(1, run.robot().getLives());
  }

  @Test
  public void holeSwallowsTheRobot() {
    GameRun run = new GameRun(GameRun.level(1, 2, Direction.NORTH, 3, 5,
        (board, tiles) -> { tiles.placeStart(0, 0); tiles.placeHole(0, 1); }));

    // Three lives do not help, since the hole ends the level at once.
    assertEquals(GameState.PROT_DEAD, run.play("M"));
  }

  @Test
  public void pushedBlockFillsTheHole() {
    GameRun run = new GameRun(GameRun.level(1, 4, Direction.NORTH, 1, 5, (board, tiles) -> {
      tiles.placeStart(0, 0);
      tiles.placeMovableBlock(0, 1);
      tiles.placeHole(0, 2);
      tiles.placeFinish(0, 3);
    }));

    // The first M pushes the block into the hole at (0,2); the next two cross it to the finish at
    // (0,3).
    assertEquals(GameState.PROT_ON_FINISH, run.play("MMM"));
  }
}
