/*
 * Stand-in for the OpenFeint SDK (social sign-in and achievement service, used here through its
 * obfuscated names), which is not served by any registry and whose service no longer runs:
 * offline, logged out, so the app's own local fallbacks run.
 */
package com.openfeint.api.a;

import android.os.Handler;
import android.os.Looper;

/**
 * A score with the text shown for it.
 */
public class bi
{
	private final long score;

	public bi( final long score, final String display )
	{
		this.score = score;
	}

	/**
	 * Posts the score to the leaderboard; offline the answer is a failure, arriving later like a
	 * server's.
	 */
	public void a( final al leaderboard, final l callback )
	{
		new Handler( Looper.getMainLooper() ).post( new Runnable()
		{
			@Override
			public void run()
			{
				callback.onFailure( "offline: score " + score + " not posted to " + leaderboard.id );
			}
		} );
	}
}
