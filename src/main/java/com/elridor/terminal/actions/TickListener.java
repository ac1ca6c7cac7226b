package com.elridor.terminal.actions;

/**
 * Listens to each time the engine executes a phase.
 */
public interface TickListener {

  /**
   * Called before each phase executes.
   * @param ticks The current time in milliseconds. 
   */
  public void onTick(long ticks);
}
