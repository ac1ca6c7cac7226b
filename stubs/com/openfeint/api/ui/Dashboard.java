/*
 * Stand-in for the OpenFeint SDK (social sign-in and achievement service, used here through its
 * obfuscated names), which is not served by any registry and whose service no longer runs:
 * offline, logged out, so the app's own local fallbacks run.
 */
package com.openfeint.api.ui;

import android.app.Activity;

/**
 * The service's own screen; the app opens it only while a player is signed in, which offline never
 * happens.
 */
public class Dashboard extends Activity
{
	/**
	 * Opens the dashboard; offline there is nothing to show.
	 */
	public static void a()
	{
	}
}
