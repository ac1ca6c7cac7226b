/*
 * Lazily loads string key/value flags from a raw properties resource into one shared instance and
 * answers boolean lookups on them. The first isEnabled or setEnabled call with a Context triggers
 * the load. Later calls reuse the same Properties, and setEnabled changes only that in-memory
 * copy.
 */
package com.elridor.terminal.lite.render;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.elridor.terminal.lite.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class DevelopmentFlags {

	/**
	 * Holder idiom: the JVM builds INSTANCE only when getInstance first touches this class, which
	 * gives a lazy singleton without explicit locking.
	 */
	private static final class PropertiesFileHolder {
        private static final DevelopmentFlags INSTANCE = new DevelopmentFlags();
    }

    public static DevelopmentFlags getInstance() {
        return PropertiesFileHolder.INSTANCE;
    }
    // ---------------------------------------------------------------------------

	public static final String ACCESS_TO_ALL_LEVEL = "accessToAllLevel";
	public static final String CLEAN_DATABASE = "cleanDatabase";
	public static final String DEMO = "demo";
	
	/**
	 * Stays null until loadProperties runs, which both accessors trigger on demand.
	 */
	private Properties properties;

	private DevelopmentFlags() {
	}
	
	private void loadProperties(final Context context) {
		try {
			InputStream rawResource = context.getResources().openRawResource(R.raw.development);
			properties = new Properties();
			properties.load(rawResource);
		} catch (Resources.NotFoundException e) {
			Log.w(getClass().getName(),"Could not find the development " +
					"filed", e);
		} catch (IOException e) {
			Log.w(getClass().getName(),"Failed to open " +
					"property file", e);
		}
	}

	public boolean isEnabled(final Context context, final String key) {
		if (properties==null)
			loadProperties(context);
		// Boolean.parseBoolean returns true only for "true" in any letter case, so a missing key
		// (null) or any other text reads as false.
		return Boolean.parseBoolean((String) properties.get(key));
	}

	/**
	 * Sets a flag for the rest of the run; the raw file stays as it is.
	 */
	public void setEnabled(final Context context, final String key, final boolean value) {
		if (properties==null)
			loadProperties(context);
		properties.put(key, String.valueOf(value));
	}

}
