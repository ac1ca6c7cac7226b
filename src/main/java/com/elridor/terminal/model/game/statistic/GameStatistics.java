/*
 * Tracks one game's figures by listening to two sources: each action popped from the action queue
 * raises a counter, and game state changes time the spans spent in CHOOSE_CARDS. Rounds and health
 * used are not stored but derived on each call, by comparing the live counter and mortal with the
 * starting values read in the constructor. The setters overwrite the stored figures directly,
 * bypassing the listeners.
 */
package com.elridor.terminal.model.game.statistic;

import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Counter;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.GameStateListener;
import com.elridor.terminal.model.game.Mortal;
import com.elridor.terminal.model.game.QueueListener;

public class GameStatistics implements QueueListener<Action>, GameStateListener {

    /**
     * Start instant, in epoch milliseconds, of the span being timed; 0 marks that no span is
     * running.
     */
    private long gameTimer;
    private long usedMilliSeconds;

    private final Counter counter;
    private int maxRounds;

    private final Mortal mortal;
    private int maxHealth;

    private int actionsUsed;

    public GameStatistics(Counter counter, Mortal mortal) {
        this.counter = counter;
        this.maxRounds = counter.getCount();

        this.mortal = mortal;
        this.maxHealth = mortal.getHealthPoints();

        this.actionsUsed = 0;
    }

    @Override
    public void reset(int numberOfElements) {
    }

    @Override
    public void elementInserted(Action data) {
    }

    @Override
    public void elementPopped(Action data) {
        actionsUsed++;
    }

    public int getHealthPointsLeft() {
        return mortal.getHealthPoints();
    }

    public int getRoundsUsed() {
        // The current round counts as used: with 10 max rounds this gives 1 while the counter
        // reads 10, and 3 once it reads 8.
        return maxRounds - counter.getCount() + 1;
    }

    public int getMaxRounds() {
        return maxRounds;
    }

    public int getHealthPointsUsed() {
        return maxHealth - getHealthPointsLeft();
    }
    
    public int getMaxHealth() {
        return maxHealth;
    }

    public int getActionsUsed() {
        return actionsUsed;
    }

    public void startTimer() {
        gameTimer = System.currentTimeMillis();
    }

    public void endTimer() {
        // With no span running nothing is added, so repeated endTimer calls do not count time
        // twice.
        if (gameTimer != 0) {
            usedMilliSeconds += (System.currentTimeMillis() - gameTimer);
            gameTimer = 0;
        }
    }

    public int getSecondsUsed() {
        // Integer division truncates, so 2999 ms reports 2 seconds.
        return (int) (usedMilliSeconds / 1000L);
    }

    public Counter getRoundCounter() {
        return counter;
    }

    public void setStartTime(long startTime) {
        this.gameTimer = startTime;
    }

    public void setActionsUsed(int actionsUsed) {
        this.actionsUsed = actionsUsed;
    }

    public void setMaxHealth(int startHealth) {
        this.maxHealth = startHealth;
    }

    public void setMaxRounds(int maxRounds) {
        this.maxRounds = maxRounds;
    }

    public long getMilliSecondsUsed() {
        return usedMilliSeconds;
    }

    public void setUsedMilliSeconds(long usedmMilliSeconds) {
        this.usedMilliSeconds = usedmMilliSeconds;
    }

    @Override
    public void stateChanged(GameState oldState, GameState newState) {
        if (GameState.CHOOSE_CARDS.equals(newState)) {
            startTimer();
        }

        if (GameState.CHOOSE_CARDS.equals(oldState)) {
            endTimer();
        }
    }
}
