/*
 * Stand-in for the licence check client of Android's licensing library (Market/Play licence
 * server), whose server cannot be had here: every check is refused.
 */
package com.google.android.vending.licensing;

/**
 * Receives the answer to a licence check, on the main thread.
 */
public interface LicenseCheckerCallback
{
	void allow( int reason );

	void dontAllow( int reason );

	void applicationError( int errorCode );
}
