/*
 * On the rating dialog's positive button, builds a plain-text feedback message from the owner's
 * rating bars. It then opens a mail-app chooser with a send intent carrying a fixed recipient,
 * subject and that text. The levels are sorted by name with LevelNameComparator before they are
 * listed.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RatingBar;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.theme.ThemeRegistry;
import com.elridor.terminal.lite.render.VersionInfo;

import java.util.ArrayList;
import java.util.Collections;

final class RatingSendListener implements DialogInterface.OnClickListener
{

	private LevelLabsRatingDialog owner;
	private final Context context;

	RatingSendListener(LevelLabsRatingDialog owner, Context context)
	{
		this.owner = owner;
		this.context = context;
	}

	private String buildFeedbackText()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append( "Feedback for the Terminal5 Level Labs (v" );
		buffer.append( VersionInfo.getVersionName( this.context ) );
		buffer.append( ")\n\n" );

		ThemeRegistry levelLabs = ThemeRegistry.getInstance();
		// Keys are copied to a list because HashMap order is unspecified; sorting gives a fixed
		// name order.
		ArrayList levels = new ArrayList( this.owner.ratingBars.keySet() );
		Collections.sort( levels, new LevelNameComparator( this, levelLabs ) );

		for( int i = 0; i < levels.size(); ++i )
		{
			buffer.append( levelLabs.getPaint( (Level) levels.get( i ) ).getName() );
			buffer.append( ": " );
			// The float rating is cast to int, which drops any fraction, so 3.5 stars is written
			// as 3.
			buffer.append( (int) ((RatingBar) this.owner.ratingBars.get( levels.get( i ) )).getRating() );
			buffer.append( "\n" );
		}

		// With Alpha at 4 stars and Beta at 2, the body ends "Alpha: 4\nBeta: 2\n\nYour
		// comment:\n".
		buffer.append( "\n" ).append( "Your comment:" ).append( "\n" );

		return buffer.toString();
	}

	public final void onClick( DialogInterface dialog, int which )
	{
		Intent intent = new Intent( Intent.ACTION_SEND );
		// The message/rfc822 type steers the chooser toward apps that handle mail.
		intent.setType( "message/rfc822" );
		intent.putExtra( Intent.EXTRA_EMAIL, new String[] { "feedback@studio.example" } );
		intent.putExtra( Intent.EXTRA_SUBJECT, "Terminal5 Level Labs Feedback" );
		intent.putExtra( Intent.EXTRA_TEXT, buildFeedbackText() );
		dialog.dismiss();
		this.context.startActivity( Intent.createChooser( intent,
		        this.context.getString( R.string.level_labs_rating_select_mail_application ) ) );
	}
}
