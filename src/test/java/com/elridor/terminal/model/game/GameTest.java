/*
 * Drives Game against a mocked level on a 5x5 board, with the start at (2,2), the finish one field
 * east, the protagonist facing east, 5 health and 5 rounds. It checks state listener callbacks and
 * the round counter.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.local.FinishMarker;
import com.elridor.terminal.model.element.local.StartMarker;
import com.elridor.terminal.model.level.Level;

import org.easymock.EasyMock;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class GameTest {
	private Queue<Action> actionQueue;
	private Game game;

	@Before
	public void setUp() {
		Board board = new Board(5, 5);
		board.addLocalBoardElement(2, 2, new StartMarker());
		board.addLocalBoardElement(3, 2, new FinishMarker());

		// The mock records only the four calls initGame makes, and after replay it returns these
		// values.
		Level level = (Level) EasyMock.createMock(Level.class);
		EasyMock.expect(level.getHealthPoints()).andReturn(5);
		EasyMock.expect(level.getBoard()).andReturn(board);
		EasyMock.expect(level.getProtagonistOrientation()).andReturn(Orientation.EAST);
		EasyMock.expect(level.getRounds()).andReturn(5);

		EasyMock.replay(level);

		actionQueue = new Queue<Action>(10);
		game = new Game(level, actionQueue);
		game.initGame();

	}

	@Test
	public void testListenerNotification() {
		TestGameStateListener gameStateListener = new TestGameStateListener(
				GameState.EXECUTE_ACTIONS, GameState.PROT_ON_FINISH);
		TestGameStateListener gameStateListenerTow = new TestGameStateListener(
				GameState.EXECUTE_ACTIONS, GameState.CHOOSE_CARDS);

		// The PRELUDE to EXECUTE_ACTIONS change fires before this listener is registered, so it is
		// not invoked.
		game.setGameState(GameState.EXECUTE_ACTIONS);
		Assert.assertFalse(gameStateListener.isInvoked());

		game.addGameStateListener(gameStateListenerTow);
		// The round ends in CHOOSE_CARDS, which is the exact transition the second listener
		// expects.
		game.executeRound();
		Assert.assertTrue(gameStateListenerTow.isInvoked());

		game.removeGameStateListener(gameStateListenerTow);
		game.addGameStateListener(gameStateListener);
		// The game is now in CHOOSE_CARDS, so executeRound returns without running any phase. The
		// listener is never called, even with a MOVE queued.
		actionQueue.offer(new Action[] { Action.MOVE });
		game.executeRound();

		Assert.assertFalse(gameStateListener.isInvoked());
	}

	@Test
	public void testRoundTimeout() throws Exception {
		TestGameStateListener gameStateListener = new TestGameStateListener(
				GameState.CHOOSE_CARDS, GameState.EXECUTE_ACTIONS);
		game.setGameState(GameState.CHOOSE_CARDS);
		Assert.assertFalse(gameStateListener.isInvoked());
		game.addGameStateListener(gameStateListener);
		// In CHOOSE_CARDS each of these five calls returns immediately, so the listener never
		// fires.
		game.executeRound();
		Assert.assertFalse(gameStateListener.isInvoked());
		game.executeRound();
		Assert.assertFalse(gameStateListener.isInvoked());
		game.executeRound();
		Assert.assertFalse(gameStateListener.isInvoked());
		game.executeRound();
		Assert.assertFalse(gameStateListener.isInvoked());
		game.executeRound();
		Assert.assertFalse(gameStateListener.isInvoked());
	}

	@Test
	public void testGetRoundCounter() {
		// The counter starts at the mocked 5 rounds, and one full round from PRELUDE brings it to
		// 4.
		Assert.assertEquals(5, game.getRoundCounter().getCount());
		game.executeRound();
		Assert.assertEquals(4, game.getRoundCounter().getCount());
	}

	/**
	 * Records whether it was called and asserts that the transition matches the expected old and
	 * new states, failing the test otherwise.
	 */
	public class TestGameStateListener implements GameStateListener {

		public TestGameStateListener(GameState refOldState,
				GameState refNewState) {
			super();
			this.refOldState = refOldState;
			this.refNewState = refNewState;
		}

		private final GameState refOldState;
		private final GameState refNewState;
		private boolean invoked = false;

		@Override
		public void stateChanged(GameState oldState, GameState newState) {
			Assert.assertEquals(refOldState, oldState);
			Assert.assertEquals(refNewState, newState);
			invoked = true;
		}

		public boolean isInvoked() {
			return invoked;
		}
	}
}
