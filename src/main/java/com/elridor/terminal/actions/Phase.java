package com.elridor.terminal.actions;

/**
 * A phase that the engine executes each time it runs its phases.
 */
public interface Phase {

  /**
   * Executes the phase.
   */
  public void execute();
  
  
  /**
   * @return The next state to which the engine should set after the
   *         execute() is run. If the state is a terminal state 
   *         ({@link GameState#isTerminal()}) then no more phases will be
   *         executed.
   */
  public GameState getNextState();
}
