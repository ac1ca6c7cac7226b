/*
 * Builds a Level Labs rating dialog with one row per level from the theme catalog's Level Labs
 * list, each row holding a name label and a RatingBar. ratingBars maps each Level to its
 * RatingBar. RatingSendListener reads this map when the positive button is pressed and turns the
 * ratings into a feedback mail.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.LevelEntry;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.theme.ThemeCatalog;
import com.elridor.terminal.lite.theme.ThemeRegistry;

import java.util.HashMap;

public final class LevelLabsRatingDialog
{
	/**
	 * Raw HashMap keyed by Level with RatingBar values; the constructor creates it before calling
	 * createBuilder, which fills it.
	 */
	final HashMap ratingBars;
	private final AlertDialog dialog;

	public LevelLabsRatingDialog( final Context context )
	{
		ratingBars = new HashMap();
		
		AlertDialog.Builder ratingDialog = createBuilder( context );
		
		ratingDialog.setPositiveButton( R.string.level_labs_rating_dialog_button, new RatingSendListener(this, context));
		
		dialog = ratingDialog.create();

	}

	private AlertDialog.Builder createBuilder( final Context context )
	{
		final LayoutInflater layout = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View ratingDialogLayout = layout.inflate( R.layout.level_labs_rating_dialog, null );
		LinearLayout ratingLayout = (LinearLayout) ratingDialogLayout
		        .findViewById( R.id.level_labs_rating_dialog_layout );
		Level[] levels = ThemeCatalog.getInstance().getLevelLabs().getLevels();
		ThemeRegistry levelLabs = ThemeRegistry.getInstance();
		// An empty level list gives a dialog with no rows and an empty map, so the feedback text
		// then lists no levels.
		for( int i = 0; i < levels.length; ++i )
		{
			View child = layout.inflate( R.layout.level_labs_rating_entry, null );
			TextView levelName = (TextView) child.findViewById( R.id.level_labs_rating_entry_level_name );
			LevelEntry entry = levelLabs.getPaint( levels[i] );
			// A level named Alpha is labelled "Alpha:".
			levelName.setText( entry.getName() + ":" );
			RatingBar rating = (RatingBar) child.findViewById( R.id.level_labs_rating_entry_level_rating );
			// Keys that are equal under Level.equals share one entry, and the later bar replaces
			// the earlier.
			ratingBars.put( levels[i], rating );
			ratingLayout.addView( child );
		}

		final AlertDialog.Builder ratingDialog = new AlertDialog.Builder( context );
		ratingDialog.setView( ratingDialogLayout );
		ratingDialog.setTitle( R.string.level_labs_rating_dialog_title );
		ratingDialog.setIcon( R.drawable.activity_header_icon_flask );
		return ratingDialog;
	}

	public final void show()
	{
		dialog.show();
	}
}
