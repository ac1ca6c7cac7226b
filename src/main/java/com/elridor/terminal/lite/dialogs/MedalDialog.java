/*
 * Fills an Expandable with a medal summary for one level: an underlined title and an inflated
 * medal layout whose three texts show the minimum action count and the silver and gold limits from
 * StarRating. It is a static helper, so the caller supplies the activity for strings, the inflater
 * and the Expandable.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.StarRating;
import com.elridor.terminal.lite.view.Expandable;

import java.text.MessageFormat;

public final class MedalDialog
{
	public static void setupMedalDialog( Activity activity, LayoutInflater inflater, Expandable medals,
	        Level level )
	{
		SpannableString medals_name = new SpannableString( activity
		        .getString( R.string.medal_dialog_expandable_name ) );
		medals_name.setSpan( new UnderlineSpan(), 0, medals_name.length(), 0 );
		medals.setTitle( medals_name );

		View medals_content = inflater.inflate( R.layout.medal, null );

		TextView text = (TextView) medals_content.findViewById( R.id.medal_actions );
		text.setText( MessageFormat.format( activity.getString( R.string.medal_dialog_actions ),
		        level.getMinNumberOfActions() ) );

		text = (TextView) medals_content.findViewById( R.id.medal_silver );
		text.setText( MessageFormat.format( activity.getString( R.string.medal_dialog_rounds ),
		        StarRating.silverLimit( level ) ) );

		text = (TextView) medals_content.findViewById( R.id.medal_gold );
		// goldLimit is argument {0} and goldRoundLimit is argument {1} of the pattern, so the
		// resource string must place them by those indices.
		text.setText( MessageFormat.format( activity.getString( R.string.medal_dialog_rounds_and_seconds ),
		        StarRating.goldLimit( level ), StarRating.goldRoundLimit( level ) ) );

		medals.addContent( medals_content );
	}

}
