package com.elridor.terminal.model.game.phase;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.LocalBoardElement;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.Mortal;
import com.elridor.terminal.model.game.Phase;

import java.util.ArrayList;

/**
 * The health phase lets the global board elements and the local board elements
 * on the mortal's field interact with the mortal.
 * 
 */
public class HealthPhase implements Phase {

	/**
	 * The board whose elements interact with the mortal.
	 */
	private final Board board;

	/**
	 * The mortal which interacts with the board elements.
	 */
	private final Mortal mortal;

	/**
	 * Creates a new {@link HealthPhase} object.
	 * 
	 * @param board
	 *            The board whose elements interact with the mortal.
	 * @param mortal
	 *            The mortal which interacts with the board elements.
	 */
	public HealthPhase(final Board board, final Mortal mortal) {
		this.board = board;
		this.mortal = mortal;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GameState execute() {
		// Global elements act first, so damage from them counts before the local elements on the
		// mortal's field.
		for (int i = 0; i < board.getGlobalBoardElements().size(); i++) {
			board.getGlobalBoardElements().get(i).interactWithMortal(mortal);
		}

		// Only elements on the mortal's current field take part.
		final ArrayList<LocalBoardElement> localBoardElements = board.getField(mortal.getX(), mortal.getY()).getAllLocalBoardElements();
		for (int i = 0; i < localBoardElements.size(); i++) {
			localBoardElements.get(i).interactWithMortal(mortal);
		}

		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sleep() {
		// Empty on purpose.
	}

}
