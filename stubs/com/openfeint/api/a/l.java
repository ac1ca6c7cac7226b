/*
 * Stand-in for the OpenFeint SDK (social sign-in and achievement service, used here through its
 * obfuscated names), which is not served by any registry and whose service no longer runs:
 * offline, logged out, so the app's own local fallbacks run.
 */
package com.openfeint.api.a;

/**
 * Answer to a posted score.
 */
public abstract class l
{
	public abstract void a( boolean newHighscore );

	public abstract void onFailure( String reason );
}
