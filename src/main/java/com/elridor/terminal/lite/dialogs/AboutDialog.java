/*
 * Builds the application's About box once, at construction, from an inflated layout: title, icon,
 * a market button shown only when the "proVersion" development flag is off, and a credits text
 * with the app version filled in and web and mail links made clickable. The built AlertDialog sits
 * in a package-visible field, and this instance is handed to DismissListener and ShowDialogTask.
 * show() posts ShowDialogTask to the activity's UI thread, so it may be called from any thread.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.render.DevelopmentFlags;
import com.elridor.terminal.lite.render.VersionInfo;

import java.text.MessageFormat;

public final class AboutDialog
{
	final AlertDialog dialog;
	private final Activity activity;

	public AboutDialog( final Activity activity )
	{
		this.activity = activity;

		final LayoutInflater layout = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View about_layout = layout.inflate( R.layout.about_dialog, null );

		AlertDialog.Builder about_builder = new AlertDialog.Builder( activity );
		about_builder.setView( about_layout );
		about_builder.setTitle( R.string.app_name );
		about_builder.setIcon( R.drawable.icon );

		Button marketButton = (Button) about_layout.findViewById( R.id.about_dialog_button_market );
		// With the flag on, both the button and its description text are set to GONE, so they take
		// no space and no click listener is attached.
		if( DevelopmentFlags.getInstance().isEnabled( activity, "proVersion" ) )
		{
			marketButton.setVisibility( View.GONE );
			about_layout.findViewById( R.id.about_dialog_text_market_desc ).setVisibility( View.GONE );
		} else
		{
			marketButton.setOnClickListener( new MarketButtonListener( this, activity ) );
		}

		TextView about_text_credits = (TextView) about_layout.findViewById( R.id.about_dialog_text_credits );

		// MessageFormat treats single quotes in the resource string as quoting, so a literal
		// apostrophe there must be written twice.
		about_text_credits.setText( MessageFormat.format(
		        activity.getString( R.string.about_dialog_text_credits ),
		        VersionInfo.getVersionName( activity ) ) );

		about_text_credits.setLinksClickable( true );
		Linkify.addLinks( about_text_credits, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES );

		about_builder.setPositiveButton( R.string.button_ok, new DismissListener( this ) );

		dialog = about_builder.create();
	}

	public final void show()
	{
		activity.runOnUiThread( new ShowDialogTask( this ) );
	}
}
