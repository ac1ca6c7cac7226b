/*
 * Tests of the campaign screen against level results stored through LevelDao. They cover which
 * campaigns open, which icon each level slot gets, the preview and result dialogs, and the stage
 * intent that Play sends. They also check that the info and game-solved dialogs keep their "don't
 * show" choice in the default shared preferences. The helpers store records, run the main looper,
 * turn the info dialog off, and read a row's icons back as drawable ids.
 */
package com.elridor.terminal.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.theme.ThemeCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CampaignActivityTest {

	/**
	 * The four icon views of a row, indexed by level slot 0 to 3 as image() reads them.
	 */
	private static final int[] ICONS = { R.id.campaign_entry_icon, R.id.campaign_entry_icon2,
			R.id.campaign_entry_icon3, R.id.campaign_entry_icon4 };

	/** Stores a result of the given level: 1 action, 1 round, no health left, 1 second. */
	private static void storeRecord(int campaign, int level, int actions) {
		LevelDao dao = new LevelDao(RuntimeEnvironment.getApplication());
		// Each call opens and closes its own DAO, so the rows are written before the activity
		// reads them.
		dao.insertLevel(new LevelRecord(campaign, level, actions, 1, 0, 1));
		dao.close();
	}

	/** Runs what the main thread has queued, such as a dialog button's listener. */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void dontShowDialogs() {
		// commit() writes at once, so the setting is in place when the activity starts next.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("display_campaign_info_dialog", false).commit();
	}

	/** The row of the given campaign as the screen shows it. */
	private static View row(CampaignActivity activity, int campaign) {
		idle();
		return ((ListView) activity.findViewById(R.id.activity_list)).getChildAt(campaign);
	}

	private static int image(View row, int slot) {
		// getCreatedFromResId gives the resource the drawable was made from, so the asserts can
		// compare it with R.drawable ids.
		return shadowOf(((ImageView) row.findViewById(ICONS[slot])).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void campaignOpensWhenThePreviousHasARecordForEveryLevel() {
		dontShowDialogs();
		for (int level = 0; level < 4; level++) {
			// Level 3 is solved with more actions than its solution, which earns no medal.
			storeRecord(0, level, level == 3 ? 99 : 1);
		}
		storeRecord(1, 0, 1);
		CampaignActivity activity = Robolectric.setupActivity(CampaignActivity.class);

		assertEquals(6, ((ListView) activity.findViewById(R.id.activity_list)).getAdapter().getCount());
		View first = row(activity, 0);
		assertEquals(R.drawable.ls_bg_red, shadowOf(first.findViewById(R.id.campaign_name).getBackground())
				.getCreatedFromResId());
		// Level 0, solved with 1 action, gets the gold check; level 3, solved with 99 actions,
		// gets the plain one.
		assertEquals(R.drawable.ls_button_check_gold, image(first, 0));
		assertEquals(R.drawable.ls_button_check, image(first, 3));
		View second = row(activity, 1);
		assertEquals(R.drawable.ls_button_check_gold, image(second, 0));
		// Campaign 1 is open: level 0 has a record, and level 1 has none and shows the open icon.
		assertEquals(R.drawable.ls_button_open, image(second, 1));
		View third = row(activity, 2);
		// Campaign 2 stays locked because campaign 1 has a record for level 0 only.
		for (int slot = 0; slot < 4; slot++) {
			assertEquals(R.drawable.ls_button_locked, image(third, slot));
		}
		third.findViewById(ICONS[0]).performClick();
		// A locked level opens no dialog, and with the info dialog turned off, no dialog has been
		// shown at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void levelPreviewShowsLimitsOrStoredResultAndPlayStartsTheStage() {
		dontShowDialogs();
		storeRecord(0, 0, 1);
		CampaignActivity activity = Robolectric.setupActivity(CampaignActivity.class);
		View first = row(activity, 0);

		first.findViewById(ICONS[1]).performClick();
		AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
		Level level = ThemeCatalog.getInstance().getKey(0, 1);
		assertEquals("Amaranth II", shadowOf(preview).getTitle().toString());
		assertEquals(String.valueOf(level.getRounds()),
				((TextView) preview.findViewById(R.id.level_properties_dialog_rounds_text)).getText().toString());
		assertEquals(String.valueOf(level.getHealthPoints()),
				((TextView) preview.findViewById(R.id.level_properties_dialog_health_text)).getText().toString());
		TextView actions = (TextView) preview.findViewById(R.id.medal_actions);
		assertTrue(actions.getText().toString().contains(String.valueOf(level.getMinNumberOfActions())));

		preview.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(StageActivity.class.getName(), play.getComponent().getClassName());
		// -9 is a default that none of these extras take, so a missing extra fails the assert.
		assertEquals(ActiveLevelMode.NORMAL.getValue(), play.getIntExtra("selectedMode", -9));
		assertEquals(0, play.getIntExtra("selectedCampaign", -9));
		assertEquals(1, play.getIntExtra("selectedLevel", -9));

		// Slot 0 has the stored record, so it opens the result dialog showing its 1 action.
		first.findViewById(ICONS[0]).performClick();
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("1", ((TextView) result.findViewById(R.id.level_result_entries_actions_text)).getText().toString());
	}

	@Test
	public void infoAndGameCompletedDialogsKeepTheDontShowChoice() {
		// The info dialog is not turned off here, so it is the latest dialog after start.
		CampaignActivity activity = Robolectric.setupActivity(CampaignActivity.class);
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) info.findViewById(R.id.campaign_info_dialog_dont_show_check_box)).setChecked(true);
		info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Read with a default of true, so false proves the choice was stored.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean("display_campaign_info_dialog", true));

		// The header shows the info again, without the check box.
		activity.findViewById(R.id.activity_header).performClick();
		// Asserts on the same dialog object, so the header shows that instance again with the box
		// hidden.
		assertEquals(View.GONE, info.findViewById(R.id.campaign_info_dialog_dont_show_check_box).getVisibility());

		for (int level = 0; level < 4; level++) {
			// Records for all four levels of campaign 5 make the next start show the game-solved
			// dialog.
			storeRecord(5, level, 1);
		}
		// The stored choice keeps the info dialog away, so the latest dialog is the game-solved
		// one.
		activity = Robolectric.setupActivity(CampaignActivity.class);
		AlertDialog solved = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) solved.findViewById(R.id.game_solved_dialog_dont_show_check_box)).setChecked(true);
		solved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean("display_game_solved_dialog", true));
	}
}
