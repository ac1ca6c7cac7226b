/*
 * Runs rounds on a background thread while the game is executing actions. It registers itself as a
 * listener in the constructor and, on every state change, starts a new GameLoop thread if the
 * state is running and no earlier loop thread is still alive. The loop calls executeRound
 * repeatedly until the state stops being the action-execution state.
 */
package com.elridor.terminal.lite;

import com.elridor.terminal.model.game.Game;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.GameStateListener;

public class GameRunner implements GameStateListener {

    private Thread gameLoop;
    private final Game game;

    public GameRunner(Game game) {
        this.game = game;
        this.game.addGameStateListener(this);
    }

    public void stateChanged(GameState oldState, GameState newState) {
    	startGameLoop();
    }

    /**
     * Start the game loop if needed
     */
    private synchronized void startGameLoop() {
        // Synchronized with the alive check, so two state changes arriving close together cannot
        // start two loop threads.
        if (game.getGameState().isRunning() && (gameLoop == null
                || !gameLoop.isAlive())) {
            gameLoop = new Thread(new GameLoop(), "GameLoop");
            gameLoop.start();
        }
    }

    private class GameLoop implements Runnable {
        public void run() {
            // The state is read again before each round, so a state change made during
            // executeRound ends the loop and lets the thread exit.
            while (game.getGameState().isExecuteActions()) {
                game.executeRound();
            }
        }
    }
}
