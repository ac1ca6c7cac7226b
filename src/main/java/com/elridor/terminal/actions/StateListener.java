package com.elridor.terminal.actions;

/**
 * Listens to state-changes.
 */
public interface StateListener {
  
  /**
   * This is called on the listener when the GameState changes and passes
   * the old and the new state.
   * @param oldstate the old state that was the previous
   * @param newstate the state where it goes to
   */
  public void onStateChanged(GameState oldstate, GameState newstate);
}
