/*
 * Tests of the level labs screen. They cover its four-level list with name, description and image,
 * and the preview dialog whose Play starts the stage in labs mode. They also check that the intro
 * dialog's "don't show" choice is kept in the default shared preferences. Finally, the rating
 * dialog's positive button must send a chooser that wraps a mail with one rating line per level.
 */
package com.elridor.terminal.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelLabsActivityTest {

	private static LevelLabsActivity startWithoutIntro() {
		// Committed before the start, so no intro dialog covers the list.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("display_level_labs_dialog", false).commit();
		return Robolectric.setupActivity(LevelLabsActivity.class);
	}

	/** Runs what the main thread has queued, such as a dialog button's listener. */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The row at the given position as the screen shows it. */
	private static View row(LevelLabsActivity activity, int position) {
		idle();
		return ((ListView) activity.findViewById(R.id.activity_list)).getChildAt(position);
	}

	@Test
	public void listShowsNameDescriptionAndImageAndPlayStartsTheLevel() {
		LevelLabsActivity activity = startWithoutIntro();
		assertEquals(4, ((ListView) activity.findViewById(R.id.activity_list)).getAdapter().getCount());
		// Position 1 of the four rows is Ice.
		View row = row(activity, 1);
		assertEquals("Ice", ((TextView) row.findViewById(R.id.level_labs_level_name)).getText().toString());
		assertEquals(activity.getString(R.string.level_ice_desc),
				((TextView) row.findViewById(R.id.level_labs_level_desc)).getText().toString());
		assertEquals(R.drawable.level_labs_i, shadowOf(((ImageView) row.findViewById(R.id.level_labs_level_image))
				.getDrawable()).getCreatedFromResId());

		// Tapping a row opens that level's preview dialog, titled with its name.
		row.performClick();
		AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Ice", shadowOf(preview).getTitle().toString());
		// The preview hides its medals part for labs levels.
		assertEquals(View.GONE, preview.findViewById(R.id.level_properties_dialog_medals).getVisibility());
		preview.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(StageActivity.class.getName(), play.getComponent().getClassName());
		// -9 is a default that none of these extras take, so a missing extra fails the assert.
		assertEquals(ActiveLevelMode.LABS.getValue(), play.getIntExtra("selectedMode", -9));
		// A labs level is sent with campaign -2 and its list position as the level.
		assertEquals(-2, play.getIntExtra("selectedCampaign", -9));
		assertEquals(1, play.getIntExtra("selectedLevel", -9));
	}

	@Test
	public void introDialogKeepsTheDontShowChoice() {
		LevelLabsActivity activity = Robolectric.setupActivity(LevelLabsActivity.class);
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) intro.findViewById(R.id.level_labs_dont_show_check_box)).setChecked(true);
		intro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean("display_level_labs_dialog", true));

		// Clears the dialogs recorded so far, so a null latest dialog shows that the second start
		// opened none.
		ShadowDialog.reset();
		Robolectric.setupActivity(LevelLabsActivity.class);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void ratingDialogBuildsTheFeedbackMailWithOneLinePerLevel() {
		LevelLabsActivity activity = startWithoutIntro();
		// Clicking the header opens the rating dialog.
		activity.findViewById(R.id.activity_header).performClick();
		AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
		LinearLayout entries = (LinearLayout) rating.findViewById(R.id.level_labs_rating_dialog_layout);
		// There is one rating entry per labs level.
		assertEquals(4, entries.getChildCount());
		// The rows follow the labs order: Humite, Ice, Jadeite, Kyanite.
		((RatingBar) entries.getChildAt(3).findViewById(R.id.level_labs_rating_entry_level_rating)).setRating(4);
		((RatingBar) entries.getChildAt(0).findViewById(R.id.level_labs_rating_entry_level_rating)).setRating(2);

		rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button starts a chooser, and the mail itself is its EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent mail = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// Each level gets a "name: rating" line in list order. Unrated levels show 0, and the two
		// bars set give Humite 2 and Kyanite 4.
		assertEquals("Feedback for the Terminal5 Level Labs (v1.0)\n\n"
				+ "Humite: 2\nIce: 0\nJadeite: 0\nKyanite: 4\n\nYour comment:\n",
				mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
