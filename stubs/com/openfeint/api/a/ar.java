/*
 * Stand-in for the OpenFeint SDK (social sign-in and achievement service, used here through its
 * obfuscated names), which is not served by any registry and whose service no longer runs:
 * offline, logged out, so the app's own local fallbacks run.
 */
package com.openfeint.api.a;

import android.os.Handler;
import android.os.Looper;

/**
 * An achievement of the service, by its id. Field a (its text on the server) stays unknown offline.
 */
public class ar
{
	public String a;

	private final String id;

	public ar( final String id )
	{
		this.id = id;
	}

	/**
	 * Sends the unlock; offline the answer is a failure, arriving later like a server's.
	 */
	public void a( final as callback )
	{
		new Handler( Looper.getMainLooper() ).post( new Runnable()
		{
			@Override
			public void run()
			{
				callback.onFailure( "offline: achievement " + id + " not sent" );
			}
		} );
	}
}
