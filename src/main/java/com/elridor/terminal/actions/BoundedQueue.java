package com.elridor.terminal.actions;

import java.util.ArrayList;

/**
 * Used as queue for the actions within a {@link GameEngine}. This queue may
 * use the poll() method to get the first element and the removeLast() to remove
 * the last element (that executes last). You may also use get(int) to retrieve
 * positions inbetween or removeAt(int) to remove them. This behaves like a 
 * list-queue.
 */
public final class BoundedQueue {

  /**
   * The raw list holds QueueListener objects and is cast on each notify.
   */
  private final ArrayList listeners;
  private final Object[] queue;
  private final int capacity;
  /**
   * Slots from size up to capacity-1 are null; live elements are always packed at the front.
   */
  private int size;

  /**
   * Creates a bounded queue.
   * 
   * @param capacity
   *          The maximum elements that may be added to the queue
   */
  public BoundedQueue(int capacity) {
    this.capacity = capacity;
    queue = new Object[capacity];
    listeners = new ArrayList();
  }
  
  /**
   * Internal method that sends the message to all listeners that this object
   * has been added to this queue. No modification of a queue can be done
   * in the onRemove/onAdd/onPoll methods!
   */
  private void notifyAdded(final Object obj) {
    for (int i=0; i<listeners.size(); i++) {
      ((QueueListener) listeners.get(i)).onAdd(obj);
    }
  }
  
  /**
   * Internal method that sends the message to all listeners that an object
   * has been removed from this queue. No modification of a queue can be done
   * in the onRemove/onAdd/onPoll methods!
   */
  private void notifyRemoved(final int index) {
    for (int i=0; i<listeners.size(); i++) {
      ((QueueListener) listeners.get(i)).onRemove(index);
    }
  }
  
  /**
   * Gets the current top of the queue (might change with add()'s). After
   * retrieving the queued object (the first and the only first one) this 
   * is removed. No other actions within a queue will be done.
   * @return The element or null when the queue is empty.
   */
  public Object poll() {
    // On an empty queue this returns null and listeners are not told.
    if (size == 0) {
      return null;
    } else {
      Object o = queue[0];
      //shift the array
      for (int i=1; i<size; i++) {
        queue[i-1] = queue[i];
      }
      // The last slot is cleared after the shift, so get() returns null for any index at or past
      // size.
      queue[size-1] = null;
      size--;
      
      //notify listeners after taking the element out
      for (int i = 0; i < listeners.size(); i++) {
        ((QueueListener) listeners.get(i)).onPoll();
      }
      
      return o;
    }
  }
  
  /**
   * Gets the item in the queue at the given position or null when no
   * item at that position.
   */
  public Object get(int index) {
    // This reads the array directly, so an index outside 0..capacity-1 throws
    // ArrayIndexOutOfBoundsException.
    return queue[index];
  }
  
  /**
   * Adds a queue-listener to this instance.
   */
  public void addListener(final QueueListener listener) {
    listeners.add(listener);
  }
  
  /**
   * Adds one item to the queue when possible. This additionally informs
   * the listeners.
   * 
   * @return true when the item has been added or false if the queue is full.
   */
  public boolean add(final Object obj) {
    // The capacity check runs before the write, so a full queue stays as it was and add returns
    // false.
    if (size+1 <= queue.length) {
      queue[size] = obj;
      size++;
      
      notifyAdded(obj);
      
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Adds all items to the queue when possible. This additionally informs
   * the listeners for each item added.
   * 
   * @return true when the items have been added or false if the queue does
   *         not have that much capacity left.
   */
  public boolean addAll(final Object[] a) {
    // This is all-or-nothing: the whole array must fit, or nothing is added. For example, with
    // capacity 5 and size 3, two items fit and three do not.
    if (a.length + size <= queue.length) {
      for (int i=0; i<a.length; i++) {
        // Listeners are told once per item, as each one is stored.
        queue[size] = a[i];
        size++;
        notifyAdded(a[i]);
      }
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * @return the current size of this queue.
   */
  public int size() {
    return size;
  }
  
  /**
   * Removes an item from the queue at the given index.
   * 
   * @throws IndexOutOfBoundsException when index is out of supported range
   */
  public Object removeAt(int index) {
    //ensure bounds
    if (index >= capacity || index < 0) {
      throw new IndexOutOfBoundsException(
          "Can not remove queue elements beyond the queues size of " + capacity);
    }
    
    Object result;
    //return null when the queue is already empty
    if (size == 0) {
      result = null;
    } else {
      result = queue[index];
      
      //when not the last slot, the following elements need to move
      int last = index;
      // Entries from index+1 to size-1 move one step left and the last live slot is cleared. For
      // example, removing index 1 of [a,b,c] leaves [a,c,null].
      if (index < capacity - 1) {
        for (last = index; last < size - 1; last++) {
          queue[last] = queue[last + 1];
        }
      }
      
      //clear the freed slot
      queue[last] = null;
      size--;
      
      //notify listeners after removing the element
      notifyRemoved(index);
    }
    
    return result;
  }
  
  /**
   * @return the current capacity for this queue
   */
  public int capacity() {
    return capacity;
  }
  
  /**
   * @return true when this queue is empty
   */
  public boolean isEmpty() {
    return size == 0;
  }
  
  /**
   * Looks up the last element in this queue and removes it.
   * 
   * @return The element or null when the queue is empty.
   */
  public Object removeLast() {
    // When the queue is empty, last is -1 and null is returned before removeAt is called.
    int last = size - 1;
    if (last < 0) {
      return null;
    } else {
      return removeAt(last);
    }
  }
}
