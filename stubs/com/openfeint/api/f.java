/*
 * Stand-in for the OpenFeint SDK (social sign-in and achievement service, used here through its
 * obfuscated names), which is not served by any registry and whose service no longer runs:
 * offline, logged out, so the app's own local fallbacks run.
 */
package com.openfeint.api;

/**
 * Listener for the service's notifications; the base ignores them.
 */
public class f
{
	public void a( final e notification )
	{
	}

	/**
	 * The base answers true; the app's listeners override it to answer false.
	 */
	public boolean a()
	{
		return true;
	}
}
