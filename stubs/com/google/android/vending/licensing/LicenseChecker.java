/*
 * Stand-in for the licence check client of Android's licensing library (Market/Play licence
 * server), whose server cannot be had here: every check is refused.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;

/**
 * Checks the licence of the app it was made for.
 */
public class LicenseChecker
{
	/** reason handed to dontAllow: the licence is refused */
	private static final int NOT_LICENSED = 1;

	private final Handler handler;

	/**
	 * The library's constructor also takes a Policy and public key.
	 */
	public LicenseChecker( final Context context )
	{
		this.handler = new Handler( context.getMainLooper() );
	}

	/**
	 * Starts a check. The answer comes later on the main thread, as a server's reply would, and is
	 * always a refusal.
	 */
	public synchronized void checkAccess( final LicenseCheckerCallback callback )
	{
		handler.post( new Runnable()
		{
			@Override
			public void run()
			{
				callback.dontAllow( NOT_LICENSED );
			}
		} );
	}

	/**
	 * Drops the answers still to come; call it when the activity that asked is destroyed.
	 */
	public synchronized void onDestroy()
	{
		handler.removeCallbacksAndMessages( null );
	}
}
