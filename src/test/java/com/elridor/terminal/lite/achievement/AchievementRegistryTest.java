/*
 * A Robolectric test that stores a record for every level of every campaign in the theme catalog.
 * It then asks the achievement registry to unlock what the final record earns and checks two
 * achievement ids in the database.
 */
package com.elridor.terminal.lite.achievement;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elridor.terminal.lite.db.AchievementDao;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.theme.Theme;
import com.elridor.terminal.lite.theme.ThemeCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AchievementRegistryTest {

	@Test
	public void lastLevelOfAllCampaignsUnlocksTheAllCampaignsAchievement() {
		Context context = RuntimeEnvironment.getApplication();
		LevelDao levels = new LevelDao(context);
		Theme[] themes = ThemeCatalog.getInstance().getThemes();
		LevelRecord last = null;
		for (int campaign = 0; campaign < themes.length; campaign++) {
			for (int level = 0; level < themes[campaign].getLevels().length; level++) {
				// Each record has 99 actions, 9 rounds, no lives lost and 99 seconds; last keeps
				// the final level of the final campaign.
				last = new LevelRecord(campaign, level, 99, 9, 0, 99);
				levels.insertLevel(last);
			}
		}
		levels.close();
		AchievementDao achievements = new AchievementDao(context);
		AchievementRegistry registry = AchievementRegistry.getInstance();
		registry.setDatabase(achievements);
		// The database is set before the unlock call, and the popup is left unset as null.
		registry.setPopup(null);

		registry.unlockEarned(context, last, false);

		assertTrue(achievements.hasAchievement("670562"));
		assertTrue(achievements.hasAchievement("670552"));
		achievements.close();
	}
}
