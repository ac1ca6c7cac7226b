package com.elridor.terminal.actions;

/**
 * Counts the rounds that are left. Whenever a round is complete the
 * {@link #decrement()} method should be called.
 */
public final class Counter {

  private int state;

  /**
   * Creates the counter with the number of rounds it allows.
   * 
   * @param state
   *          the number of rounds
   */
  public Counter(int state) {
    this.state = state;
  }
  
  /**
   * @return the current count.
   */
  public final int getValue() {
    return state;
  }
  
  /**
   * Called when a round is complete.
   */
  public final void decrement() {
    // No lower bound is enforced: the value can drop to zero or below, and callers must check it.
    state--;
  }
}
