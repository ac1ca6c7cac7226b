package com.elridor.terminal.actions;

/**
 * The states the game-engine may be in. After a terminal state the engine
 * executes no more phases.
 */
public enum GameState {

  /**
   * A terminal state stops runPhases from running any further phases in that pass.
   */
  PRELUDE(false), EXECUTE_ACTIONS(false), CHOOSE_CARDS(false), PAUSED(true), PROT_ON_FINISH(true), PROT_DEAD(true), ROUNDS_ELAPSED(true);
  
  private final boolean terminal;
  
  private GameState(boolean terminal) {
    this.terminal = terminal;
  }
  
  public final boolean isTerminal() {
    return terminal;
  }
  
  /**
   * @return whether the engine is executing the actions or choosing the cards.
   */
  public final boolean isPlaying() {
    // PRELUDE and every terminal state count as not playing.
    return EXECUTE_ACTIONS.equals(this) || CHOOSE_CARDS.equals(this);
  }

  /**
   * @return whether the engine is currently executing the actions.
   */
  public final boolean isExecuting() {
    return EXECUTE_ACTIONS.equals(this);
  }
}
