package com.elridor.terminal.actions;

import com.elridor.terminal.levels.Level;

/**
 * Provides constants for a game.
 */
public interface LevelInfo {
  
  /**
   * The name of the game.
   */
  public String getName();
  
  /**
   * Minimum number of players.
   */
  public int getMinPlayers();
  
  /**
   * Same as {@link #getMinPlayers()} but for max players.
   */
  public int getMaxPlayers();
  
  /**
   * The levels of the game.
   */
  public Level[] getLevels();
}
