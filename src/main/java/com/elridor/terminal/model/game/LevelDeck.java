/*
 * Keeps a fixed array of card stacks taken from the list given at construction. A position indexes
 * a stack, and choosing or adding a card adjusts that stack's count.
 */
package com.elridor.terminal.model.game;

import java.util.ArrayList;
import java.util.Arrays;

public class LevelDeck {

	private final CardStack[] cards;

	public LevelDeck(ArrayList<CardStack> cards) {
		this.cards = cards.toArray(new CardStack[cards.size()]);
	}

	/**
	 * position must be between 0 and getHandSize() - 1, otherwise an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public Card getCard(int position) {
		return cards[position].getCard();
	}

    public int getHandSize() {
        return cards.length;
    }
    
	public boolean isStackEmpty(int position) {
		return cards[position].isEmpty();
	}

	public void chooseCard(int position) {
		cards[position].reduceNumberOfCards();
	}

	public CardStack getCardStack(int position) {
		return cards[position];
	}

	/**
	 * Matches by element-wise equality, so {MOVE, TURN_CW} does not match {TURN_CW, MOVE}. Every
	 * matching stack is incremented, and nothing changes if none matches.
	 */
	public void addAction(Action... actionsToAdd) {
		for (int i = 0; i < cards.length; i++) {
			Action[] actions = cards[i].getCard().getActions();
			if (Arrays.equals(actions, actionsToAdd)) {
				cards[i].increaseNumberOfCards();
			}
		}
	}
}
