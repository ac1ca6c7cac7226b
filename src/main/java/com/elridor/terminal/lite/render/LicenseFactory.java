package com.elridor.terminal.lite.render;

import android.app.Activity;

import com.elridor.terminal.lite.MainMenu;
import com.google.android.vending.licensing.LicenseChecker;

/**
 * Sets up what depends on the version: the pro flag and the licence check.
 */
public final class LicenseFactory {

	/** Package of the demo version, which is never the pro version. */
	private static final String DEMO_PACKAGE = "com.elridor.terminal.lite";

	/**
	 * Applies the pro flag of the running package: every package but the demo one is the pro
	 * version.
	 */
	public static void checkProFlag(final Activity activity) {
		// setEnabled keeps the flag only in memory, so this must run on every start; e.g. the demo
		// package gives false.
		DevelopmentFlags.getInstance().setEnabled(activity, "proVersion",
				!DEMO_PACKAGE.equals(activity.getPackageName()));
	}

	/**
	 * Returns the licence check of the main menu; no check runs until it is requested.
	 */
	public static LicenseCallback createLicenseCallback(final MainMenu menu) {
		return new LicenseCallback(new LicenseChecker(menu));
	}
}
