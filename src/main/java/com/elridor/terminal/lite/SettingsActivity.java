package com.elridor.terminal.lite;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * Settings screen: language, game speed, sounds, showing the hint dialogs again and resetting the
 * campaigns.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before the preferences are loaded, so they show in the saved language.
		LocaleHelper.applySavedLanguage(this);

		// findPreference returns null for a key missing from this resource, and the calls below
		// would then throw NullPointerException.
		addPreferencesFromResource(R.xml.preferences);

		findPreference("game_language").setOnPreferenceChangeListener(new LanguageChangeListener(this));
		findPreference("game_speed").setOnPreferenceChangeListener(new StageSettingListener(this));
		final Preference redisplayDialogs = findPreference("redisplay_dialogs");
		// The listener is given the preference itself, not only the activity.
		redisplayDialogs.setOnPreferenceClickListener(new RedisplayDialogsClickListener(this, redisplayDialogs));
		findPreference("reset_campaigns").setOnPreferenceClickListener(new ResetCampaignsClickListener(this));
	}
}
