package com.elridor.terminal.actions;

/**
 * A card that allows {@link #getCount()} more uses ({@link #decrement()}, {@link #increment()}).
 */
public final class CardSlot {

  private final Program card;
  private int count;
  
  /**
   * The count may start at zero or below, and then isEmpty() is true at once.
   */
  public CardSlot(Program card, int initial) {
    this.card = card;
    this.count = initial;
  }
  
  /**
   * @return the program that this card consists of.
   */
  public final Program getCard() {
    return card;
  }
  
  public final int getCount() {
    return count;
  }

  /**
   * Decreases the card's count by 1
   */
  public final void decrement() {
    count--;
  }
  
  /**
   * Increases the card's count by 1
   */
  public final void increment() {
    count++;
  }
  
  public final boolean isEmpty() {
    return count <= 0;
  }
}
