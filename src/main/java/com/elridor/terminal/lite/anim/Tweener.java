package com.elridor.terminal.lite.anim;

import android.view.animation.Interpolator;

/**
 * The Tweener class is responsible for calculating all
 * intermediate data between point A and point B.
 */
public class Tweener {

    public Tweener() {
    }

    /**
     * Returns the interpolated fraction of the elapsed time since startTime.
     *
     * @param startTime
     * @param duration
     * @param interpolator
     * @return the interpolated time, from a fraction clamped to 0..1
     */
    static public float snapTime(long startTime, float duration, Interpolator interpolator) {
        // take current time
        long curTimeMs = System.currentTimeMillis();

        // get fraction
        float frac = 0;
        // Zero duration acts as a step: 0 before startTime, 1 at or after it.
        if (duration != 0)
        {
            // E.g. 250 ms elapsed of a 1000 ms duration gives 0.25 before clamping.
            frac = (float) (curTimeMs - startTime) / duration;
        } else {
            if (curTimeMs < startTime) {
                frac = 0;
            } else {
                frac = 1;
            }
        }
        // Clamped so the interpolator only ever sees values in 0..1.
        float ratio = Math.max(Math.min(frac, 1), 0);

        // The result can leave 0..1 if the interpolator overshoots.
        return interpolator.getInterpolation(ratio);
    }

    /**
     * Get the value somewhere in between two numbers
     *
     * @param src
     * @param target
     * @param t           an indication of how long we've been going in this
     *                    current direction so far.
     */
    static public float getIntermediateValue(float src, float target, float t) {
        return getIntermediateValue(src, target, t, false);
    }

    /**
     * Get the value somewhere in between two numbers
     *
     * @param src          the source number
     * @param target       the target number
     * @param t            indication of how long we've been going this direction
     * @param mirrorAnimat swap source and target
     * @return the intermediate value
     */
    static float getIntermediateValue(float src, float target, float t, boolean mirrorAnimat) {

        // Mirroring swaps the endpoints so t = 0 gives the original target.
        if (mirrorAnimat) {
            float oldSrc = src;
            src = target;
            target = oldSrc;

        }

        if (src != target) {
            // Linear blend, e.g. src 10, target 20, t 0.25 gives 12.5.
            return (src + ((target - src) * t));
        } else {
            return src;
        }
    }

}
