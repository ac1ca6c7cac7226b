package com.elridor.terminal.actions;

/**
 * A program that contains an array of actions.
 */
public final class Program {

  private final Action[] actions;

  public Program(Action... actions) {
    // The varargs array is kept as given, so later writes to it show up here.
    this.actions = actions;
  }
  
  public final Action[] getActions() {
    return actions;
  }
}
