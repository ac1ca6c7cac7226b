/*
 * Switches the game language when the language preference changes, then restarts the settings
 * screen so it reloads its resources in the new language.
 */
package com.elridor.terminal.lite;

import android.content.Intent;
import android.preference.Preference;

/**
 * Listener that applies a language change and restarts the settings activity.
 */
final class LanguageChangeListener implements Preference.OnPreferenceChangeListener
{

	private SettingsActivity activity;

	LanguageChangeListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue)
	{
		// The new value is a language code string; the locale is applied before the restart so the
		// new activity instance picks it up.
		LocaleHelper.setLanguage(activity, (String) newValue);

		activity.setResult(2);
		activity.finish();

		activity.setResult(2);
		// A fresh instance of the same activity class replaces the finished one; returning true
		// lets the preference store the new value.
		Intent myIntent = new Intent(activity, activity.getClass());
		activity.setResult(2);
		activity.startActivity(myIntent);
		return true;
	}
}
