/*
 * Immutable record of how one level of one campaign was finished: actions, rounds, health and
 * seconds used. isBetter ranks two results for the same level so a caller can choose between them.
 */
package com.elridor.terminal.lite.db;

import com.elridor.terminal.model.TerminalException;

public class LevelResult {

	private final int campaign;
	private final int level;
	private final int actions;
	private final int roundsUsed;
	private final int healthUsed;
	private final int secondsUsed;

	public LevelResult(final int campaign, final int level, final int actions, final int roundsUsed, final int healthUsed, final int secondsUsed) {
		this.campaign = campaign;
		this.level = level;
		this.actions = actions;
		this.roundsUsed = roundsUsed;
		this.healthUsed = healthUsed;
		this.secondsUsed = secondsUsed;
	}
	
	public int getCampaign() {
		return this.campaign;
	}
	
	public int getLevel() {
		return this.level;
	}

	public int getActionsUsed() {
		return this.actions;
	}
	
	public int getRoundsUsed() {
		return this.roundsUsed;
	}
	
	public int getHealthUsed() {
		return this.healthUsed;
	}
	
	public int getSecondsUsed() {
		return this.secondsUsed;
	}
	
	/**
	 * Compares two level results.
	 * Order of comparison
	 * 1. Health used
	 * 2. Rounds used
	 * 3. Actions used
	 * 4. Seconds used
	 * 
	 * @param otherLevelResult Other level result for the same level
	 * @return true if this result is better
	 */
	public boolean isBetter(LevelResult otherLevelResult) {
		// Results from different campaigns or levels are rejected with a TerminalException rather
		// than ranked.
		if ((this.level != otherLevelResult.level) || (this.campaign != otherLevelResult.campaign)) {
			throw new TerminalException("Don't compare different levels!");
		}
		// A larger healthUsed wins outright; ties fall through to fewer rounds, then fewer
		// actions, then fewer seconds. Example: health 3 against 3 and rounds 5 against 6 give
		// true without looking further.
		if (this.healthUsed < otherLevelResult.healthUsed) {
			return false;
		} else if (this.healthUsed > otherLevelResult.healthUsed) {
			return true;
		} else if (this.roundsUsed < otherLevelResult.roundsUsed) {
			return true;
		} else if (this.roundsUsed > otherLevelResult.roundsUsed) {
			return false;
		} else if (this.actions < otherLevelResult.actions) {
			return true;
		} else if (this.actions > otherLevelResult.actions) {
			return false;
		}
		// When all four values are equal this returns false, so an identical result never counts
		// as better.
		return (this.secondsUsed < otherLevelResult.secondsUsed);
	}

}
