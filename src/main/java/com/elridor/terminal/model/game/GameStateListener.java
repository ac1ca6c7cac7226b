package com.elridor.terminal.model.game;

public interface GameStateListener {

	/**
	 * Game calls this only when the state actually changes, so oldState and newState differ.
	 */
	void stateChanged(GameState oldState, GameState newState);

}
