/*
 * On OK, stores false under "display_game_solved_dialog" in the default shared preferences only
 * when the owner's check box is ticked, then dismisses in either case.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class GameSolvedOkListener implements DialogInterface.OnClickListener
{

	private GameSolvedDialog owner;

	GameSolvedOkListener(GameSolvedDialog owner) {
		this.owner = owner;
	}

	public final void onClick( DialogInterface dialog, int which )
	{
		if( owner.dontShowCheck.isChecked() )
		{
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences( owner.activity ).edit();
			editor.putBoolean( "display_game_solved_dialog", false );
			// commit() blocks until the value is written.
			editor.commit();
		}
		dialog.dismiss();
	}
}
