package com.elridor.terminal.lite.anim;

import android.view.animation.Interpolator;

/**
 * This class animates a single generic value smoothly
 * from a start value to a target value.
 */
public class ValueAnimation extends TweenAnimation {

    // The value we have currently
    float curValue,    // the value we start at
            startValue,    // the value we finish at
            targetValue;

    public ValueAnimation(Interpolator interpolator) {
        super(interpolator);
    }


    public ValueAnimation(Interpolator interpolator, boolean loopAnimation) {
        // Looping without mirroring, so every loop runs from start to target.
        super(interpolator, loopAnimation, false);
    }

    /**
     * The flicker flag is passed as mirrorOnLoopAnimation, reversing direction each loop.
     */
    public ValueAnimation(Interpolator interpolator, boolean loopAnimation, boolean flicker) {
        super(interpolator, loopAnimation, flicker);
    }

    /**
     * Internally calculate the tweened value, which is
     * dependent on the current time and whether or not
     * to mirror on the loop animation.
     *
     * @param t           represents the current time tweened animation. The
     *                    value of t should run from 0 to 1.
     * @param mirrorVal   whether start and target value are swapped for the
     *                    current loop.
     */
    @Override
    protected void calculateTweenedValue(float t, boolean mirrorVal) {
        // This is the only subclass shown that passes the mirror flag on.
        this.curValue = Tweener.getIntermediateValue(startValue, targetValue, t, mirrorVal);
    }

    public void configureAnimation(float srcVal, float destVal, long duration) {

        // Only arms the tween; curValue keeps its old value until the next makeSnapshot after any
        // start delay.
        this.resetAnimation(duration);


        this.startValue = srcVal;
        this.targetValue = destVal;

    }


    public float getValue() {
        return this.curValue;
    }

    /**
     * Does not stop a running animation, so the next makeSnapshot may overwrite this value.
     */
    public void setValue(float val) {
        this.curValue = val;
    }


}
