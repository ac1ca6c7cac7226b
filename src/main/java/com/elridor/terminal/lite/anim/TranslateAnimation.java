package com.elridor.terminal.lite.anim;

import android.view.animation.Interpolator;

import javax.microedition.khronos.opengles.GL10;

/**
 * This class is responsible for translating an object via its modelview matrix.
 */
public class TranslateAnimation extends TweenAnimation {

    // these values store the current X, Y, and Z coordinate of an object
    private float curX,    curY,    curZ;
    // these values store the initial (source) X, Y, and Z coordinate of an object
    private float srcX,    srcY,    srcZ;
    // these values store the target (destination) X, Y, and Z coordinate of the object
    private float destX,    destY,    destZ;

    public TranslateAnimation(Interpolator interpolator) {
        super(interpolator);

    }

    /**
     * load up curX, curY, and curZ with a new tweened value
     */
    @Override
    protected void calculateTweenedValue(float t, boolean reverse) {

        // The reverse flag is ignored here, so each axis always runs from src to dest.
        this.curX = Tweener.getIntermediateValue(srcX, destX, t);
        this.curY = Tweener.getIntermediateValue(srcY, destY, t);
        this.curZ = Tweener.getIntermediateValue(srcZ, destZ, t);
    }

    /**
     * Updates the modelview matrix to reflect the object's current position
     */
    public void translate(GL10 gl) {
        // if the animation has run, make a new snapshot of it
        this.makeSnapshot();
        // update the modelview with the current position
        gl.glTranslatef(this.curX, this.curY, this.curZ);
    }

    /**
     * These getters return the value from the last translate call and do not advance the animation
     * themselves.
     */
    public float getCurX() {
        return this.curX;
    }

    public float getCurY() {
        return this.curY;
    }

    public float getCurZ() {
        return this.curZ;
    }

    /**
     * Starts an animated move from the old position to the new one.
     *
     * @param oldX
     * @param oldY
     * @param oldZ
     * @param newX
     * @param newY
     * @param newZ
     * @param duration
     */
    public void configureAnimation(float oldX, float oldY, float oldZ, float newX, float newY, float newZ, long duration) {

        // resetAnimation only arms the tween with startTime 0; the coordinates below are read once
        // makeSnapshot starts it.
        this.resetAnimation(duration);
        this.srcX = oldX;
        this.srcY = oldY;
        this.srcZ = oldZ;
        this.destX = newX;
        this.destY = newY;
        this.destZ = newZ;

    }

    /**
     * Move the object to the given x,y,z position immediately i.e. without animation
     *
     * @param setX
     * @param setY
     * @param setZ
     */
    public void setCoords(float setX, float setY, float setZ) {
        // Stopping first means a pending tween cannot later overwrite these coordinates.
        this.resetAnimation(0);
        this.curX = setX;
        this.curY = setY;
        this.curZ = setZ;
    }
}
