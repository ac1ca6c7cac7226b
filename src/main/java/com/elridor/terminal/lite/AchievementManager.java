/*
 * Grades a level result as one of three check icons: gold, silver or plain. All thresholds come
 * from the level's minimum action count. A result qualifies for any medal only if it stays within
 * the allowed health loss and uses no more actions than that minimum. Gold also needs both the
 * time and the round limits met, while silver needs only the round limit.
 */
package com.elridor.terminal.lite;

import com.elridor.terminal.lite.db.LevelResult;
import com.elridor.terminal.model.level.Level;

public class AchievementManager {

	private static final float TIME_PER_ACTION = 2.5f;
	
	/**
	 * Holder idiom: the JVM creates INSTANCE lazily and only once, on the first getInstance call.
	 */
	private static class AchievementManagerHolder {
		private static final AchievementManager INSTANCE = new AchievementManager();
	}

	public static AchievementManager getInstance() {
		return AchievementManagerHolder.INSTANCE;
	}
	
	public int getLevelIcon(Level level, LevelResult levelResult) {
		if (isEligibleForAchievement(level, levelResult)) {
			// Gold is tested first, so a result that meets both gold limits never reaches the
			// silver check.
			if (levelResult.getSecondsUsed() <= getSecondsAllowedForGold(level) && levelResult.getRoundsUsed() <= getMaxRoundsForGold(level)) {
				return R.drawable.ls_button_check_gold;				
			} else if (levelResult.getRoundsUsed() <= getMaxRoundsForSilver(level)) {
				return R.drawable.ls_button_check_silver;
			}
		}
		
		return R.drawable.ls_button_check;
	}

	/**
	 * Example: 10 minimum actions gives ceil(10 * 2.5) = 25 seconds; 9 actions gives ceil(22.5) =
	 * 23.
	 */
	public int getSecondsAllowedForGold(Level level) {
		return (int) Math.ceil(level.getMinNumberOfActions() * TIME_PER_ACTION);
	}

	public int getMaxRoundsForSilver(Level level) {
		// With 10 minimum actions, silver allows ceil(1.67) = 2 rounds and gold ceil(1.25) = 2
		// rounds; with 20, silver allows 4 and gold 3.
		return (int) Math.ceil(level.getMinNumberOfActions() / 6.0f);
	}

	public int getMaxRoundsForGold(Level level) {
		return (int) Math.ceil(level.getMinNumberOfActions() / 8.0f);
	}
	private boolean isEligibleForAchievement(Level level, LevelResult levelResult) {
		boolean eligible = true;
		eligible &= levelResult.getHealthUsed() <= level.getNumberOfHealthPointsAllowedToLose();
		eligible &= levelResult.getActionsUsed() <= level.getMinNumberOfActions();
		return eligible;
	}
}
