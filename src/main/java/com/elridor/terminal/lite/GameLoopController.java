package com.elridor.terminal.lite;

import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.StateListener;

/**
 * Starts the game loop thread on state changes while the engine is playing
 * and no loop thread is alive.
 */
public final class GameLoopController implements StateListener
{
	final GameEngine engine;

	private Thread gameThread;

	public GameLoopController(final GameEngine engine)
	{
		this.engine = engine;
		// Registers in the constructor, so the controller reacts from its first state change on.
		engine.addStateListener(this);
	}

	/**
	 * Synchronized so two state changes at once cannot start two loop threads.
	 */
	private synchronized void startGameThreadIfNeeded()
	{
		// A new thread is started only while playing and when no earlier one is still alive.
		if (engine.getState().isPlaying()
				&& (gameThread == null || !gameThread.isAlive()))
		{
			gameThread = new Thread(new QueueRunner(this), "GameLoop");
			gameThread.start();
		}
	}

	@Override
	public void onStateChanged(final GameState oldState, final GameState newState)
	{
		startGameThreadIfNeeded();
	}
}
