package com.elridor.terminal.actions;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.levels.BaseLevel;
import com.elridor.terminal.levels.Level;
import com.elridor.terminal.levels.LevelBuilder;

import java.util.function.BiConsumer;

/**
 * Test helper: joins a level, its GameEngine, TurnController and an eight-card BoundedQueue as
 * StageActivity does, and plays card programs on the calling thread with zero delays.
 */
public final class GameRun {
  private static final String CARDS = "MLRU";
  private static final Action[] ACTIONS = { Action.MOVE, Action.TURN_CCW, Action.TURN_CW,
      Action.TURN_REVERSE_CW };

  public final Level level;
  public final GameEngine engine;
  public final TurnController controller;

  public GameRun(Level level) {
    // Zero delays let play() run the phases straight through without waiting.
    Delays.setMoveDelay(0);
    Delays.setTurnDelay(0);
    this.level = level;
    BoundedQueue queue = new BoundedQueue(8);
    level.resetBoard();
    engine = new GameEngine(level, queue);
    engine.init();
    controller = new TurnController(queue, level);
    // The listener is added before CHOOSE_CARDS is set, so the controller sees the first state
    // change.
    engine.addStateListener(controller);
    engine.setState(GameState.CHOOSE_CARDS);
  }

  /**
   * Plays the cards (M move, L and R quarter turns, U reverse turn), eight a round, as long as
   * the level goes on.
   */
  public GameState play(String program) {
    int i = 0;
    // Play stops once the level ends, even with cards left; any remaining cards are never played.
    while (i < program.length() && engine.isChoosingCards()) {
      // At most eight cards a round, the size of the queue. For example, a program of 17 cards
      // plays rounds of 8, 8 and 1.
      for (int n = 0; n < 8 && i < program.length(); n++, i++) {
        // False when no slot can take the card; the run fails here rather than play a shorter
        // program.
        if (!controller.tryPlayCard(slot(program.charAt(i)))) {
          throw new IllegalStateException("no card left for " + program.charAt(i) + " at " + i);
        }
      }
      engine.setState(GameState.EXECUTE_ACTIONS);
      // Phases run on this thread until the engine leaves the executing states.
      while (engine.getState().isExecuting()) {
        engine.runPhases();
      }
    }
    return engine.getState();
  }

  public Robot robot() {
    return engine.getRobot();
  }

  private int slot(char card) {
    // A character outside "MLRU" gives index -1 and an ArrayIndexOutOfBoundsException.
    Action action = ACTIONS[CARDS.indexOf(card)];
    CardSlot[] slots = controller.getSlots();
    for (int i = 0; i < slots.length; i++) {
      // A card is matched only by its first action; the first matching slot is played.
      if (slots[i].getCard().getActions()[0] == action) {
        return i;
      }
    }
    throw new IllegalArgumentException("no slot for " + card);
  }

  /**
   * A level of the given size with the default cards, built by tiles; the start is placed by the
   * caller (LevelBuilder.placeStart).
   */
  public static Level level(final int width, final int height, final Direction start,
      final int lives, final int rounds, final BiConsumer<Board, LevelBuilder> tiles) {
    return new BaseLevel() {
      @Override
      protected Board createBoard() {
        Board board = new Board(width, height);
        // The tiles callback gets a fresh LevelBuilder each time the board is created.
        tiles.accept(board, new LevelBuilder(board));
        return board;
      }

      @Override
      public Direction getStartDirection() {
        return start;
      }

      @Override
      public int getHealthPoints() {
        return lives;
      }

      @Override
      public int getRounds() {
        return rounds;
      }
    };
  }
}
