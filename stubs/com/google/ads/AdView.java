/*
 * Stand-in for the AdMob ads SDK (legacy com.google.ads), which is not served by any registry and
 * whose ad service cannot be had: the view stays empty and no ad is ever shown.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner's place in a layout.
 */
public class AdView extends View
{
	public AdView( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
	}

	/**
	 * Asks for an ad; without the ad service none comes, so the view stays empty.
	 */
	public void loadAd( final AdRequest request )
	{
	}
}
