/*
 * Checks that the state evaluation phase returns null while nothing has happened, the finish state
 * once the protagonist stands on the finish marker's field, and the dead state once health reaches
 * zero.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.global.XRay;
import com.elridor.terminal.model.element.local.FinishMarker;
import com.elridor.terminal.model.game.phase.StateEvaluationPhase;

import org.junit.Assert;
import org.junit.Test;

public class StateEvaluationPhaseTest {

	@Test
	public void testStateEvaluationPhaseFinish() {
		final Board board = new Board(10, 10);
		board.addLocalBoardElement(5, 5, new FinishMarker());
		final XRay xRay = new XRay(board, 1, 3, Orientation.EAST);
		board.addGlobalBoardElement(xRay);
		
		final Protagonist protagonist = new Protagonist(5, 3, 3, Orientation.NORTH);
		
		StateEvaluationPhase stateEvaluationPhase = new StateEvaluationPhase(board, protagonist, 0);
		// At (3, 3) there is no finish marker and health is 5, so no state change is reported.
		Assert.assertNull(stateEvaluationPhase.execute());

		protagonist.setX(5);
		protagonist.setY(5);
		Assert.assertEquals(GameState.PROT_ON_FINISH, stateEvaluationPhase.execute());
	}

	@Test
	public void testStateEvaluationPhaseDead() {
		final Board board = new Board(10, 10);
		board.addLocalBoardElement(5, 5, new FinishMarker());
		final XRay xRay = new XRay(board, 1, 3, Orientation.EAST);
		board.addGlobalBoardElement(xRay);
		
		final Protagonist protagonist = new Protagonist(5, 3, 3, Orientation.NORTH);
		
		StateEvaluationPhase stateEvaluationPhase = new StateEvaluationPhase(board, protagonist, 0);
		Assert.assertNull(stateEvaluationPhase.execute());

		// Five damage takes the 5 starting points to 0, which counts as dead; the finish check
		// runs first but the protagonist is not on (5, 5).
		protagonist.receiveDamage(5);
		Assert.assertEquals(GameState.PROT_DEAD, stateEvaluationPhase.execute());
	}
}
