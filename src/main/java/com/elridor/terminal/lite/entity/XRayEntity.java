/*
 * Draws the x-ray beam as a textured quad with a pulsing alpha, stretched from the x-ray's
 * position toward its target, but only while the x-ray is interacting with a mortal. A sound
 * starts with the first such frame and stops once the interaction ends or a HealthPhase begins.
 * phaseChanged and drawInternal share two fields. Entering a BoardElementsPhase records the time
 * and marks the geometry stale. The next draw after PHASE_OFFSET has passed recomputes the
 * geometry once through calculateRayDimensions.
 */
package com.elridor.terminal.lite.entity;

import android.view.animation.AccelerateInterpolator;

import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.anim.ValueAnimation;
import com.elridor.terminal.model.element.global.XRay;
import com.elridor.terminal.model.game.Phase;
import com.elridor.terminal.model.game.PhaseListener;
import com.elridor.terminal.model.game.TimeConst;
import com.elridor.terminal.model.game.phase.BoardElementsPhase;
import com.elridor.terminal.model.game.phase.HealthPhase;

import javax.microedition.khronos.opengles.GL10;

/**
 * An entity rendering the x-ray beam.
 * 
 */

public class XRayEntity extends QuadEntity implements PhaseListener {

    /** Just a little bias to get the timing right. */
    private static final long PHASE_OFFSET = TimeConst.getLocalBoardElements() / 2;

    /** The x-ray model holding the data. */
    private final XRay xRay;

    /** Center x coordinate of the beam. */
    private float x;
    /** Center y coordinate of the beam. */
    private float y;
    /** Rotation angle of the beam. */
    private float angle;
    /** Scaling factor along the beam. */
    private float texScale;
    /** A value animation (pulsing alpha value). */
    private final ValueAnimation valueAnim;

    /**
     * Start time of the latest BoardElementsPhase. It starts at 0, so the very first draw already
     * passes the offset check and computes the geometry at once.
     */
    private long lastPhaseChange;
    /**
     * Cleared on every BoardElementsPhase and set after one recalculation, so the geometry is
     * computed once per phase, not on every frame.
     */
    private boolean dimensionsUpToDate;

    /**
     * Stream id returned by playSound; it only means something while playingSound is true.
     */
    private int audtioStreamId;
    /**
     * Keeps the sound from being started again on every frame while the beam is visible.
     */
    private boolean playingSound;

    public XRayEntity(final XRay xRay) {
        super("x_ray_beam.png");
        this.xRay = xRay;

        // Alpha pulses between 0.8 and 1 with an accelerating curve.
        this.valueAnim = new ValueAnimation(new AccelerateInterpolator(1.5f), true, true);
        this.valueAnim.configureAnimation(0.8f, 1.f, 100);
    }

    /** {@inheritDoc} */
    @Override
    protected boolean drawInternal(final GL10 gl) {
        if (this.xRay.isInteractingWithMortal()) {
            long curTime = System.currentTimeMillis();

            // Before the offset has passed, the beam is drawn with the geometry from the previous
            // calculation.
            if (curTime > (this.lastPhaseChange + PHASE_OFFSET) && !this.dimensionsUpToDate) {
                calculateRayDimensions();

                this.dimensionsUpToDate = true;
            }

            gl.glPushMatrix();
            // The +0.5 moves from the tile corner to its center; the beam is drawn at depth 0.5.
            gl.glTranslatef(this.x + 0.5f, this.y + 0.5f, 0.5f);
            // Rotating about -z turns the quad, which points along local y, to the orientation's
            // angle.
            gl.glRotatef(this.angle, 0, 0, -1);
            // Stretches the quad along local y to the beam length; x and z keep unit size.
            gl.glScalef(1, this.texScale, 1);

            // value anim comes here
            this.valueAnim.makeSnapshot();
            gl.glColor4f(1, 1, 1, this.valueAnim.getValue());

            super.drawInternal(gl);

            // Resets the colour so later draws in this GL context are not left translucent.
            gl.glColor4f(1, 1, 1, 1);
            gl.glPopMatrix();

            if (!this.playingSound) {
                this.audtioStreamId = SoundManager.getInstance().playSound("xray.mp3");
                this.playingSound = true;
            }
        } else {
            if (this.playingSound) {
                // Stops the beam sound once the x-ray no longer interacts with a mortal.
                SoundManager.getInstance().stopSound(this.audtioStreamId);

                this.playingSound = false;
            }
        }

        // Always returns false.
        return false;
    }

    /** {@inheritDoc} */
    public void phaseChanged(final Phase oldPhase, final Phase newPhase, final long timeOfChange) {
        // Only BoardElementsPhase and HealthPhase are handled; other phases change nothing.
        if (newPhase instanceof BoardElementsPhase) {
            this.lastPhaseChange = timeOfChange;
            this.dimensionsUpToDate = false;
        } else if (newPhase instanceof HealthPhase) {
            // also stop the sound as soon as possible
            if (this.playingSound) {
                SoundManager.getInstance().stopSound(this.audtioStreamId);
                this.playingSound = false;
            }
        }
    }

    /** Calculates the dimensions of the X-Ray beam. */
    private void calculateRayDimensions() {
        // coordinates of the target
        float targetX = this.xRay.getTargetX();
        float targetY = this.xRay.getTargetY();

        // start coordinates
        this.x = this.xRay.getX();
        this.y = this.xRay.getY();

        // These are absolute distances between start and target on each axis.
        float absX = Math.max(targetX, this.x) - Math.min(targetX, this.x);
        float absY = Math.max(targetY, this.y) - Math.min(targetY, this.y);

        // Example: start (2,3) and target (2,7) give absY 4 and texScale 4.5. Half of that is
        // 2.25, so for NORTH the center y becomes 5.25.
        this.texScale = Math.max(absX, absY) + 0.5f;

        float texHalfScale = this.texScale / 2;

        // The center moves half the beam length in the facing direction, so the beam starts at the
        // x-ray rather than centering on it. No other orientation is handled, so any other value
        // leaves the center at the start tile.
        switch (this.xRay.getOrientation()) {
            case NORTH:
                this.y += texHalfScale;
            break;
            case EAST:
                this.x += texHalfScale;
            break;
            case SOUTH:
                this.y -= texHalfScale;
            break;
            case WEST:
                this.x -= texHalfScale;
            break;
        }

        this.angle = this.xRay.getOrientation().getAngle();
    }
}
