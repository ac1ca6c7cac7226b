package com.elridor.terminal.actions;

/**
 * Listens to modifications of the queue.
 */
public interface QueueListener {
  
  /**
   * Called after an element has been removed.
   * @param origpos The original position where the element at that index was. 
   */
  public void onRemove(int origpos);
  
  /**
   * Called after an element has been added.
   */
  public void onAdd(Object added);
  
  /**
   * Called when the queue advances because the first 
   * element has been taken out.
   */
  public void onPoll();
}
