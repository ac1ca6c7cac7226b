package com.elridor.terminal.model.game.phase;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.element.local.FinishMarker;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.Mortal;

/**
 * Checks whether the mortal has reached the finish or is dead.
 * 
 */
public class StateEvaluationPhase extends AbstractPhase {

	/**
	 * The mortal which gets checked if it is dead or not.
	 */
	private final Mortal mortal;

	/**
	 * The board which is responsible to handle the board elements.
	 */
	private final Board board;

	/**
	 * Creates a new {@link StateEvaluationPhase} object.
	 * 
	 * @param board
	 *            The board which is responsible to handle the board elements.
	 * @param mortal
	 *            The mortal which gets checked if it is dead or not.
	 */
	public StateEvaluationPhase(final Board board, final Mortal mortal, final long delay) {
		super(delay);
		this.mortal = mortal;
		this.board = board;
	}

	@Override
	public GameState execute() {
		// Finish is checked before death, so a mortal that is dead while on the finish still
		// yields PROT_ON_FINISH.
		return board.getField(mortal.getX(), mortal.getY()).hasLocalBoardElement(FinishMarker.class) ? GameState.PROT_ON_FINISH
			: mortal.isDead() ? GameState.PROT_DEAD : null;
	}
}
