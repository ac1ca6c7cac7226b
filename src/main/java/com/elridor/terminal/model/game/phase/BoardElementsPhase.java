package com.elridor.terminal.model.game.phase;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.GlobalBoardElement;
import com.elridor.terminal.model.board.LocalBoardElement;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.game.GameState;

import java.util.ArrayList;

/**
 * Phase in which the board elements are interacting with each other and the
 * movable.
 * 
 */
public class BoardElementsPhase extends AbstractPhase {

	/**
	 * The object which interacts with board elements at a specific location.
	 */
	private final Movable movable;

	/**
	 * The board which consists of board elements in every field.
	 */
	private final Board board;

	/**
	 * The time to wait between two local board elements phases to execute.
	 */
	private final long delay;

	/**
	 * Creates a new {@link BoardElementsPhase} object.
	 * 
	 * @param movable
	 *            The object which interacts with board elements at a specific
	 *            location.
	 * @param board
	 *            The board which consits of board elements in every field.
	 */
	public BoardElementsPhase(final Movable movable, final Board board, final long delay) {
		super(delay);
		this.movable = movable;
		this.board = board;
		// A copy is kept because the parent's delay is overwritten on every execute, so this field
		// holds the configured value.
		this.delay = delay;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GameState execute() {
		// Both groups of elements receive a timestamp, taken again before the global elements so
		// that time spent in local interactions is included.
		long curTime = System.currentTimeMillis();
		long nextDelay = 0;

		final ArrayList<LocalBoardElement> localBoardElements = board.getField(movable.getX(), movable.getY()).getAllLocalBoardElements();
		for (int i = 0; i < localBoardElements.size(); i++) {
			if (localBoardElements.get(i).interactWithMovable(movable, curTime)) {
				// The phase pauses afterwards only if at least one element actually interacted;
				// otherwise the next sleep is zero.
				nextDelay = delay;
			}
		}
		curTime = System.currentTimeMillis();
		final ArrayList<GlobalBoardElement> globalBoardElements = board.getGlobalBoardElements();
		for (int i = 0; i < globalBoardElements.size(); i++) {
			if (globalBoardElements.get(i).interactWithMovable(movable, curTime)) {
				nextDelay = delay;
			}
		}

		// The movable is moved only after all elements have acted on it.
		board.moveAndRotate(movable);
		this.setDelay(nextDelay);
		return null;
	}

}
