/*
 * Lists the campaigns from ThemeCatalog with their stored level progress, and shows up to two
 * dialogs. A campaign info dialog appears on the first resume unless turned off in preferences. A
 * game-solved dialog appears when all four difficulty records of the last campaign exist. A
 * development flag can wipe all level records and achievements before the list is built. The level
 * DAO is reopened on every resume before the list is refreshed and the completion check reads from
 * it.
 */
package com.elridor.terminal.lite;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.elridor.terminal.actions.LevelInfo;
import com.elridor.terminal.lite.achievement.OpenFeintDisabledListener;
import com.elridor.terminal.lite.db.AchievementDao;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.dialogs.CampaignInfoDialog;
import com.elridor.terminal.lite.dialogs.GameSolvedDialog;
import com.elridor.terminal.lite.theme.ThemeCatalog;
import com.elridor.terminal.lite.render.DevelopmentFlags;

import java.util.List;

public class CampaignActivity extends TerminalActivity {

	private AchievementDao progressStore;
	private CampaignEntryAdapter campaignAdapter;
	private LevelDao campaignDatabase;
	private LevelInfo[] campaigns;
	CampaignInfoDialog infoView;
	private boolean showInfoDialog;
	private boolean gameSolvedShown;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.openfeint.api.e.a(new OpenFeintDisabledListener());

		campaignDatabase = new LevelDao(this);
		progressStore = new AchievementDao(this);

		final DevelopmentFlags developmentFlags = DevelopmentFlags
				.getInstance();
		// With the "cleanDatabase" flag set, every level record is deleted one at a time and all
		// achievements are cleared, so the adapter starts from empty progress.
		if (developmentFlags.isEnabled(this, "cleanDatabase")) {
			List records = campaignDatabase.getAllLevels();
			for (int i = 0; i < records.size(); i++) {
				campaignDatabase.deleteLevel((LevelRecord) records.get(i));
			}
			progressStore.clearAchievements();
		}

		// The array order gives campaign indices; onResume reads the same catalog again and takes
		// its length minus one as the last campaign.
		campaigns = ThemeCatalog.getInstance().getThemes();

		campaignAdapter = new CampaignEntryAdapter(this, campaigns,
				campaignDatabase);

		ListActivityView activityView = new ListActivityView(this);
		activityView.setListAdapter(campaignAdapter);
		activityView.setHeaderIcon(R.drawable.activity_header_icon_robot);
		activityView.createHeaderIcon(R.drawable.activity_header_button_info);
		activityView.setHeaderClickListener(new CampaignStartListener(this));

		infoView = new CampaignInfoDialog(this);

		// should the dialog be displayed
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(CampaignActivity.this);
		// The preference defaults to true, so without a stored value the info dialog is scheduled;
		// the flag is consumed by the first onResume.
		if (settings.getBoolean("display_campaign_info_dialog", true)) {
			showInfoDialog = true;
		} else {
			showInfoDialog = false;
		}

		// This is reset per activity instance, so a recreated activity can show the game-solved
		// dialog again.
		gameSolvedShown = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		campaignDatabase.close();

		progressStore.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		campaignDatabase.open();
		// Refreshes the list after reopening the database, so rows read the records as they are
		// now.
		campaignAdapter.notifyDataSetChanged();

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);

		// Open game-solved dialog when last camp is completed
		int numberOfCamps = ThemeCatalog.getInstance().getThemes().length;
		// Difficulty indices 0 to 3 of the last campaign are queried; with 5 themes that is
		// campaign 4, levels 0, 1, 2 and 3, and only four non-null records count as completed.
		LevelRecord easy = campaignDatabase.getLevel(numberOfCamps - 1, 0);
		LevelRecord medium = campaignDatabase.getLevel(numberOfCamps - 1, 1);
		LevelRecord hard = campaignDatabase.getLevel(numberOfCamps - 1, 2);
		LevelRecord sadistic = campaignDatabase.getLevel(numberOfCamps - 1, 3);
		boolean allLevelsCompleted = (easy != null && medium != null
				&& hard != null && sadistic != null);

		// The game-solved dialog takes precedence; when it shows, the info dialog is skipped for
		// this resume.
		if (allLevelsCompleted && !gameSolvedShown
				&& settings.getBoolean("display_game_solved_dialog", true)) {
			new GameSolvedDialog(this).show();
			gameSolvedShown = true;
		} else if (showInfoDialog) {
			infoView.showCampaignInfo(false);
		}
		// Cleared after the first resume whichever branch ran, so this instance shows the info
		// dialog at most once.
		showInfoDialog = false;
	}
}
