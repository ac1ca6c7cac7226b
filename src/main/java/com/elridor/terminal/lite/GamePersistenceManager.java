/*
 * Converts a running game to and from an Android Bundle. It stores the action queue, game state,
 * protagonist, statistics, selected campaign and level indices, and the board as a Serializable.
 * As a GameStateListener, it captures a snapshot in tempBundle each time the game enters
 * EXECUTE_ACTIONS. After that, persistGame hands out this snapshot instead of the live state, so a
 * restored game restarts the execution phase from its beginning. loadGame reverses the process. It
 * looks up the level through CampaignManager, replaces its board with the saved one, and rebuilds
 * statistics using the level's health and round limits.
 */
package com.elridor.terminal.lite;

import android.os.Bundle;

import com.elridor.terminal.lite.campaign.CampaignManager;
import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Counter;
import com.elridor.terminal.model.game.Game;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.GameStateListener;
import com.elridor.terminal.model.game.Protagonist;
import com.elridor.terminal.model.game.Queue;
import com.elridor.terminal.model.game.statistic.GameStatistics;
import com.elridor.terminal.model.level.Level;

public class GamePersistenceManager implements GameStateListener {

	private static final String BOARD = "board";
	private static final String STATS_MILLI_SECONDS_USED = "statsMilliSecondsUsed";
	private static final String STATS_ROUNDS_USED = "statsRoundsUsed";
	private static final String PROT_POS_X = "protPosX";
	private static final String PROT_POS_Y = "protPosY";
	private static final String PROT_ORIENTATION = "protOrientation";
	private static final String PROT_HEALTH = "protHealth";
	private static final String GAME_STATE = "gameState";
	private static final String ACTION_QUEUE_ELEMENTS = "actionQueueElements";
	private static final String ACTION_QUEUE_SIZE = "actionQueueSize";
	private static final String STATS_ACTIONS_USED = "statsActionsUsed";
	public static final String SELECTED_CAMPAIGN = "selectedCampaign";
	public static final String SELECTED_LEVEL = "selectedLevel";
	
	private final Game game;
	/**
	 * Empty until the first EXECUTE_ACTIONS transition. It is cleared and refilled on each later
	 * one and is never emptied otherwise.
	 */
	private final Bundle tempBundle;
	private final int selectedCampaign;
	private final int selectedLevel;
	
	public GamePersistenceManager(Game game, int selectedCampaign, int selectedLevel) {
		this.game = game;
		this.selectedCampaign = selectedCampaign;
		this.selectedLevel = selectedLevel;
		tempBundle = new Bundle();
	}

	public void stateChanged(GameState oldState, GameState newState) {
		if (GameState.EXECUTE_ACTIONS.equals(newState)) {
			// After the clear, tempBundle is empty, so the persistGame call below takes its first
			// branch and writes the live state into tempBundle itself.
			tempBundle.clear();
			persistGame(tempBundle);
		} else if (GameState.CHOOSE_CARDS.equals(newState)) {
		}
	}

	public void persistGame(Bundle bundle) {
		// Before any execution phase has started, the live state is written. After that, the
		// caller always gets the snapshot from the start of the most recent execution phase.
		if (tempBundle.isEmpty()) {
			persistActionQueue(bundle, game.getActionQueue());
			persistGameState(bundle, game.getGameState());
			persistProtagonist(bundle, game.getProtagonist());
			persistGameStatistics(bundle, game.getGameStatistic());
			persistSelectedLevel(bundle, selectedCampaign, selectedLevel);
			persistBoard(bundle, game.getLevel().getBoard());
		} else {
			// Copies every snapshot entry into the caller's bundle, leaving tempBundle unchanged
			// for later calls.
			bundle.putAll(tempBundle);
		}
	}
	
	private void persistBoard(Bundle bundle, Board board) {
		// Board is stored through the Serializable mechanism, so Board and everything it
		// references must be serializable.
		bundle.putSerializable(BOARD, board);
	}

	/**
	 * The order matters. The level must exist before its board is replaced, and the protagonist
	 * and level must both be loaded before the statistics, which take the protagonist and read the
	 * level's health and round limits.
	 */
	public static Game loadGame(Bundle bundle) {
		Queue<Action> actionQueue = loadActionQueue(bundle);
		GameState gameState = loadGameState(bundle);
		Protagonist prot = loadProtagonist(bundle);
		Level level = loadSelectedLevel(bundle);
		Board board = loadBoard(bundle);
		level.setBoard(board);
		GameStatistics stats = loadGameStatistics(bundle, prot, level);
		Game game = new Game(level, actionQueue);
		game.setGameState(gameState);
		game.setGameStatistic(stats);

		return game;
	}

	private static Board loadBoard(Bundle bundle) {
		return (Board) bundle.getSerializable(BOARD);
	}

	private void persistSelectedLevel(Bundle bundle, int selectedCampaign,
			int selectedLevel) {
		bundle.putInt(SELECTED_CAMPAIGN, selectedCampaign);
		bundle.putInt(SELECTED_LEVEL, selectedLevel);
	}
    
    private static Level loadSelectedLevel(Bundle bundle) {
    	int campaignId = bundle.getInt(SELECTED_CAMPAIGN);
    	int levelId = bundle.getInt(SELECTED_LEVEL);
    	// Only indices are stored, so the level's definition comes from CampaignManager, and the
    	// saved board then overrides its board.
    	return CampaignManager.getInstance().getLevel(campaignId, levelId);
    }
    
    private static GameStatistics loadGameStatistics(Bundle bundle, Protagonist protagonist, Level level) {
    	int actionsUsed = bundle.getInt(STATS_ACTIONS_USED);
    	int roundsUsed = bundle.getInt(STATS_ROUNDS_USED);
    	long milliSecondsUsed = bundle.getLong(STATS_MILLI_SECONDS_USED);
    	// The round counter starts at the saved count, so rounds continue from where the game left
    	// off.
    	GameStatistics gameStats = new GameStatistics(new Counter(roundsUsed), protagonist);
    	gameStats.setUsedMilliSeconds(milliSecondsUsed);
    	gameStats.setActionsUsed(actionsUsed);
    	gameStats.setMaxHealth(level.getHealthPoints());
        gameStats.setMaxRounds(level.getRounds()); 
        return gameStats;
    }
    
	private void persistGameStatistics(Bundle bundle, GameStatistics gameStatistic) {
		bundle.putInt(STATS_ACTIONS_USED, gameStatistic.getActionsUsed());
        bundle.putLong(STATS_MILLI_SECONDS_USED, gameStatistic.getMilliSecondsUsed());
        bundle.putInt(STATS_ROUNDS_USED, gameStatistic.getRoundCounter().getCount());
	}

	public static Protagonist loadProtagonist(Bundle bundle) {
        int healthPoints = bundle.getInt(PROT_HEALTH);
        // Orientation is restored by ordinal, which ties saved bundles to the enum's constant
        // order.
        Orientation orientation = Orientation.values()[bundle.getInt(PROT_ORIENTATION)]; 
        int posX = bundle.getInt(PROT_POS_X);
        int posY = bundle.getInt(PROT_POS_Y);
        return new Protagonist(healthPoints, posX, posY, orientation);
    }

	private void persistProtagonist(Bundle bundle, Protagonist protagonist) {
		bundle.putInt(PROT_HEALTH, protagonist.getHealthPoints());
		bundle.putInt(PROT_POS_X, protagonist.getX());
		bundle.putInt(PROT_POS_Y, protagonist.getY());
		bundle.putInt(PROT_ORIENTATION, protagonist.getOrientation().ordinal());
	}

	private void persistGameState(Bundle bundle, GameState gameState) {
		bundle.putInt(GAME_STATE, gameState.ordinal());
	}

    private static GameState loadGameState(Bundle bundle) {
        // Same ordinal rule as for Orientation; a GAME_STATE key that was never written reads as
        // 0, the first constant.
        return GameState.values()[bundle.getInt(GAME_STATE)];
    }
    
	public static Queue<Action> loadActionQueue(Bundle bundle) {
        int queueSize = bundle.getInt(ACTION_QUEUE_SIZE);
        // The saved capacity, not the element count, sizes the new queue.
        Queue<Action> actionQueue = new Queue<Action>(queueSize);
        int[] elements = bundle.getIntArray(ACTION_QUEUE_ELEMENTS);
        Action[] values = Action.values();
        for (int i = 0; i < elements.length; i++) {
            actionQueue.offer(values[elements[i]]);
        }
        return actionQueue;
    }

    private void persistActionQueue(Bundle bundle, Queue<Action> actionQueue) {
        bundle.putInt(ACTION_QUEUE_SIZE, actionQueue.getSize());

        // put peek/get all the elements
        int[] elements = new int[actionQueue.getNumberOfElements()];
        for (int i = 0; i < elements.length; i++) {
            elements[i] = actionQueue.peek(i).ordinal();
        }
        bundle.putIntArray(ACTION_QUEUE_ELEMENTS, elements);
    }

	/**
	 * Returns the internal snapshot bundle itself, so changes made by a caller alter what
	 * persistGame will hand out.
	 */
	public Bundle getTempBundle() {
		return tempBundle;
	}
}
