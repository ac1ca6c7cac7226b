/*
 * Builds the game-solved AlertDialog once, in the constructor, with a check box that
 * GameSolvedOkListener reads on OK to turn the dialog off for later. show() posts
 * GameSolvedShowRunnable to the activity's UI thread, so callers on other threads can use it. The
 * fields are package-visible for those two helpers.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.elridor.terminal.lite.R;

public final class GameSolvedDialog
{
	final AlertDialog dialog;
	final Activity activity;
	final CheckBox dontShowCheck;

	public GameSolvedDialog( Activity activity )
	{
		this.activity = activity;

		LayoutInflater layout = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View layoutResource = layout.inflate( R.layout.game_solved_dialog, null );

		AlertDialog.Builder builder = new AlertDialog.Builder( activity );
		builder.setView( layoutResource );
		builder.setTitle( R.string.app_name );
		builder.setIcon( R.drawable.icon );

		dontShowCheck = (CheckBox) layoutResource.findViewById( R.id.game_solved_dialog_dont_show_check_box );

		builder.setPositiveButton( R.string.button_ok, new GameSolvedOkListener( this ) );

		dialog = builder.create();
	}

	public final void show()
	{
		this.activity.runOnUiThread( new GameSolvedShowRunnable( this ) );
	}
}
