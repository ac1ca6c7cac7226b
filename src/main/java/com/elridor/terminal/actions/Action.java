/*
 * Names the robot's moves: one forward step and four turns, each turn carrying its Rotation.
 */
package com.elridor.terminal.actions;

import com.elridor.terminal.board.Rotation;

public enum Action {
  
  /**
   * MOVE has no rotation; getRotation() returns null for it.
   */
  MOVE, TURN_CW(Rotation.CW), TURN_CCW(Rotation.CCW),
  TURN_REVERSE_CW(Rotation.REVERSE_CW), TURN_REVERSE_CCW(Rotation.REVERSE_CCW);
  
  private Rotation rotation;
  private int repeats;
  
  Action() {
    repeats = 1;
  }
  
  Action(Rotation rotation) {
    this.rotation = rotation;
  }
  
  /**
   * True only for MOVE: the turn constants never set repeats, so it stays 0.
   */
  public final boolean isRepeatable() {
    return repeats != 0;
  }
  
  public final Rotation getRotation() {
    return rotation;
  }
}
