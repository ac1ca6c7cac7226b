/*
 * Pairs one card with a count of available copies. The count changes by one per call, and no lower
 * or upper bound is enforced.
 */
package com.elridor.terminal.model.game;

public class CardStack {

    private final Card card;
    private int numberOfCards;

    public CardStack(Card card, int numberOfCards) {
        this.card = card;
        this.numberOfCards = numberOfCards;
    }

    public Card getCard() {
        return card;
    }

    public int getNumberOfCards() {
        return numberOfCards;
    }

    public void reduceNumberOfCards() {
        numberOfCards--;
    }

    public void increaseNumberOfCards() {
        numberOfCards++;
    }

    /**
     * A stack counts as empty at zero and also at any negative count.
     */
    public boolean isEmpty() {
        return numberOfCards < 1;
    }
}
