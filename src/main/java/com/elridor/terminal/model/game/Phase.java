/*
 * One step of a round: execute returns the next game state or null, and sleep runs after it.
 */
package com.elridor.terminal.model.game;

public interface Phase {
    GameState execute();
    void sleep();
}
