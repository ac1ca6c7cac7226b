/*
 * Handles a click on a level entry and opens a dialog titled with the campaign name and the
 * level's Roman numeral. In demo mode, levels of campaigns numbered above 0 open a demo dialog.
 * All other levels open a preview dialog, which gets the stored level result and the campaign and
 * level numbers.
 */
package com.elridor.terminal.lite;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.elridor.terminal.lite.db.LevelResult;
import com.elridor.terminal.lite.dialog.DemoDialog;
import com.elridor.terminal.lite.dialog.LevelPreviewDialog;
import com.elridor.terminal.lite.util.PropertiesFile;
import com.elridor.terminal.model.TerminalException;
import com.elridor.terminal.model.game.Campaign;

public class OnLevelClickListener implements OnClickListener {

	private static final String SPACE = " ";

	private static final String IV = "IV";

	private static final String III = "III";

	private static final String II = "II";

	private static final String I = "I";

	private final Activity activity;

	private final Campaign campaign;

	private final int campaignNumber;

	private final int levelNumber;

	private final int iconResId;

	private final LevelResult levelResult;

	/**
	 * Highest campaign number still open in demo mode; campaigns numbered 0 or below are never
	 * blocked.
	 */
	private static final int PLAYABLE_CAMPAIGN = 0;

	public OnLevelClickListener(Activity activity, int iconResId, LevelResult levelResult, Campaign campaign, int campaignNumber, int levelNumer) {
		this.activity = activity;
		this.iconResId = iconResId;
		this.levelResult = levelResult;
		this.campaign = campaign;
		this.campaignNumber = campaignNumber;
		levelNumber = levelNumer;
	}

	@Override
	public void onClick(View v) {
		// The demo property is read again on every click, not cached.
		if (PropertiesFile.getInstance().getBoolean(activity, "demo") && campaignNumber > PLAYABLE_CAMPAIGN) {
			new DemoDialog(activity, iconResId, createLevelTitle()).showDialog();

		} else {
			new LevelPreviewDialog(activity, iconResId, levelResult, createLevelTitle(), campaignNumber, levelNumber).showDialog();
		}
	}

	private String createLevelTitle() {
		return campaign.getName() + SPACE + createRomanNumber(levelNumber);
	}

	/**
	 * Maps the zero-based level index to a numeral, for example index 2 to III, giving a title
	 * such as the campaign name plus " III"; any index outside 0 to 3 throws TerminalException.
	 */
	private String createRomanNumber(int levelNumer) {
		String call;
		switch (levelNumer) {
		case 0:
			call = I;
			break;
		case 1:
			call = II;
			break;
		case 2:
			call = III;
			break;
		case 3:
			call = IV;
			break;

		default:
			throw new TerminalException("Wrong level number");
		}
		return call;
	}
}
