/*
 * Stand-in for the AdMob ads SDK (legacy com.google.ads), which is not served by any registry and
 * whose ad service cannot be had: the view stays empty and no ad is ever shown.
 */
package com.google.ads;

/**
 * A request for one ad.
 */
public class AdRequest
{
}
