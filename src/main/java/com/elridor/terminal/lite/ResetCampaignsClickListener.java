/*
 * Handles a click on the reset-campaigns preference by showing a confirmation alert. The reset
 * itself happens only in `ResetCampaignsListener` when the user confirms; cancelling dismisses the
 * dialog without changes.
 */
package com.elridor.terminal.lite;

import android.app.AlertDialog;
import android.preference.Preference;

/**
 * Listener for campaign reset option in settings.
 */
final class ResetCampaignsClickListener implements Preference.OnPreferenceClickListener
{

	final SettingsActivity activity;


	ResetCampaignsClickListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public boolean onPreferenceClick(final Preference preference)
	{

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

		alertDialog.setTitle(R.string.settings_reset_campaigns);
		alertDialog.setMessage(R.string.settings_reset_campaigns_text);

		alertDialog.setIcon(R.drawable.icon);

		// The listener gets this object, so it can reach the settings activity through the
		// package-visible field.
		alertDialog
				.setPositiveButton(R.string.settings_reset_campaigns_button_confirm, new ResetCampaignsListener(this));

		alertDialog
				.setNegativeButton(R.string.settings_reset_campaigns_button_negative, null);

		alertDialog.show();

		return true;
	}

}
