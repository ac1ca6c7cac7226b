/*
 * Chooses and applies the UI language. `applySavedLanguage` reads the stored code, or on first run
 * takes the system language and stores it, then hands it to `setLanguage`. `setLanguage` rewrites
 * the locale in the app's resource configuration.
 */
package com.elridor.terminal.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Helper for the game's language setting.
 */
public final class LocaleHelper
{
	public static void applySavedLanguage(final Context context)
	{
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// "_notSet_" is only the default marking a missing preference; any stored code skips the
		// fallback.
		String language = prefs.getString("game_language", "_notSet_");
		if ("_notSet_".equals(language))
		{
			// no locale stored
			// try to find the systems locale
			Configuration systemConfig = context.getResources().getConfiguration();
			Locale systemLocale = systemConfig.locale;
			language = systemLocale.getLanguage();
			final SharedPreferences.Editor editor = prefs.edit();
			editor.putString("game_language", language);
			// `commit` writes synchronously, so the code is stored before the locale is applied.
			editor.commit();
		}
		setLanguage(context, language);
	}

	public static void setLanguage(final Context context, final String language)
	{
		Resources resources = context.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		final Configuration config = resources.getConfiguration();
		// The same code is used for both language and country, so "de" becomes de_DE. The
		// configuration is updated in place and pushed back with `updateConfiguration`.
		config.locale = new Locale(language.toLowerCase(), language.toUpperCase());
		resources.updateConfiguration(config, displayMetrics);
	}
}
