/*
 * Runs a level round by round. initGame places the protagonist on the first start marker and
 * creates a round counter, statistics, the listener lists and a fixed sequence of seven phases.
 * executeRound then runs each phase in turn: it notifies phase listeners, lets the phase sleep,
 * and applies the state the phase returned. A state whose isPhaseTerminating is true ends the
 * round early. State listeners are called only on a real change. initGame must run before any
 * other method, because it creates the lists, the initial state and the phases these methods use.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.TerminalException;
import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Position;
import com.elridor.terminal.model.element.local.StartMarker;
import com.elridor.terminal.model.game.phase.BoardElementsPhase;
import com.elridor.terminal.model.game.phase.CleanupPhase;
import com.elridor.terminal.model.game.phase.HealthPhase;
import com.elridor.terminal.model.game.phase.ProtagonistPhase;
import com.elridor.terminal.model.game.phase.StateEvaluationPhase;
import com.elridor.terminal.model.game.statistic.GameStatistics;
import com.elridor.terminal.model.level.Level;

import java.util.ArrayList;

public class Game {

	private final Level level;
	/**
	 * The same queue is handed to the protagonist and cleanup phases, and the statistics object is
	 * registered as its queue listener.
	 */
	private final Queue<Action> actionQueue;

	private Phase[] phases;
	private Phase currentPhase;
	private ArrayList<PhaseListener> phaseListeners;
	private GameState currentState;
	private ArrayList<GameStateListener> gameStateListeners;
	private Protagonist protagonist;
	private Counter roundCounter;
    private GameStatistics gameStatistic;

	public Game(Level level, Queue<Action> actionQueue) {
		this.level = level;
		this.actionQueue = actionQueue;
	}

	/**
	 * Health and state evaluation run twice: once after the protagonist moves and once after the
	 * board elements move. The same HealthPhase instance fills both slots. The two evaluation
	 * phases differ only in their time value, 0 versus the protagonist movement time. Cleanup
	 * comes last.
	 */
	private void setupGamePhases(Queue<Action> actionQueue, Board board) {
		HealthPhase healthPhase = new HealthPhase(board, protagonist);
		StateEvaluationPhase stateEvaluationPhase1 = new StateEvaluationPhase(
				board, protagonist, 0);
		StateEvaluationPhase stateEvaluationPhase2 = new StateEvaluationPhase(
				board, protagonist, TimeConst.getProtagonistMovement());
		ProtagonistPhase protagonistPhase = new ProtagonistPhase(protagonist,
				board, actionQueue, TimeConst.getProtagonistMovement());
		BoardElementsPhase boardElementsMovementPhase = new BoardElementsPhase(
				protagonist, board, TimeConst.getLocalBoardElements());
		CleanupPhase cleanupPhase = new CleanupPhase(actionQueue, board,
				roundCounter);

		ArrayList<Phase> phaseList = new ArrayList<Phase>();

		phaseList.add(protagonistPhase);
		phaseList.add(healthPhase);
		phaseList.add(stateEvaluationPhase1);

		phaseList.add(boardElementsMovementPhase);
		phaseList.add(healthPhase);
		phaseList.add(stateEvaluationPhase2);

		phaseList.add(cleanupPhase);

		phases = phaseList.toArray(new Phase[phaseList.size()]);

	}

	public void executeRound() {
		// In CHOOSE_CARDS no phase runs at all, and the call returns without changing anything.
		if (!isChoosingCards()) {
			for (int i = 0; i < phases.length; i++) {
				currentPhase = phases[i];
				GameState newState = currentPhase.execute();
                
                // The previous phase wraps around. With seven phases, i = 0 reports phases[6] as
                // the old phase.
                int oldIndex = i - 1;
                if (oldIndex < 0) {
                    oldIndex = phases.length - 1;
                }
                firePhaseChanged(phases[oldIndex], currentPhase);
                
				// Listeners hear of the change before the phase sleeps and before its state is
				// applied.
				currentPhase.sleep();

				updateGameState(newState);
				// A terminating state such as PAUSED or PROT_DEAD skips the remaining phases. A
				// null result leaves the state unchanged and the loop goes on.
				if (newState != null && newState.isPhaseTerminating()) {
					break;
				}
			}
            // Cleared so that getPhase returns null between rounds.
            currentPhase = null;
		}
	}

    private void firePhaseChanged(Phase oldPhase, Phase newPhase) {
        // Every listener gets the same timestamp, taken once before the loop.
        long curTime = System.currentTimeMillis();
        int size = phaseListeners.size();
        for (int i = 0; i < size; i++) {
            phaseListeners.get(i).phaseChanged(oldPhase, newPhase, curTime);
        }
    }

	public boolean isChoosingCards() {
		// The constant is the receiver, so this returns false rather than failing while
		// currentState is null.
		return GameState.CHOOSE_CARDS.equals(getGameState());
	}

	private void updateGameState(GameState newState) {
		// Ignores null and unchanged states, so listeners see only real transitions. It relies on
		// currentState being non-null, which initGame ensures by setting PRELUDE.
		if (newState != null && !currentState.equals(newState)) {
			GameState oldState = currentState;
			currentState = newState;
			fireGameStateChanged(oldState, newState);
		}
	}

	private void fireGameStateChanged(GameState oldState, GameState newState) {
		int size = gameStateListeners.size();
		for (int i = 0; i < size; i++) {
			gameStateListeners.get(i).stateChanged(oldState, newState);
		}
	}

	public Protagonist getProtagonist() {
		return protagonist;
	}

	public Counter getRoundCounter() {
		return roundCounter;
	}

	public void addGameStateListener(GameStateListener gameStateListener) {
		gameStateListeners.add(gameStateListener);
	}

	public void removeGameStateListener(GameStateListener gameStateListener) {
		gameStateListeners.remove(gameStateListener);
	}

    public void addPhaseListener(PhaseListener phaseListener) {
        phaseListeners.add(phaseListener);
    }

    public void removePhaseListener(PhaseListener phaseListener) {
        phaseListeners.remove(phaseListener);
    }
    
	public void setGameState(GameState state) {
		if (state == null) {
			new TerminalException("Setting the game state to null is not allowed");
		}
        // Goes through the same filter as round results, so setting the current state again
        // notifies no one.
        updateGameState(state);
	}

	public GameState getGameState() {
		return currentState;
	}

    public GameStatistics getGameStatistic() {
        return gameStatistic;
    }

    public void setGameStatistic(GameStatistics gameStatistic) {
        this.gameStatistic = gameStatistic;
    }

	public Queue<Action> getActionQueue() {
		return actionQueue;
	}

	public Level getLevel() {
		return level;
	}
	
	public Phase getPhase() {
	    return currentPhase;
	}

	/**
	 * Only the first start marker position is used, so the board needs at least one. The counter
	 * must exist before the statistics object that takes it. setupGamePhases comes last because
	 * the phases capture the protagonist and the counter.
	 */
	public void initGame() {
		Board board = level.getBoard();
		Position[] startMarkerPos = board.getPositions(StartMarker.class);
		protagonist = new Protagonist(level.getHealthPoints(),
				startMarkerPos[0].getX(), startMarkerPos[0].getY(),
				level.getProtagonistOrientation());
		roundCounter = new Counter(level.getRounds());
		gameStatistic = new GameStatistics(roundCounter, protagonist);
		actionQueue.addQueueListener(gameStatistic);
        // Calling initGame again replaces the protagonist, the counter and both listener lists,
        // dropping any listeners registered earlier.
        gameStateListeners = new ArrayList<GameStateListener>();
        gameStateListeners.add(gameStatistic);
        phaseListeners = new ArrayList<PhaseListener>();
        currentState = GameState.PRELUDE;
        setupGamePhases(actionQueue, board);
	}
}
