/*
 * Checks that executing a protagonist phase pops the single queued action and moves the
 * protagonist one field north from (2, 2).
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.phase.ProtagonistPhase;

import org.junit.Assert;
import org.junit.Test;

public class ProtagonistPhaseTest {
	
	@Test
	public void testExecute() throws Exception {
		final Protagonist protagonist = new Protagonist(10, 2, 2, Orientation.NORTH);
		final Board board = new Board(10, 10);
		final Queue<Action> actionQueue = new Queue<Action>(10);
		actionQueue.offer(new Action[] { Action.MOVE });
		
		// A delay of zero means the phase's sleep never pauses.
		ProtagonistPhase protagonistPhase = new ProtagonistPhase(protagonist, board, actionQueue, 0);
		
		// Execute action move.
		protagonistPhase.execute();
		
		Assert.assertEquals(0, actionQueue.getNumberOfElements());

		// Protagonists position after moving
		Assert.assertEquals(2, protagonist.getX());
		// The test expects a move while facing north to raise y by one, from 2 to 3.
		Assert.assertEquals(3, protagonist.getY());
	}

}
