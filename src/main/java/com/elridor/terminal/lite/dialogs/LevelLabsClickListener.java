/*
 * Starts StageActivity for one Level Labs level: the intent carries the LABS mode value, the level
 * number given at construction and a campaign value of -2.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.elridor.terminal.lite.ActiveLevelMode;
import com.elridor.terminal.lite.StageActivity;

final class LevelLabsClickListener implements DialogInterface.OnClickListener
{

	private LevelPropertiesDialog owner;
	private final Activity activity;
	private final int level;

	LevelLabsClickListener(LevelPropertiesDialog owner, Activity activity, int level) {
		this.owner = owner;
		this.activity = activity;
		this.level = level;
	}

	/**
	 * which is not read, so every button bound to this listener opens the same level.
	 */
	public final void onClick( DialogInterface dialog, int which )
	{
		Intent intent = new Intent( activity, StageActivity.class );
		intent.putExtra( "selectedMode", ActiveLevelMode.LABS.getValue() );
		intent.putExtra( "selectedLevel", this.level ); intent.putExtra( "selectedCampaign", -2 );
		activity.startActivity( intent );
	}
}
