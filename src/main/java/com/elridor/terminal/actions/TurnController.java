package com.elridor.terminal.actions;

import com.elridor.terminal.levels.Level;

import java.util.ArrayList;

/**
 * The controller in between the user interface and the player's cards.
 */
public final class TurnController implements StateListener {

  private final BoundedQueue queue;
  private final CardSlot[] slots;
  private final StepQueue deck;
  /**
   * This is true while cards may be chosen and false while actions execute; it is set only by
   * state changes.
   */
  private boolean state;

  public TurnController(BoundedQueue queue, Level level) {
    this.queue = queue;
    
    final ArrayList commands = level.copyCommands();
    
    //set the controller state
    slots = new CardSlot[commands.size()];
    deck = new StepQueue(commands);
    state = true;
    
    //init the slots
    initSlots();
  }
  
  private void initSlots() {
    //initialize the card slots
    for (int i=0; i<slots.length; i++) {
      slots[i] = deck.get(i);
    }
  }

  @Override
  public void onStateChanged(GameState oldstate, GameState newstate) {
    // Only the two transitions between EXECUTE_ACTIONS and CHOOSE_CARDS change the flag; every
    // other transition leaves it alone.
    if (GameState.EXECUTE_ACTIONS.equals(oldstate)
        && GameState.CHOOSE_CARDS.equals(newstate)) {

      //choosing the cards again
      state = true;
    }
    
    if (GameState.CHOOSE_CARDS.equals(oldstate)
        && GameState.EXECUTE_ACTIONS.equals(newstate)) {
      
      //executing the chosen actions
      state = false;
    }
  }
  
  /**
   * This queues all of the card's actions only if they all fit, and advances the deck slot only on
   * success. It returns false for an empty or finished slot or a full queue.
   */
  public boolean tryPlayCard(int slotindex) {
    //get the program from the slot
    final Program program = slots[slotindex].getCard();
    
    boolean done;
    if (program != null && !deck.isDone(slotindex)) {

      //there is the card, add the actions to the game-engine's queue
      if (queue.addAll(program.getActions())) {
        
        deck.advance(slotindex);
        
        done = true;
      } else {
        //the queue was full
        done = false;
      }
    } else {
      //no card in the slot or the slot is done
      done = false;
    }
    
    return done;
  }
  
  public CardSlot[] getSlots() {
    return slots;
  }

  public StepQueue getDeck() {
    return deck;
  }

}
