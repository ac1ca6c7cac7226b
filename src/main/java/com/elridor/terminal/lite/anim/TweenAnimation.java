package com.elridor.terminal.lite.anim;

import android.view.animation.Interpolator;

/**
 * This class is the central class for making values
 * move from point a to b.
 */
public abstract class TweenAnimation {

    /**
     * Held as a float so that the millisecond fractions in snapTime and the modulo in
     * getStartLoopTime are floating point.
     */
    private float duration;
    /**
     * startTime is -1 when stopped, 0 when armed but not started, and the wall clock start in
     * milliseconds once running. startDelay is an absolute time in milliseconds, 0 if never set.
     */
    private long startTime, startDelay;
    private final boolean loopAnimation;
    private boolean mirrorOnLoopAnimation;
    private boolean flipAnimation;
    private final Interpolator interpolator;

    /**
     * Instantiate a new instance of TweenAnimation.
     *
     * @param interpolator
     */
    public TweenAnimation(Interpolator interpolator) {
        this(interpolator, false);
    }

    /**
     * Instantiate a new instance of TweenAnimation.
     * The attribute loopAnimation tells this Tweener
     * to loop forever on the animation.
     *
     * @param interpolator
     * @param loopAnimation
     */
    public TweenAnimation(Interpolator interpolator, boolean loopAnimation) {
        this.interpolator = interpolator;
        this.loopAnimation = loopAnimation;
        startTime = -1;
    }

    /**
     * Instantiate a new instance of TweenAnimation.
     * Booleans notable here: loopAnimation and
     * mirrorOnLoopAnimation. These tell the
     * animation whether or not it should continue
     * looping after it is finished, or whether or not
     * the animation should come back when it is finished,
     * respectively.
     *
     * @param interpolator        the interpolator to use
     * @param loopAnimation       whether to loop the animation
     * @param mirrorOnLoopAnimation on loop, whether to go the animation backwards
     */
    public TweenAnimation(Interpolator interpolator, boolean loopAnimation, boolean mirrorOnLoopAnimation) {
        this.interpolator = interpolator;
        this.loopAnimation = loopAnimation;
        this.mirrorOnLoopAnimation = mirrorOnLoopAnimation;
        startTime = -1;
    }

    /**
     * Call this method to make a snapshot of
     * the current elapsed time and, if allowed,
     * then restart the animations
     */
    public void makeSnapshot() {
        // An armed animation starts only once the wall clock passes startDelay; until then
        // makeSnapshot leaves the value unchanged.
        if (startTime == 0) {
            long curTime = System.currentTimeMillis();
            if (curTime > startDelay) {
                startTime = curTime;
            }
        }
        if (startTime > 0) {
            // We have a valid duration...
            float t = Tweener.snapTime(startTime, duration, interpolator);
            // This compares the interpolated value, so an interpolator that never returns exactly
            // 1 keeps the animation running past its duration.
            if (t == 1) {
                if (loopAnimation) {
                    // Reset the animation
                    startTime = getStartLoopTime();
                    t = Tweener.snapTime(startTime, duration, interpolator);
                    if (mirrorOnLoopAnimation)
                        flipAnimation = !flipAnimation;
                } else {

                    // Stopped, but calculateTweenedValue below still runs once with t at its final
                    // value.
                    startTime = -1;
                }
            }

            // calculate the tweened amount
            calculateTweenedValue(t, flipAnimation);
        }
    }

    /**
     * Gets the starting time of a loop animation,
     * if the animation has been determined to be
     * a loop animation.
     *
     * @return the start loop time in milliseconds.
     */
    private long getStartLoopTime() {

        long curTime = System.currentTimeMillis();

        // The remainder of elapsed time over duration, e.g. 2350 % 1000 = 350; despite the name
        // this is not a loop count.
        float numLoops = (float) ((curTime - startTime) % duration);
        long timeUsedUp = Math.round(numLoops);
        return curTime - timeUsedUp;
    }

    /**
     * Internally calculate the tweened value, which is
     * dependent on the current time and whether or not
     * to mirror on the loop animation.
     *
     * @param t           represents the current time tweened animation. The
     *                    value of t should run from 0 to 1.
     * @param mirrorVal   whether source and target are swapped for the
     *                    current loop.
     */
    protected abstract void calculateTweenedValue(float t, boolean mirrorVal);

    /**
     * Set the duration of the animation. When this
     * duration is not positive, the animation is stopped.
     *
     * @param duration
     */
    public void resetAnimation(long duration) {
        // Zero or negative durations stop the animation rather than jumping straight to the
        // target.
        if (duration > 0) {
            this.duration = duration;
            startTime = 0; // starts animation on next redraw
        } else {
            this.duration = 0;
            startTime = -1;
        }
    }

    public void setStartDelay(long delay) {
        // Stored as an absolute time, so the delay counts from this call, not from the next
        // resetAnimation.
        this.startDelay = System.currentTimeMillis() + delay;
    }
}
