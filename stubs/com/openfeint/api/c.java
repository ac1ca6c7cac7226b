/*
 * Stand-in for the OpenFeint SDK (social sign-in and achievement service, used here through its
 * obfuscated names), which is not served by any registry and whose service no longer runs:
 * offline, logged out, so the app's own local fallbacks run.
 */
package com.openfeint.api;

import java.util.Map;

/**
 * The settings the client is set up with (application name, key, secret, id and options).
 */
public class c
{
	public c( final String name, final String key, final String secret, final String id, final Map options )
	{
	}
}
