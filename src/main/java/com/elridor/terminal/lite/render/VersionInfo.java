package com.elridor.terminal.lite.render;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the version name given in the manifest.
 */
public final class VersionInfo {

	/**
	 * Flags 0 request no extra package details; only versionName is read.
	 */
	public static String getVersionName(final Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The running package is always installed, so this is not reached.
			return "";
		}
	}
}
