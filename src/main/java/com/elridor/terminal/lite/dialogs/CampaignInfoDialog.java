/*
 * Holds a campaign info AlertDialog built once in the constructor, with a check box that
 * CampaignInfoOkListener reads when OK is pressed. showCampaignInfo sets the box's visibility,
 * then posts CampaignInfoShowRunnable to the activity's UI thread to show the dialog. The fields
 * are package-visible so those two helpers can reach them.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.elridor.terminal.lite.R;

public final class CampaignInfoDialog
{
	final CheckBox dontShowCheck;
	final AlertDialog dialog;
	final Activity activity;

	public CampaignInfoDialog( Activity activity )
	{
		this.activity = activity;

		LayoutInflater layout = (LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View layoutResource = layout.inflate( R.layout.campaign_info_dialog, null );

		AlertDialog.Builder builder = new AlertDialog.Builder( activity );
		builder.setView( layoutResource );
		builder.setTitle( R.string.app_name );
		builder.setIcon( R.drawable.activity_header_icon_robot );

		dontShowCheck = (CheckBox) layoutResource.findViewById( R.id.campaign_info_dialog_dont_show_check_box );

		builder.setPositiveButton( R.string.button_ok, new CampaignInfoOkListener( this ) );

		dialog = builder.create();
	}

	public final void showCampaignInfo( boolean hideCheckbox )
	{
		// Visibility is set on every call, so a box hidden by one call shows again on a later call
		// with false.
		if( hideCheckbox ) dontShowCheck.setVisibility( View.GONE );
		else dontShowCheck.setVisibility( View.VISIBLE );

		this.activity.runOnUiThread( new CampaignInfoShowRunnable( this ) );
	}
}
