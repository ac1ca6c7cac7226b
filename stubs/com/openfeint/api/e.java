/*
 * Stand-in for the OpenFeint SDK (social sign-in and achievement service, used here through its
 * obfuscated names), which is not served by any registry and whose service no longer runs:
 * offline, logged out, so the app's own local fallbacks run.
 */
package com.openfeint.api;

/**
 * A notification of the service, of kind c() and outcome d(). Offline none is ever raised.
 */
public final class e
{
	private final d kind;
	private final a_2 outcome;

	e( final d kind, final a_2 outcome )
	{
		this.kind = kind;
		this.outcome = outcome;
	}

	/**
	 * Sets the listener that notifications go to; offline none is raised, so it is not kept.
	 */
	public static void a( final f listener )
	{
	}

	public d c()
	{
		return kind;
	}

	public a_2 d()
	{
		return outcome;
	}
}
