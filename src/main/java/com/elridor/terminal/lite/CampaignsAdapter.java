/*
 * Builds one list row per campaign. Each row shows the campaign name with its letters spaced out,
 * a background, and one icon for each level. Each icon comes from the stored level result, graded
 * through AchievementManager, or shows as open or locked when there is no result. A campaign after
 * the first becomes accessible once every level of the previous campaign has a stored result.
 * Click listeners are attached only to accessible campaigns, unless the "accessToAllLevel"
 * property is set. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.elridor.terminal.lite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elridor.terminal.lite.db.DBUtil;
import com.elridor.terminal.lite.db.LevelResult;
import com.elridor.terminal.lite.util.HandlerUtil;
import com.elridor.terminal.lite.util.PropertiesFile;
import com.elridor.terminal.model.game.Campaign;
import com.elridor.terminal.model.level.Level;

public class CampaignsAdapter extends ArrayAdapter<Campaign> {

	private static final String STR_EMPTY = "";
	private static final String STR_SPACE = " ";
	
	/**
	 * The row layout has exactly four icon views, which getView fills by level index.
	 */
	private static final int NUMBER_OF_LEVELS = 4;
	
	private final Activity activity;
	private final LayoutInflater inflater;
	private final Typeface face;
	private final DBUtil dbUtil;
	
	public CampaignsAdapter(Activity activity, Campaign[] campaigns, DBUtil dbUtil,
			HandlerUtil handlerUtil) {
		super(activity, R.layout.campaign_entry, campaigns);
		this.activity = activity;
		this.dbUtil = dbUtil;
		
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		face = Typeface.createFromAsset(activity.getAssets(), "fonts/TRAJANPRO-BOLD.OTF");
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View currentView = convertView;
		ViewHolder vh;

		// A recycled row still shows the previous campaign. Resetting every icon to the empty
		// button and removing its listener means slots beyond this campaign's level count stay
		// blank and cannot open a level from another row.
		if (currentView != null) {
			vh = (ViewHolder) currentView.getTag();
			for (int i = 0; i < vh.levelIcon.length; i++) {
				vh.levelIcon[i].setImageResource(R.drawable.level_no_button);
				vh.levelIcon[i].setOnClickListener(null);
			}
			vh.layout.setBackgroundDrawable(null);
			vh.title.setText(STR_EMPTY);
		} else {
			currentView = inflater.inflate(R.layout.campaign_entry, null);
			vh = new ViewHolder();
			ImageView[] images = new ImageView[NUMBER_OF_LEVELS];
			images[0] = (ImageView) currentView.findViewById(R.id.campaign_entry_icon);
			images[1] = (ImageView) currentView.findViewById(R.id.campaign_entry_icon2);
			images[2] = (ImageView) currentView.findViewById(R.id.campaign_entry_icon3);
			images[3] = (ImageView) currentView.findViewById(R.id.campaign_entry_icon4);
			vh.levelIcon = images;
			vh.layout = (RelativeLayout) currentView.findViewById(R.id.campaign_entry);
			vh.title = (TextView) currentView.findViewById(R.id.campaign_name);
			currentView.setTag(vh);
		}

		Campaign campaign = getItem(position);
		vh.title.setText(createCampaignName(campaign.getName()));
		vh.title.setTypeface(face);
		vh.layout.setBackgroundDrawable(activity.getResources().getDrawable(campaign.getLSBackground()));
		int numberOfLevelsInCampaign = campaign.getLevels().length;
		boolean campaignAccessible = false;
		// The loop condition compares the number of levels stored for the previous campaign with
		// that campaign's level total. campaignAccessible becomes true only when the two are
		// equal; the first campaign is always accessible.
		if (position > 0) {
			// accessible once all levels of the previous campaign are finished
			int campaignId = 0;
			while (campaignId < position
					&& dbUtil.getLevelsInCampaign(position - 1).size() ==
						getItem(position - 1).getLevels().length) {
				campaignAccessible = true;
				campaignId++;
			}
		} else {
			campaignAccessible = true;
		}
		
		// When this property is true, levels get click listeners even in a locked campaign, though
		// their icons still show as locked.
		boolean accessToAllLevel = 
			PropertiesFile.getInstance().getBoolean(activity, "accessToAllLevel");
		
		for (int i = 0; i < numberOfLevelsInCampaign; i++) {
			ImageView levelIcon = vh.levelIcon[i];
			// Null when the database is closed or no result is stored, which setIcon shows as open
			// or locked.
			LevelResult levelResult = getLevelResult(position, i);
			int imageResourceId = setIcon(levelIcon, campaign.getLevels()[i], levelResult, campaignAccessible);
			if (campaignAccessible || accessToAllLevel) {
				// The listener receives the chosen icon id together with the result, so it knows
				// how the level was displayed.
				OnLevelClickListener levelClickListener = new OnLevelClickListener(activity,
						imageResourceId, levelResult, getItem(position), position, i);
				levelIcon.setOnClickListener(levelClickListener);
			}
		}

		return currentView;
	}

	private LevelResult getLevelResult(int position, int levelId) {
		// Checks dbOpen first, so a closed database reads as "no result" rather than being
		// queried.
		return !dbUtil.dbOpen() ? null : dbUtil.get(position, levelId);
	}

	/**
	 * Puts a space between each pair of characters: "Alpha" becomes "A l p h a". The name must not
	 * be empty, because its first character is read before the loop.
	 */
	private CharSequence createCampaignName(String name) {
		StringBuilder campaignName = new StringBuilder();
		campaignName.append(name.charAt(0));
		for (int i = 1; i < name.length(); i++) {
			campaignName.append(STR_SPACE);
			campaignName.append(name.charAt(i));
		}
		return campaignName.toString();
	}

	/**
	 * Sets the icon and returns its resource id, which getView passes on to the click listener.
	 */
	private int setIcon(ImageView icon, Level level, LevelResult levelResult, boolean campaignAccessible) {
		int levelIconId;
		if (levelResult == null) {
			if (campaignAccessible) {
				levelIconId = R.drawable.ls_button_open;
			} else {
				levelIconId = R.drawable.ls_button_locked;
			}
		} else {
			levelIconId = AchievementManager.getInstance().getLevelIcon(level, levelResult);
		}
		icon.setImageResource(levelIconId);
		
		return levelIconId;
	}

	/**
	 * Caches the child views found once at inflation, so recycled rows skip the findViewById
	 * lookups.
	 */
	private class ViewHolder {
		public RelativeLayout layout;
		public ImageView[] levelIcon;
		public TextView title;
	}
}
