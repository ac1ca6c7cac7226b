/*
 * Manages the player's card choices. The hand mirrors the deck's stacks one to one. Choosing a
 * card offers its actions to the shared queue and decrements that stack. As a game state listener,
 * it switches handActive between the choosing and executing states.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.level.Level;

import java.util.ArrayList;

public class Player implements GameStateListener {
    private final LevelDeck levelDeck;
    private final CardStack[] hand;
	private final Queue<Action> actionQueue;
    private boolean handActive;

	public Player(Queue<Action> queue, Level level) {
		actionQueue = queue;
        ArrayList<CardStack> cards = level.getCopyOfCards();
        hand = new CardStack[cards.size()];
		levelDeck = new LevelDeck(cards);
        handActive = true;
		fillHand();
	}
    
    private void fillHand() {
        for (int i = 0; i < hand.length; i++) {
            hand[i] = levelDeck.getCardStack(i);
        }
    }

	/**
	 * cardIndex must be valid for the hand. A choice succeeds only if the stack is non-empty and
	 * the queue's offer returns true. The stack is decremented only after a successful offer, so a
	 * rejected offer leaves the count unchanged.
	 */
	public boolean chooseCard(int cardIndex) {
		Card selectedCard = hand[cardIndex].getCard();
		boolean chosen;
		if (selectedCard == null || levelDeck.isStackEmpty(cardIndex)
				|| !actionQueue.offer(selectedCard.getActions())) {
			chosen = false;
		} else {
			levelDeck.chooseCard(cardIndex);
            chosen = true;
		}
        return chosen;
	}

    public CardStack[] getHand() {
        return hand;
    }

    public LevelDeck getLevelDeck() {
        return levelDeck;
    }

    public void newHand() {
		fillHand();
	}

	@Override
	public void stateChanged(GameState oldState, GameState newState) {
		// Only these two transitions change handActive. Any other transition, such as PRELUDE to
		// CHOOSE_CARDS, leaves the value as it was, and it starts out true.
		if (GameState.EXECUTE_ACTIONS.equals(oldState)
				&& GameState.CHOOSE_CARDS.equals(newState)) {
			handActive = true;
		}

		if (GameState.CHOOSE_CARDS.equals(oldState)
				&& GameState.EXECUTE_ACTIONS.equals(newState)) {
			handActive = false;
		}
	}

	/**
	 * @return true if the player can choose cards, false if cards are played
	 */
	public boolean isHandActive() {
		return handActive;
	}
}
