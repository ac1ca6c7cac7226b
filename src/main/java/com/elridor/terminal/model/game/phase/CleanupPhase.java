package com.elridor.terminal.model.game.phase;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.GlobalBoardElement;
import com.elridor.terminal.model.board.LocalBoardElement;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Counter;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.Phase;
import com.elridor.terminal.model.game.Queue;

import java.util.ArrayList;

/**
 * This class is responsible for cleaning up stuff like local board elements,
 * global board elements, action queue etc.
 * 
 */
public class CleanupPhase implements Phase {

	/**
	 * The action queue which contains the actions the protagonist has to
	 * execute.
	 */
	private final Queue<Action> actionQueue;

	/**
	 * The board which should be cleaned up.
	 */
	private final Board board;

	/**
	 * Counts the remaining rounds.
	 */
	private final Counter roundCounter;

	/**
	 * Constructor for a new {@link CleanupPhase} object
	 * 
	 * @param actionQueue
	 *            The action queue which contains the actions for the protagonist than
	 *            it is moving.
	 * @param board
	 *            The board which should be cleaned up.
	 * @param roundCounter
	 *            The round counter in which it is checked if the specified
	 *            number of rounds are elapsed.
	 */
	public CleanupPhase(final Queue<Action> actionQueue, final Board board, final Counter roundCounter) {
		this.actionQueue = actionQueue;
		this.board = board;
		this.roundCounter = roundCounter;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GameState execute() {
		final ArrayList<GlobalBoardElement> elements = board.getGlobalBoardElements();
		for (int i = 0; i < elements.size(); i++) {
			// Global elements are cleaned first, then every local element on every field of the
			// board.
			elements.get(i).cleanUp();
		}

		for (int i = 0; i < board.getWidth(); i++) {
			for (int j = 0; j < board.getHeight(); j++) {
				ArrayList<LocalBoardElement> localBoardElements = board.getField(i, j).getAllLocalBoardElements();
				for (int k = 0; k < localBoardElements.size(); k++) {
					localBoardElements.get(k).cleanUp();
				}
			}
		}

		// Rounds are counted only once the queue has been drained.
		if (actionQueue.getNumberOfElements() == 0) {
			// A count of zero or less means rounds are not limited, and the game returns straight
			// to card choice.
			if (roundCounter.getCount() > 0) {
				roundCounter.decreaseNumber();
				// Exactly the step reaching zero ends the game with ROUNDS_ELAPSED.
				if (roundCounter.getCount() == 0) {
					return GameState.ROUNDS_ELAPSED;
				}
			}
			return GameState.CHOOSE_CARDS;
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sleep() {
		// Empty on purpose
	}

}
