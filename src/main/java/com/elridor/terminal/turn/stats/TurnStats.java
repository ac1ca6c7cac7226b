package com.elridor.terminal.turn.stats;

import com.elridor.terminal.actions.Counter;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.QueueListener;
import com.elridor.terminal.actions.Robotic;
import com.elridor.terminal.actions.StateListener;

/**
 * Calculates period statistics
 */
public final class TurnStats implements StateListener, QueueListener {
    private long startTime;
    private long totalTime;
    private final Counter counter;
    private int initialRound;
    private final Robotic state;
    private int initialStep;
    private int score;

    /**
     * Creates a new statistics analyzer
     * @param gameCounter Counter implementation for the round count
     * @param playerState Object representing the main character
     */
    public TurnStats(Counter gameCounter, Robotic playerState) {
        counter = gameCounter;
        // The round and lives values at construction are the baselines for roundsPlayed and
        // stepsTaken.
        initialRound = counter.getValue();
        state = playerState;
        initialStep = playerState.getLives();
        score = 0;
    }
    /**
     * Triggered when an item is polled
     */
    @Override
    public final void onPoll() {
        // Each poll of the queue adds one to the score; setScore can overwrite it.
        ++score;
    }
    /**
     * Triggered when an item is removed
     * @param index zero-based index of where the item was removed from
     */
    @Override
    public final void onRemove(int index) {}

    /**
     * Starts or stops execution time when the play state starts or ends
     * @param oldValue State before the transition
     * @param newValue State after the transition
     */
    @Override
    public final void onStateChanged(GameState oldValue, GameState newValue) {
        // Card selection time is added up: entering CHOOSE_CARDS starts the clock and leaving it
        // adds the elapsed time.
        if (GameState.CHOOSE_CARDS.equals(newValue))
            startTime = System.currentTimeMillis();
        if (GameState.CHOOSE_CARDS.equals(oldValue) &&
            startTime != 0) {
            totalTime += System.currentTimeMillis() - startTime;
            startTime = 0;
        }
    }
    /**
     * Triggered when an item is added
     * @param newItem Item that was added to the list
     */
    @Override
    public final void onAdd(Object newItem) {}
    /**
     * Returns the number of rounds played
     * @return Round count
     */
    public final int roundsPlayed() {
        // This assumes the counter counts down: start 5, now 3 gives 3 rounds.
        return initialRound - counter.getValue() + 1;
    }
    /**
     * Sets the current score
     * @param newTotal the new score
     */
    public final void setScore(int newTotal) {
        score = newTotal;
    }
    /**
     * Returns the number of steps the player has taken
     * @return Step count
     */
    public final int stepsTaken() {
        // This is the lives lost since construction.
        return initialStep - state.getLives();
    }
    /**
     * Returns the current score
     * @return Score value
     */
    public final int getScore() {
        return score;
    }
    /**
     * Marks the start of a timed activity
     */
    public final void markStart() {
        startTime = System.currentTimeMillis();
    }
    /**
     * Returns the elapsed time in seconds
     * @return Duration in seconds
     */
    public final int secondsTimed() {
        // Whole seconds, truncated: 2999 ms gives 2.
        return (int)(totalTime / 1000);
    }
    /**
     * Gets the counter that tracks rounds
     * @return Reference to the round count
     */
    public final Counter getCounter() {
        return counter;
    }

    public final long totalMillis() {
        return totalTime;
    }
}
