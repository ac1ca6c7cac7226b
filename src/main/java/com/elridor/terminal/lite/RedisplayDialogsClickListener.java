/*
 * Handles a click on the redisplay-dialogs preference by asking for confirmation in an alert
 * dialog. Only the confirm button acts, through `RedisplayDialogsListener`, which receives this
 * listener and the preference given at construction.
 */
package com.elridor.terminal.lite;

import android.app.AlertDialog;
import android.preference.Preference;

/**
 * Listener for redisplay dialog preference.
 */
final class RedisplayDialogsClickListener implements Preference.OnPreferenceClickListener
{

	final SettingsActivity activity;
	private final Preference preference;

	RedisplayDialogsClickListener(final SettingsActivity activity, final Preference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

		alertDialog.setTitle(R.string.settings_redisplay_dialogs_title);
		alertDialog.setMessage(R.string.settings_redisplay_dialogs_text);

		alertDialog.setIcon(R.drawable.icon);

		// The preference stored at construction is passed on rather than the click argument; both
		// refer to the clicked preference when registered on it.
		alertDialog
				.setPositiveButton(R.string.settings_redisplay_dialogs_button_confirm, new RedisplayDialogsListener(this, this.preference));

		// The negative button reuses the reset-campaigns label, and its null listener just
		// dismisses the dialog.
		alertDialog
				.setNegativeButton(R.string.settings_reset_campaigns_button_negative, null);

		alertDialog.show();

		// Returning true marks the click as handled.
		return true;
	}
}
