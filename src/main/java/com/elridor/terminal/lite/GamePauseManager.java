/*
 * Lets a level that is paused while actions are running restart from the start of that execution
 * phase. Each time the game enters EXECUTE_ACTIONS, it snapshots the protagonist, statistics and
 * action queue into a Bundle, and the board's door and conveyor states into fields. pause records
 * the current game state. resume does nothing if no snapshot exists or the game was paused while
 * choosing cards. Otherwise it replaces the current action queue with the saved one and restores
 * the protagonist and board states from the snapshot. It needs to be registered as a
 * GameStateListener for snapshots to be taken.
 */
package com.elridor.terminal.lite;

import android.os.Bundle;

import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Game;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.GameStateListener;
import com.elridor.terminal.model.game.Protagonist;
import com.elridor.terminal.model.game.Queue;
import com.elridor.terminal.model.game.statistic.GameStatistics;

public class GamePauseManager implements GameStateListener {

	private static final String STATS_MILLI_SECONDS_USED = "statsMilliSecondsUsed";
	private static final String STATS_ROUNDS_USED = "statsRoundsUsed";
	private static final String PROT_POS_X = "protPosX";
	private static final String PROT_POS_Y = "protPosY";
	private static final String PROT_ORIENTATION = "protOrientation";
	private static final String PROT_HEALTH = "protHealth";
	private static final String ACTION_QUEUE_ELEMENTS = "actionQueueElements";
	private static final String ACTION_QUEUE_SIZE = "actionQueueSize";
	private static final String STATS_ACTIONS_USED = "statsActionsUsed";

	private final Game game;
	
	/**
	 * Reused for every snapshot; cleared before each save.
	 */
	private final Bundle bundle;

	private boolean conveyorState;
	
	private boolean doorState;
	
	/**
	 * Stays false until the first EXECUTE_ACTIONS transition, and resume checks it before reading
	 * the bundle.
	 */
	private boolean stateSaved;

	/**
	 * Null until pause is called. A null value does not equal CHOOSE_CARDS, so resume then
	 * proceeds if a snapshot exists.
	 */
	private GameState pauseState;
	
	public GamePauseManager(Game game) {
		this.game = game;
		bundle = new Bundle();
		stateSaved = false;
	}

	public void stateChanged(GameState oldState, GameState newState) {
		if (GameState.EXECUTE_ACTIONS.equals(newState)) {
			saveState();
		}
	}

	public void pause() {
		pauseState = game.getGameState();
	}

	public void resume() {
		if (!stateSaved || GameState.CHOOSE_CARDS.equals(pauseState)) {
			return;
		}
		
		// forget remaining actions
		int numberOfElements = game.getActionQueue().getNumberOfElements();
		for (int i = 0; i < numberOfElements; i++) {
			game.getActionQueue().pop();
		}
		
		// Rebuilt from the snapshot, so the queue holds the actions as they were when execution
		// began.
		Queue<Action> oldActionQueue = loadActionQueue(bundle);
		int oldNumberOfElements = oldActionQueue.getNumberOfElements();
		for (int i = 0; i < oldNumberOfElements; i++) {
			// peek(i) reads without removing, so actions are appended in their saved order.
			game.getActionQueue().offer(oldActionQueue.peek(i));
		}
		
		// Lowers actions used by the number of restored actions. For example, 10 used with 3
		// restored leaves 7.
		game.getGameStatistic().setActionsUsed(game.getGameStatistic().getActionsUsed() - oldNumberOfElements);
		
		game.getProtagonist().setX(bundle.getInt(PROT_POS_X));
		game.getProtagonist().setY(bundle.getInt(PROT_POS_Y));
		// Orientation is stored as an enum ordinal, so the Orientation constant order must match
		// the order used when the snapshot was taken.
		game.getProtagonist().setOrientationForReset(Orientation.values()[bundle.getInt(PROT_ORIENTATION)]);
		game.getProtagonist().setHealthPoints(bundle.getInt(PROT_HEALTH));
		game.getLevel().getBoard().setConveyorState(conveyorState);
		game.getLevel().getBoard().setDoorState(doorState);
	}

	private void saveState() {
		// Clearing first keeps keys from an earlier snapshot from mixing into this one.
		bundle.clear();
		persistProtagonist(bundle, game.getProtagonist());
		persistGameStatistics(bundle, game.getGameStatistic());
		persistActionQueue(bundle, game.getActionQueue());
		doorState = game.getLevel().getBoard().getDoorState();
		conveyorState = game.getLevel().getBoard().getConveyorState();
		stateSaved = true;
	}

	private void persistProtagonist(Bundle bundle, Protagonist protagonist) {
		bundle.putInt(PROT_HEALTH, protagonist.getHealthPoints());
		bundle.putInt(PROT_POS_X, protagonist.getX());
		bundle.putInt(PROT_POS_Y, protagonist.getY());
		bundle.putInt(PROT_ORIENTATION, protagonist.getOrientation().ordinal());
	}

    private void persistGameStatistics(Bundle bundle, GameStatistics gameStatistic) {
        bundle.putInt(STATS_ACTIONS_USED, gameStatistic.getActionsUsed());
        bundle.putLong(STATS_MILLI_SECONDS_USED, gameStatistic.getMilliSecondsUsed());
        bundle.putInt(STATS_ROUNDS_USED, gameStatistic.getRoundCounter().getCount());
    }

    private void persistActionQueue(Bundle bundle, Queue<Action> actionQueue) {
        // Stores the queue capacity (getSize) apart from the element count; loadActionQueue uses
        // it as the new queue's capacity.
        bundle.putInt(ACTION_QUEUE_SIZE, actionQueue.getSize());

        // put peek/get all the elements
        int[] elements = new int[actionQueue.getNumberOfElements()];
        for (int i = 0; i < elements.length; i++) {
            // Actions are stored as ordinals, so loading depends on the Action constant order.
            elements[i] = actionQueue.peek(i).ordinal();
        }
        bundle.putIntArray(ACTION_QUEUE_ELEMENTS, elements);
    }

	/**
	 * The bundle must hold the element array written by persistActionQueue. Each ordinal is mapped
	 * back through Action.values() and offered in order.
	 */
	public static Queue<Action> loadActionQueue(Bundle bundle) {
        int queueSize = bundle.getInt(ACTION_QUEUE_SIZE);
        Queue<Action> actionQueue = new Queue<Action>(queueSize);
        int[] elements = bundle.getIntArray(ACTION_QUEUE_ELEMENTS);
        Action[] values = Action.values();
        for (int i = 0; i < elements.length; i++) {
            actionQueue.offer(values[elements[i]]);
        }
        return actionQueue;
    }
}
