/*
 * Handles OK on the campaign info dialog: if the owner's check box is ticked, it stores false
 * under "display_campaign_info_dialog" in the default shared preferences, then dismisses.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class CampaignInfoOkListener implements DialogInterface.OnClickListener
{

	private CampaignInfoDialog owner;

	CampaignInfoOkListener(CampaignInfoDialog owner) {
		this.owner = owner;
	}

	public final void onClick( DialogInterface dialog, int which )
	{
		// An unticked box writes nothing, so any value stored earlier stays as it is.
		if( this.owner.dontShowCheck.isChecked() )
		{
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences( this.owner.activity )
			        .edit();
			editor.putBoolean( "display_campaign_info_dialog", false );
			editor.commit();
		}
		dialog.dismiss();
	}
}
