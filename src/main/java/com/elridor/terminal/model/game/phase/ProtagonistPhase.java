package com.elridor.terminal.model.game.phase;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Priority;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.Protagonist;
import com.elridor.terminal.model.game.Queue;

/**
 * This class represents the phase in which the user controlled protagonists gets moved along the board.
 *
 */
public class ProtagonistPhase extends AbstractPhase {
	
	/**
	 * The protagonist instance of the game.
	 */
	private final Protagonist protagonist;
	
	/**
	 * The board which is responsible to move the protagonist.
	 */
	private final Board board;
	
	/**
	 * The action queue which contains the actions the protagonist has to execute.
	 */
	private final Queue<Action> actionQueue;

	/**
	 * Constructor for a new protagonist phase object
	 * @param protagonist The {@link Protagonist} object which is responsible to be moved.
	 * @param board The board which is responsible to move the protagonist.
	 * @param actionQueue The queue which contains the actions the protagonist has to execute.
	 */
	public ProtagonistPhase(final Protagonist protagonist, final Board board, final Queue<Action> actionQueue, final long delay) {
		super(delay);
		this.protagonist = protagonist;
		this.board = board;
		this.actionQueue = actionQueue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GameState execute() {
		final Action action = actionQueue.pop();
		// An empty queue pops null, and the phase then does nothing.
		if (action != null) {
			if (action.hasDistance()) {
				// The move happens along the orientation from before this action's rotation.
				protagonist.move(protagonist.getOrientation(), Priority.MEDIUM);
			}
			protagonist.rotate(action.getRotation());
			// The board applies the pending move and rotation, in the same way as in the board
			// elements phase.
			board.moveAndRotate(protagonist);
		}
		return null;
	}

}
