/*
 * Lists the Level Labs levels from ThemeCatalog under a flask header icon, with a rating button in
 * the header. Both that button and the option menu item with id 1 open a LevelLabsRatingDialog. An
 * intro dialog appears on every onCreate while the "display_level_labs_dialog" preference is true.
 */
package com.elridor.terminal.lite;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import com.openfeint.api.e;
import com.elridor.terminal.lite.achievement.OpenFeintDisabledListener;
import com.elridor.terminal.lite.dialogs.LevelLabsDialog;
import com.elridor.terminal.lite.dialogs.LevelLabsRatingDialog;
import com.elridor.terminal.lite.theme.ThemeCatalog;

public class LevelLabsActivity extends TerminalActivity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		e.a(new OpenFeintDisabledListener());

		LevelLabsAdapter adapter = new LevelLabsAdapter(this,
				ThemeCatalog.getInstance().getLevelLabs().getLevels());

		ListActivityView activityView = new ListActivityView(this);
		activityView.setListAdapter(adapter);
		activityView.setHeaderIcon(R.drawable.activity_header_icon_flask);
		activityView.createHeaderIcon(R.drawable.activity_header_button_ratting);
		activityView.setHeaderClickListener(new RatingsClickListener(this));

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(LevelLabsActivity.this);
		// The preference defaults to true and savedInstanceState is not checked, so the intro
		// dialog also reappears when the activity is recreated.
		if (settings.getBoolean("display_level_labs_dialog", true)) {
			new LevelLabsDialog(LevelLabsActivity.this).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 1 here must match case 1 in onOptionsItemSelected, or the rating dialog will not
		// open from the menu.
		menu.add(0, 1, 0, "Level Labs Ratings").setIcon(
				android.R.drawable.ic_menu_share);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			new LevelLabsRatingDialog(this).show();
			return true;
		default:
			// Other item ids return false without calling super.
			return false;
		}
	}

}
