/*
 * Rates a level result as gold, silver or none from its health left, actions, seconds and rounds,
 * against limits derived from the level's minimum number of actions.
 */
package com.elridor.terminal.lite;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.db.LevelRecord;

/**
 * Rates a level result.
 * Calculate gold, silver or no rating in relation to the solution length.
 */
public final class StarRating
{
	StarRating()
	{
	}

	/**
	 * For a minimum of 20 actions: ceil(20 × 2.5 + 6) = 56, compared with the result's seconds.
	 */
	public static int goldRoundLimit(final Level level)
	{
		return (int) Math.ceil(level.getMinNumberOfActions() * 2.5f + 6.0f);
	}

	public static int goldLimit(final Level level)
	{
		// For 20 minimum actions: ceil(20 / 8) = 3 rounds, the gold round limit.
		return (int) Math.ceil(level.getMinNumberOfActions() / 8.0f);
	}

	public static int silverLimit(final Level level)
	{
		// For 20 minimum actions: ceil(20 / 6) = 4 rounds, so silver allows more rounds than gold.
		return (int) Math.ceil(level.getMinNumberOfActions() / 6.0f);
	}

	public static CheckmarkType rate(final Level level, final LevelRecord result)
	{
		// Any rating needs health left at or below 0 and actions not above the minimum; otherwise
		// the result is NONE. Gold is tested first, so a result meeting both limits is gold.
		boolean rated = result.getHealthLeft() <= 0;
		rated &= result.getActions() <= level.getMinNumberOfActions();
		if (rated)
		{
			if (result.getSeconds() <= goldRoundLimit(level) && result.getUsedRounds() <= goldLimit(level))
			{
				return CheckmarkType.GOLD;
			}
			if (result.getUsedRounds() <= silverLimit(level))
			{
				return CheckmarkType.SILVER;
			}
		}
		return CheckmarkType.NONE;
	}
}
