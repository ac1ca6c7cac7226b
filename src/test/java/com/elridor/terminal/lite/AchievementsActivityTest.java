/*
 * Writes two unlocked achievement ids straight into the achievements table, then starts the
 * achievements screen. It checks the list size, an unlocked row, a locked row with its grey title,
 * and the points total in the header toolbar.
 */
package com.elridor.terminal.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elridor.terminal.lite.db.AchievementDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AchievementsActivityTest {

	@Test
	public void listsAllAchievementsGreyingLockedOnesAndCountsUnlockedPoints() {
		AchievementDao dao = new AchievementDao(RuntimeEnvironment.getApplication());
		// Two medals (5 points) and all campaigns (100 points).
		String[] unlocked = { "666652", "670562" };
		for (int i = 0; i < unlocked.length; i++) {
			ContentValues values = new ContentValues();
			values.put("achievementId", unlocked[i]);
			values.put("synchedWithOF", 0);
			dao.getDatabase().insert("achievements", null, values);
		}
		// Closes this DAO before the activity starts, because the activity reads the same table.
		dao.close();

		AchievementsActivity activity = Robolectric.setupActivity(AchievementsActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.activity_list);
		// There are 20 entries though only two are unlocked, so locked achievements are listed
		// too.
		assertEquals(20, list.getAdapter().getCount());

		// Idling the main looper runs the queued work, so the rows exist before getChildAt reads
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		View first = list.getChildAt(0);
		assertEquals(R.drawable.achi_any_medal_2, shadowOf(((ImageView) first.findViewById(R.id.achievement_entry_icon))
				.getDrawable()).getCreatedFromResId());
		View locked = list.getChildAt(1);
		assertEquals(R.drawable.achi_locked, shadowOf(((ImageView) locked.findViewById(R.id.achievement_entry_icon))
				.getDrawable()).getCreatedFromResId());
		TextView lockedTitle = (TextView) locked.findViewById(R.id.achievement_entry_title);
		assertEquals(activity.getString(R.string.achievement_earn_5_medals), lockedTitle.getText().toString());
		// A locked entry's title is drawn in light grey.
		assertEquals(Color.LTGRAY, lockedTitle.getCurrentTextColor());

		LinearLayout toolbar = (LinearLayout) activity.findViewById(R.id.activity_header_tool_bar);
		TextView points = (TextView) toolbar.getChildAt(toolbar.getChildCount() - 1);
		// The 5 and 100 points of the two stored ids give 105. The int is joined to the points
		// label, so the text is "105" followed by that label.
		assertEquals(105 + activity.getString(R.string.achievement_points), points.getText().toString());
	}
}
