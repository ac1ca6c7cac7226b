/*
 * A Robolectric test that starts the application with one unsynced achievement row already stored
 * and checks that the row is still listed as unsynced afterwards.
 */
package com.elridor.terminal.lite;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;

import com.elridor.terminal.lite.db.AchievementDao;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TerminalApplicationTest {

	/**
	 * Offline the start sets OpenFeint up and leaves a stored achievement waiting for the next sync.
	 */
	@Test
	public void startKeepsStoredAchievementsForTheNextSyncOffline() {
		Application app = RuntimeEnvironment.getApplication();
		AchievementDao dao = new AchievementDao(app);
		ContentValues values = new ContentValues();
		values.put("achievementId", "670422");
		// 0 in synchedWithOF marks the row as unsynced.
		values.put("synchedWithOF", 0);
		dao.getDatabase().insert("achievements", null, values);
		dao.close();

		// onCreate is called by hand on the application Robolectric has already created, after the
		// row exists.
		app.onCreate();

		dao = new AchievementDao(app);
		// The same id must still be the only unsynced entry after the start.
		assertEquals(Arrays.asList("670422"), dao.getUnsynchedAchievements());
		dao.close();
	}
}
