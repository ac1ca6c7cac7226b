/*
 * Handles a main-menu click that, after the license check, starts a given intent or a new intent
 * for the target class. For the stage activity it first shows the gameplay dialog, which receives
 * the intent, unless the user turned that dialog off in preferences.
 */
package com.elridor.terminal.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.elridor.terminal.lite.dialogs.GameplayDialog;

/**
 * StartActivityClickListener that starts a new activity when clicked.
 */
final class StartActivityClickListener implements View.OnClickListener
{
	private MainMenu menu;

	private final Intent intent;

	private final Class<?> targetClass;

	StartActivityClickListener(final MainMenu menu, final Intent intent, final Class<?> targetClass)
	{
		this.menu = menu;
		this.intent = intent;
		this.targetClass = targetClass;
	}

	@Override
	public void onClick(final View v)
	{
		if (menu.checkLicense())
		{
			// A preset intent wins; `targetClass` is still required because the check below calls
			// `equals` on it.
			Intent myIntent = intent != null ? intent : new Intent(menu, targetClass);
			final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(menu);
			// The preference defaults to true, so the gameplay dialog shows until the user
			// disables it.
			if (targetClass.equals(StageActivity.class) && sharedPreferences.getBoolean("display_game_play_dialog", true))
			{
				GameplayDialog gameplayDialog = new GameplayDialog(menu, myIntent);
				gameplayDialog.show();
			}
			else
			{
				// Started for a result with request code 0, so `MainMenu` can react when the
				// activity returns.
				menu.startActivityForResult(myIntent, 0);
			}

		}
	}
}
