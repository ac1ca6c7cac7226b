/*
 * Shows the stored achievements as a list under a cup header icon, topped by a bold white line
 * with the total points that AchievementRegistry counts over all stored achievements. The
 * achievement DAO is created in onCreate, opened in onResume and closed in onPause, so its
 * connection follows the activity's foreground lifetime.
 */
package com.elridor.terminal.lite;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.openfeint.api.e;
import com.elridor.terminal.lite.achievement.AchievementRegistry;
import com.elridor.terminal.lite.achievement.OpenFeintDisabledListener;
import com.elridor.terminal.lite.db.AchievementDao;

public class AchievementsActivity extends TerminalActivity {

	private AchievementDao achievementsManager;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		e.a(new OpenFeintDisabledListener());

		achievementsManager = new AchievementDao(this);
		
		ListActivityView activityView = new ListActivityView(this);

		AchievementAdapter adapter = new AchievementAdapter(this, achievementsManager);
		activityView.setListAdapter(adapter);

		activityView.setHeaderIcon(R.drawable.activity_header_icon_cup);

		TextView points = new TextView(this);
		points.setTextSize(16);
		points.setTextColor(0xFFFFFFFF);
		points.setTypeface(Typeface.DEFAULT_BOLD);
		// The total is computed once at creation, so it does not change when the activity is later
		// resumed.
		int pointsValue = AchievementRegistry.getInstance().countPoints(achievementsManager.getAllAchievements());
		// The number comes first, directly followed by the localized suffix with no separator; for
		// example 120 points gives "120" plus the achievement_points string.
		points.setText(pointsValue + getString(R.string.achievement_points));

		activityView.addHeaderView(points);
	}

	@Override
	protected void onPause() {
		super.onPause();
		achievementsManager.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		achievementsManager.open();
	}
}
