/*
 * Builds the gameplay info dialog, whose check box lets the user turn it off through
 * saveDontShowChoice. One constructor attaches SaveDontShowStartListener with a start intent and
 * never hides the box. The other attaches SaveDontShowListener and hides the box when dontShowBox
 * is true. createBuilder assigns dontShowCheck as a side effect, so each constructor calls it
 * before creating the dialog and its listener.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.elridor.terminal.lite.R;

public final class GameplayDialog
{
	private final AlertDialog dialog;
	/**
	 * Not final because createBuilder, rather than the constructor body, assigns it.
	 */
	CheckBox dontShowCheck;

	public GameplayDialog( final Context context, final Intent startIntent )
	{
		AlertDialog.Builder gameplayInfo = createBuilder( context, false );

		gameplayInfo.setPositiveButton( R.string.gameplay_dialog_continue_game, new SaveDontShowStartListener( this, context, startIntent ) );

		dialog = gameplayInfo.create();
	}

	public GameplayDialog( final Context context, boolean dontShowBox )
	{
		final AlertDialog.Builder gameplayInfo = createBuilder( context, dontShowBox );

		gameplayInfo.setPositiveButton( R.string.gameplay_dialog_continue_game, new SaveDontShowListener( this, context ) );

		dialog = gameplayInfo.create();
	}

	private AlertDialog.Builder createBuilder( final Context context, boolean dontShowBox )
	{
		final LayoutInflater layout = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View gameplayInfoLayout = layout.inflate( R.layout.gameplay_dialog, null );

		dontShowCheck = (CheckBox) gameplayInfoLayout
		        .findViewById( R.id.gameplay_dialog_dont_show_check_box );

		// true hides the box; false keeps the visibility the layout gives it.
		if( dontShowBox ) dontShowCheck.setVisibility( View.GONE );

		final AlertDialog.Builder gameplayInfo = new AlertDialog.Builder( context );
		gameplayInfo.setView( gameplayInfoLayout );
		gameplayInfo.setTitle( R.string.gameplay_dialog_playing_terminal5 );
		gameplayInfo.setIcon( android.R.drawable.ic_dialog_info );
		return gameplayInfo;
	}

	// Turns the gameplay dialog off for later starts when the user ticked the check box
	static void saveDontShowChoice( GameplayDialog gameplayDialog, Context context )
	{
		// An unticked box writes nothing, so a value stored earlier stays.
		if( gameplayDialog.dontShowCheck.isChecked() )
		{
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences( context ).edit();
			editor.putBoolean( "display_game_play_dialog", false );
			editor.commit();
		}
	}

	/**
	 * Shows on the calling thread, which must be the UI thread.
	 */
	public final void show()
	{
		dialog.show();
	}

}
