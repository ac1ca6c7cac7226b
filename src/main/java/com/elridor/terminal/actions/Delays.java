/*
 * Stores the move and turn delays as shared static milliseconds, converted from seconds by the
 * setters.
 */
package com.elridor.terminal.actions;

/**
 * Holds the delays in milliseconds, set from seconds.
 */
public final class Delays {

  private static long moveDelay;
  private static long turnDelay;
  
  public static long getMoveDelay() {
    return Delays.moveDelay;
  }
  
  public static void setMoveDelay(float secs) {
    // The cast truncates: 0.75 seconds gives 750, and 0.0005 seconds gives 0.
    Delays.moveDelay = (long)(secs*1000);
  }
  
  public static long getTurnDelay() {
    return Delays.turnDelay;
  }
  
  public static void setTurnDelay(float secs) {
    Delays.turnDelay = (long)(secs*1000);
  }
}
