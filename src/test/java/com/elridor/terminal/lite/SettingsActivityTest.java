/*
 * Robolectric tests that open the settings screen, tap preferences through its list view and
 * answer the dialogs those taps open. They then check the default shared preferences, the game
 * Delays, the level and achievement tables and the activities started. tap finds a preference's
 * row by identity, and choose builds on tap to pick one value of a list preference. Both drain the
 * main looper, so click handlers, commits and toasts have finished before the asserts.
 */
package com.elridor.terminal.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.lite.db.AchievementDao;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/** Taps the preference with the given key in the settings list. */
	private static void tap(SettingsActivity activity, String key) {
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		// The row index is searched on every call, because the adapter's order decides which
		// position belongs to the preference. A key with no row clicks nothing, so the test then
		// fails only at its later assertions.
		for (int i = 0; i < adapter.getCount(); i++) {
			// Compared with ==, since the adapter hands out the Preference objects themselves.
			if (adapter.getItem(i) == activity.findPreference(key)) {
				list.performItemClick(null, i, 0);
			}
		}
		// Idling runs the work the click posted, such as the dialog a list or confirm preference
		// opens.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the preference and picks the given value in its list. */
	private static void choose(SettingsActivity activity, String key, String value) {
		tap(activity, key);
		ListPreference preference = (ListPreference) activity.findPreference(key);
		// The latest alert dialog is the one tap just opened. findIndexOfValue turns the stored
		// value into its row, for example "0.25" into its position in the preference's entry
		// values.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(preference.findIndexOfValue(value));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@Test
	public void gameSpeedIsAppliedToTheDelays() {
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		choose(activity, "game_speed", "0.25");
		assertEquals("0.25", preferences().getString("game_speed", null));
		// Speed 0.25 gives 250 ms move and turn delays; the stage test's 1.0 gives 1000 ms, so in
		// both cases the delay equals the speed times 1000 ms.
		assertEquals(250, Delays.getMoveDelay());
		assertEquals(250, Delays.getTurnDelay());
	}

	@Test
	public void resetDeletesLevelRecordsAndAchievements() {
		LevelDao levels = new LevelDao(RuntimeEnvironment.getApplication());
		// Campaign 0, level 0, one action, one round, no lives lost, one second.
		levels.insertLevel(new LevelRecord(0, 0, 1, 1, 0, 1));
		levels.close();
		AchievementDao achievements = new AchievementDao(RuntimeEnvironment.getApplication());
		ContentValues values = new ContentValues();
		values.put("achievementId", "666652");
		values.put("synchedWithOF", 1);
		// The row goes straight into the achievements table through its two columns, so the test
		// does not depend on any unlock logic.
		achievements.getDatabase().insert("achievements", null, values);
		achievements.close();
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

		tap(activity, "reset_campaigns");
		// The positive button confirms the reset, and the idle runs the deletion and its toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(activity.getString(R.string.settings_reset_campaigns_confirmation), ShadowToast.getTextOfLatestToast());
		// New DAOs read the tables after the reset, so the empty lists show that the rows are gone
		// from the database itself.
		levels = new LevelDao(activity);
		assertTrue(levels.getAllLevels().isEmpty());
		achievements = new AchievementDao(activity);
		assertTrue(achievements.getAllAchievements().isEmpty());
	}

	@Test
	public void showHintsAgainTurnsTheFourDialogsBackOn() {
		String[] dialogs = { "display_game_play_dialog", "display_campaign_info_dialog",
				"display_game_solved_dialog", "display_level_labs_dialog" };
		SharedPreferences.Editor editor = preferences().edit();
		for (int i = 0; i < dialogs.length; i++) {
			editor.putBoolean(dialogs[i], false);
		}
		// All four flags are committed as false before the activity starts, so true values
		// afterwards can only come from the confirmed redisplay action.
		editor.commit();
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

		tap(activity, "redisplay_dialogs");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		for (int i = 0; i < dialogs.length; i++) {
			assertTrue(dialogs[i], preferences().getBoolean(dialogs[i], false));
		}
	}

	@Test
	public void languageChangeRestartsSettingsAndMenuWithResultTwo() {
		// The language is German to begin with, so picking "en" is a real change.
		preferences().edit().putString("game_language", "de").commit();
		// The menu is created first so that it can be handed the result code of the settings
		// screen afterwards.
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

		choose(activity, "game_language", "en");

		assertEquals("en", preferences().getString("game_language", null));
		assertEquals("en", activity.getResources().getConfiguration().locale.getLanguage());
		// Result code 2, finishing, and starting SettingsActivity again mark the language switch.
		assertEquals(2, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// The code is fed to the menu by hand, as on a return from settings; the menu must then
		// finish and restart itself too.
		menu.onActivityResult(0, shadowOf(activity).getResultCode(), null);
		assertTrue(menu.isFinishing());
		assertEquals(MainMenu.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void soundsCanBeSwitchedOff() {
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		// A single tap must leave play_sounds false; reading it with default true catches a value
		// that was never written.
		tap(activity, "play_sounds");
		assertFalse(preferences().getBoolean("play_sounds", true));
	}
}
