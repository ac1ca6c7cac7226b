package com.elridor.terminal.actions;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Cell;
import com.elridor.terminal.engine.TerminalException;
import com.elridor.terminal.levels.Level;
import com.elridor.terminal.engine.tile.NoHelpTile;
import com.elridor.terminal.turn.stats.TurnStats;
import com.elridor.terminal.turn.step.BroadcastStep;
import com.elridor.terminal.turn.step.ExecuteRoundStep;
import com.elridor.terminal.turn.step.MoveStep;
import com.elridor.terminal.turn.step.ResultCheckStep;
import com.elridor.terminal.turn.step.RoundEndStep;

import java.util.ArrayList;

/**
 * The game engine that runs the phases of a level and keeps the state of the game.
 */
public final class GameEngine {

  private Counter counter;
  private final BoundedQueue queue;
  private final Level level;

  private ArrayList stateListeners;
  private ArrayList tickListeners;

  private Robot robot;
  private TurnStats dealer;
  private GameState state;
  private Phase[] phases;
  private Phase currentPhase;
  
  /**
   * Creates the engine with a description around the level.
   */
  public GameEngine(Level level, BoundedQueue queue) {
    this.level = level;
    this.queue = queue;
  }
  /**
   * Internal method for setting the state and notifying its listeners. This only
   * notifies the listeners when the state is not the same and not null.
   */
  private void changeState(final GameState newState) {
    // This requires state to be set already, so changeState must not run before init().
    if (newState != null && !state.equals(newState)) {
      final GameState oldState = state;
      state = newState;
      
      final int count = stateListeners.size();
      for (int i=0; i<count; i++) {
        ((StateListener) stateListeners.get(i)).onStateChanged(oldState, newState);
      }
    }
  }
  
  /**
   * Executes all phases managed by this manager once and when it executed a terminal
   * phase, then it stops.
   */
  public final void runPhases() {
    // While cards are being chosen this does nothing, so the phases wait until the state leaves
    // CHOOSE_CARDS.
    if (isChoosingCards()) {
      return;
    }
    
    for (int i=0; i<phases.length; i++) {
      currentPhase = phases[i];
      // The next state is read before execute() runs, so a phase's target state is fixed before
      // the phase itself executes.
      final GameState nextstate = currentPhase.getNextState();
      
      //inform the tick listeners
      final long currentTime = System.currentTimeMillis();
      for (int j=0, count=tickListeners.size(); j < count; j++) {
        ((TickListener) tickListeners.get(j)).onTick(currentTime);
      }
      
      //execute the phase
      currentPhase.execute();
      
      //change the state after execution
      changeState(nextstate);
      
      //if null or non-terminal state then continue
      if (nextstate == null || !nextstate.isTerminal()) {
        continue;
      } else {
        break;
      }
    }
    
    // currentPhase is non-null only while the phases run.
    currentPhase = null;
  }
  
  /**
   * Adds a state-listener that is notified on state-changes.
   */
  public final void addStateListener(final StateListener listener) {
    // The listener lists are created in init(), so adding a listener before init() throws
    // NullPointerException.
    stateListeners.add(listener);
  }
  
  /**
   * Adds a tick-listener to listen on updates.
   */
  public final void addTickListener(TickListener listener) {
    tickListeners.add(listener);
  }
  
  /**
   * Sets the game-state accordingly and notifies any listeners (on {@link #init()} the 
   * state is already PRELUDE).
   */
  public final void setState(GameState state) {
    if (state == null) {
      // This exception is created but never thrown; a null state then falls into changeState,
      // which ignores it.
      new TerminalException("Setting the game state to null is not allowed");
    }
    
    changeState(state);
  }
  
  public final boolean isChoosingCards() {
    return GameState.CHOOSE_CARDS.equals(this.state);
  }
  
  /**
   * @return The robot of the player.
   */
  public final Robot getRobot() {
    return robot;
  }
  
  /**
   * @return The counter of the rounds left.
   */
  public final Counter getCounter() {
    return counter;
  }
  
  /**
   * @return The current state of the engine.
   */
  public final GameState getState() {
    return state;
  }
  
  public final TurnStats getTurnStats() {
    return dealer;
  }
  
  /**
   * @return The action queue.
   */
  public final BoundedQueue getQueue() {
    return queue;
  }
  
  /**
   * The level that describes data about the level.
   */
  public final Level getLevel() {
    return level;
  }
  
  /**
   * This must run before runPhases, the listener setters or setState, since it creates the lists,
   * the state and the phases.
   */
  public final void init() {
    //place and select player robot
    final Board world = level.getBoard();
    final Cell[] cells = world.findCells(NoHelpTile.class);
    // The level must contain at least one NoHelpTile, or this index throws; when there are
    // several, the first one found is used.
    final Cell start = cells[0]; 
    
    robot = new Robot(level.getHealthPoints(), start.getX(), start.getY(), level.getStartDirection(), world);
    world.addMoveListener(robot);
    
    counter = new Counter(level.getRounds());
    dealer = new TurnStats(counter, robot);
    
    //the dealer listens to the queue
    queue.addListener(dealer);

    //reset all state and set the listeners
    this.stateListeners = new ArrayList();
    stateListeners.add(dealer);
    
    this.tickListeners = new ArrayList();

    // The state is assigned directly here, so no listener hears the move to PRELUDE.
    this.state = GameState.PRELUDE;
    //hook up all steps that execute in order
    final BoundedQueue bus = queue;
    BroadcastStep send1 = new BroadcastStep(world, robot);
    ResultCheckStep step2 = new ResultCheckStep(world, robot, false);
    ResultCheckStep step5 = new ResultCheckStep(world, robot, true);
    
    MoveStep step11 = new MoveStep(robot, world, bus);
    ExecuteRoundStep step112 = new ExecuteRoundStep(robot, world);
    RoundEndStep step15 = new RoundEndStep(bus, world, counter);
    ArrayList steps = new ArrayList();
    
    // The phase order is move, broadcast, check, execute round, broadcast again, final check and
    // round end. The same BroadcastStep instance runs twice in each pass.
    steps.add(step11);
    
    steps.add(send1);
    steps.add(step2);
    steps.add(step112);
    steps.add(send1);
    steps.add(step5);
    steps.add(step15);
    
    phases = (Phase[]) steps.toArray(new Phase[steps.size()]);
  }
}
