/*
 * Runtime guards that throw a RuntimeException in two cases: when the app's package name differs
 * from the one expected for the DEMO flag setting, or when the app carries the debuggable flag.
 */
package com.elridor.terminal.lite.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.elridor.terminal.lite.render.DevelopmentFlags;

public class SecurityChecker {

	public static void validPackageName(final Context context) {
			String packageName;
			// Reading DEMO loads the development properties on first use, so this check needs a
			// Context whose resources include that raw file.
			if (DevelopmentFlags.getInstance().isEnabled(context, DevelopmentFlags.DEMO))
				packageName = "com.elridor.terminal.lite";
			else
				packageName = "com.elridor.terminal";
			if (!context.getPackageName().equals(packageName)) {
				throw new RuntimeException(
						"Package name not valid. Should be: " + packageName);
			}
	}
	
	public static void checkDebugMode(final Context context) {
		if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)!=0) {
			throw new RuntimeException(
					"The application can not be run in with debug flag.");
		}
	}

}
