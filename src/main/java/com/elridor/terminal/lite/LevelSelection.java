/*
 * Holds the level chosen for play: the level object, its number, campaign index and mode.
 * `fromIntent` reads these from the launching intent's extras, looks up the level in
 * `ThemeCatalog` by mode, and fails with a dialog and a `TerminalException` on missing ids.
 * `writeToIntent` writes the same three extras back, so a later `fromIntent` can rebuild the
 * selection.
 */
package com.elridor.terminal.lite;

import android.app.Activity;
import android.content.Intent;

import com.elridor.terminal.engine.TerminalException;
import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.theme.ThemeCatalog;
import com.elridor.terminal.lite.render.DialogHelper;

/**
 * Class that tracks the currently selected level.
 */
public final class LevelSelection
{
	private Level level;

	private int levelNumber;

	private int campaign;

	private ActiveLevelMode mode;

	/**
	 * Used for every mode; the campaign is stored as given, so labs and tutorial selections can
	 * hold -1 from a missing extra.
	 */
	private LevelSelection(final Level level, final int campaign, final int levelNumber, final ActiveLevelMode mode)
	{
		this(level, levelNumber, mode);
		this.campaign = campaign;
	}

	private LevelSelection(final Level level, final int levelNumber, final ActiveLevelMode mode)
	{
		this.level = level;
		this.levelNumber = levelNumber;
		this.mode = mode;
	}

	/**
	 * Missing extras default to -1. A negative campaign is rejected only in normal mode, and a
	 * negative level in any mode; the user sees a dialog before the exception is thrown, so
	 * callers must handle it.
	 */
	public static LevelSelection fromIntent(final Activity activity, final DialogHelper dialogHelper)
	{
		int campaignToSelect = activity.getIntent().getIntExtra("selectedCampaign", -1);
		int levelToSelect = activity.getIntent().getIntExtra("selectedLevel", -1);

		ActiveLevelMode modeToSelect = ActiveLevelMode.fromValue(activity.getIntent().getIntExtra("selectedMode", -1));

		// test if given ids are valid
		boolean error = false;
		if (campaignToSelect < 0 && ActiveLevelMode.NORMAL.equals(modeToSelect))
		{
			dialogHelper.showDialog(activity.getString(R.string.no_campaign_selected), activity.getString(R.string.no_campaign_selected_text));
			error = true;
		}
		else if (levelToSelect < 0)
		{
			dialogHelper.showDialog(activity.getString(R.string.no_level_selected), activity.getString(R.string.no_level_selected_text));
			error = true;
		}
		if (error)
		{
			throw new TerminalException("Unknown campaign, level or mode selected.");
		}
		// Each mode uses its own catalog lookup: labs and tutorial by level number alone, normal
		// by campaign and level. For a mode not listed in the switch, null is returned.
		LevelSelection instance = null;
		switch (modeToSelect)
		{
			case LABS:
				Level levelLab = ThemeCatalog.getInstance().getLevelLabsKey(levelToSelect);
				instance = new LevelSelection(levelLab, campaignToSelect, levelToSelect, modeToSelect);
				break;
			case NORMAL:
				Level level = ThemeCatalog.getInstance().getKey(campaignToSelect, levelToSelect);
				instance = new LevelSelection(level, campaignToSelect, levelToSelect, modeToSelect);
				break;
			case TUTORIAL:
				Level tutorialLevel = ThemeCatalog.getInstance().getTutorialKey(levelToSelect);
				instance = new LevelSelection(tutorialLevel, campaignToSelect, levelToSelect, modeToSelect);
				break;
		}
		return instance;
	}

	public int getCampaign()
	{
		return campaign;
	}

	public void writeToIntent(final Intent intent)
	{
		intent.putExtra("selectedMode", mode.getValue());
		intent.putExtra("selectedLevel", levelNumber);
		// The campaign is written in every mode, so a restarted tutorial or labs level keeps its
		// theme.
		intent.putExtra("selectedCampaign", campaign);
		// Clearing the activities above the target and starting a new task ensures a relaunch
		// replaces the running screen instead of stacking on it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	public int getLevelNumber()
	{
		return levelNumber;
	}

	public Level getLevel()
	{
		return level;
	}

	public ActiveLevelMode getMode()
	{
		return mode;
	}


	public boolean isLabs()
	{
		return ActiveLevelMode.LABS.equals(mode);
	}


	public boolean isNormal()
	{
		return ActiveLevelMode.NORMAL.equals(mode);
	}
}
