package com.elridor.terminal.lite.anim;

import android.view.animation.Interpolator;

import javax.microedition.khronos.opengles.GL10;

/**
 * This class is responsible for rotating an object via its modelview matrix.
 */
public class RotateAnimation extends TweenAnimation {

    // this var stores the current angle about which to rotate
    float curAngle;    // the initial angle of rotation, in degrees
    float startAngle;    // the target angle of rotation, in degrees
    float targetAngle;

    public RotateAnimation(Interpolator interpolator) {
        super(interpolator);
    }

    /**
     * Updates the modelview matrix based on its rotation
     */
    public void rotate(GL10 gl) {
        // if the animation has run, make a new snapshot of it
        makeSnapshot();
        // update the modelview with the current position
        gl.glRotatef(curAngle, 0, 0, -1);
    }

    /**
     * load up curAngle with a new tweened angle value
     */
    @Override
    protected void calculateTweenedValue(float t, boolean reverse) {
        // The reverse flag is not passed on, so a mirrored loop still runs from startAngle to
        // targetAngle.
        curAngle = Tweener.getIntermediateValue(startAngle, targetAngle, t);
    }

    public void configureAnimation(float srcAngle, float destAngle, long duration) {
        // resetAnimation runs before the angles are stored; the tween starts on the next
        // makeSnapshot call after any start delay.
        this.resetAnimation(duration);
        startAngle = srcAngle;
        targetAngle = destAngle;
    }


    /**
     * Sets the angle of rotation of the object immediately and
     * stops any running animation.
     *
     * @param newAngle
     */
    public void setAngle(float newAngle) {
        // resetAnimation(0) sets startTime to -1, so makeSnapshot no longer overwrites curAngle.
        this.curAngle = newAngle;
        this.resetAnimation(0);
    }

    /**
     * Returns the last tweened or set angle; it only advances when rotate calls makeSnapshot.
     */
    public float getAngle() {
        return this.curAngle;
    }
}
