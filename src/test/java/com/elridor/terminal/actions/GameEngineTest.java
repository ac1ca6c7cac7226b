/*
 * Drives GameEngine through GameRun on a tiny level per test. Each test checks the state its
 * program ends in, and where it matters the robot's place, facing or lives.
 */
package com.elridor.terminal.actions;

import static org.junit.Assert.assertEquals;

import com.elridor.terminal.board.Direction;

import org.junit.Test;

public class GameEngineTest {

  @Test
  public void playedCardsMoveAndTurnTheRobot() {
    GameRun run = new GameRun(GameRun.level(3, 3, Direction.NORTH, 1, 5,
        (board, tiles) -> { tiles.placeStart(0, 0); tiles.placeFinish(2, 2); }));

    // M goes north to (0,1), R faces east, M reaches (1,1) and U reverses to west; no end
    // condition is met, so the run waits for cards again.
    assertEquals(GameState.CHOOSE_CARDS, run.play("MRMU"));
    assertEquals(1, run.robot().getX());
    assertEquals(1, run.robot().getY());
    assertEquals(Direction.WEST, run.robot().getFacing());
  }

  @Test
  public void reachingTheFinishEndsTheLevel() {
    GameRun run = new GameRun(GameRun.level(1, 3, Direction.NORTH, 1, 5,
        (board, tiles) -> { tiles.placeStart(0, 0); tiles.placeFinish(0, 2); }));

    assertEquals(GameState.PROT_ON_FINISH, run.play("MM"));
  }

  @Test
  public void losingAllHealthEndsTheLevel() {
    GameRun run = new GameRun(GameRun.level(1, 3, Direction.NORTH, 1, 5, (board, tiles) -> {
      tiles.placeStart(0, 0);
      tiles.placeSingleDamage(0, 1);
      tiles.placeFinish(0, 2);
    }));

    // The single-damage tile at (0,1) takes the robot's only life.
    assertEquals(GameState.PROT_DEAD, run.play("M"));
    assertEquals(0, run.robot().getLives());
  }

  @Test
  public void usingUpAllRoundsEndsTheLevel() {
    GameRun run = new GameRun(GameRun.level(1, 3, Direction.NORTH, 1, 1,
        (board, tiles) -> { tiles.placeStart(0, 0); tiles.placeFinish(0, 2); }));

    // With one round allowed, one move leaves the robot short of the finish at (0,2).
    assertEquals(GameState.ROUNDS_ELAPSED, run.play("M"));
  }
}
