package com.elridor.terminal.lite;

import android.preference.ListPreference;
import android.preference.Preference;

/**
 * Listener for settings activity that says what to do if a value has been changed.
 */
final class StageSettingListener implements Preference.OnPreferenceChangeListener
{
	private SettingsActivity activity;

	StageSettingListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue)
	{
		// The new value is stored only after this returns, so it is stored first for
		// applyGameSpeed to read it.
		((ListPreference) preference).setValue((String) newValue);
		StageActivity.applyGameSpeed(activity);
		return true;
	}
}
