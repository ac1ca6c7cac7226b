package com.elridor.terminal.model.game;

/**
 * Represents the state of the game.
 * If a state is a phase terminating the execution of a round will stop immediately and not execute the remaining 
 * phases.
 */
public enum GameState {

    PRELUDE(false),
    EXECUTE_ACTIONS(false),
	CHOOSE_CARDS(false),
	/**
	 * PAUSED ends a round early, just like the end states.
	 */
	PAUSED(true),
    PROT_ON_FINISH(true),
    PROT_DEAD(true),
    ROUNDS_ELAPSED(true);
    
    private final boolean isPhaseTerminating;

    GameState(boolean isPhaseTerminating) {
        this.isPhaseTerminating = isPhaseTerminating;
    }
    
    public boolean isPhaseTerminating() {
        return isPhaseTerminating;
    }
    
	/**
	 * PRELUDE, PAUSED and the end states all count as not running.
	 */
	public boolean isRunning() {
		return EXECUTE_ACTIONS.equals(this) || CHOOSE_CARDS.equals(this);
	}

    public boolean isExecuteActions() {
        return EXECUTE_ACTIONS.equals(this);
    }

}
