/*
 * Stand-in for the OpenFeint SDK (social sign-in and achievement service, used here through its
 * obfuscated names), which is not served by any registry and whose service no longer runs:
 * offline, logged out, so the app's own local fallbacks run.
 */
package com.openfeint.internal;

import android.content.Context;

import com.openfeint.api.b;
import com.openfeint.api.c;

/**
 * The client: nobody is ever signed in.
 */
public final class r
{
	private static final r instance = new r();

	/**
	 * The player as the menu greets him: field a is his name.
	 */
	public static final class User
	{
		public String a;
	}

	private r()
	{
	}

	public static r a()
	{
		return instance;
	}

	/**
	 * Sets the client up; offline there is no server to register with.
	 */
	public static void a( final Context context, final c settings, final b callback )
	{
	}

	/**
	 * Whether a player is signed in: never, offline.
	 */
	public boolean f()
	{
		return false;
	}

	public void a( final boolean value )
	{
	}

	/**
	 * The signed-in player, null as nobody signs in.
	 */
	public User e()
	{
		return null;
	}
}
