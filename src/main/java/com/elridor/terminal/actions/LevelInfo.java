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
   * Drawable id of the background behind the name on the level select screen.
   */
  public int getLSBackground();
  
  /**
   * Background colour of the stage, as 0xRRGGBB.
   */
  public int getBackgroundColor();
  
  /**
   * The levels of the game.
   */
  public Level[] getLevels();
}
