package com.elridor.terminal.lite.view;

import android.content.res.Configuration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.lite.animation.RotationAnimation;
import com.elridor.terminal.lite.animation.TranslationAnimation;
import com.elridor.terminal.lite.animation.ValueAnimation;
import com.elridor.terminal.lite.render.GlUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * Keeps current zoom, pan and rotation data of the game board.
 */
public final class CameraController {

    /** The viewport used by this camera. */
    private final Board viewport;

    /** Zoom for flat view. */
    private float zoomFlat;

    /** Zoom for tilted view. */
    private float zoomTilted;

    /** Position in X direction. */
    private float panX;

    /** Position in Y direction. */
    private float panY;

    /** Current zoom. */
    private float zoom;

    /** Current rotation angle. */
    private float rotation;

    /** Current nearest rotation angle for 90 degree rotations. */
    private float rotationAngle;

    /** Viewport translation and animation. */
    private final TranslationAnimation panAnimator = new TranslationAnimation(new DecelerateInterpolator());

    /** Zoom animation. */
    private final ValueAnimation zoomAnimator = new ValueAnimation(new DecelerateInterpolator(), (byte) 0);

    /** Rotation animation for Z axis. */
    private final RotationAnimation rotateAnimator = new RotationAnimation(new DecelerateInterpolator(0.8f));

    /** Tilt animation. */
    private final ValueAnimation tiltAnimator = new ValueAnimation(new AccelerateDecelerateInterpolator(), (byte) 0);

    /** Flag indicating tilted view. */
    private boolean tilted = false;

    /**
     * Creates a new camera for the given base viewport.
     * 
     * @param viewport
     *            Viewport used by the camera.
     */
    public CameraController(final Board viewport) {
        this.viewport = viewport;
        // Initialize the tilt value.
        tiltAnimator.setValue(10);
    }

    /**
     * Convert the distance which has to be visible to the distance between
     * the camera and the object. This is necessary, because we do not have
     * an orthogonal view.
     * 
     * @param distance Length or breadth of the observed part of the viewport.
     * @return The distance to the observed area, when using the camera in a perspective projection.
     */
    private static float fovDistance(final float distance) {
        // Calculate how far the camera must stand away to see a part of size
        // distance. The angle is half of the 55 degree field of view, in radians.
        return (float) (distance / 2.0f / Math.tan(0.4799655390969541));
    }

    /** Resets zoom, center and rotation. Automatically calculates a good zoom factor. */
    public final void reset() {
        // In landscape the board height must fit, otherwise the board width scaled
        // by the screen ratio.
        float baseWidth, baseHeight;
        // In portrait the visible height is the board width scaled by the screen ratio. On a
        // 480x800 screen an 8 wide board gives about 13.3.
        if (ScreenMetrics.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            baseHeight = viewport.getHeight();
        } else {
            baseHeight = ((float) ScreenMetrics.height / (float) ScreenMetrics.width)
                    * viewport.getWidth();
        }

        // There is no point in zooming in deeper than 4 game units.
        baseHeight = baseHeight < 4.0f ? 4.0f : baseHeight;

        // Zoom out by 25 percent.
        zoomFlat = fovDistance(baseHeight);
        zoomFlat *= 1.25f;

        // Base width for the tilted view.
        if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
            baseWidth = ((float) ScreenMetrics.height / (float) ScreenMetrics.width) * 4.0f;
        } else {
            baseWidth = 4.0f;
        }
        
        // Distance for tilted view.
        zoomTilted = fovDistance(baseWidth);
        zoomTilted *= 1.25f;

        // Move to center of the screen.
        panX = viewport.getWidth() / 2.0f;
        panY = viewport.getHeight() / 2.0f;

        // Reset zoom and rotation.
        // Current zoom is zoom for flat view.
        zoom = zoomFlat;

        // This resets only the look-at roll. rotateAnimator and rotationAngle keep their 90 degree
        // steps.
        rotation = 0.0f;

        // Animate GUI elements.
        zoomAnimator.setValue(zoom);
        panAnimator.setPosition(panX, panY);
    }

    /**
     * Update the camera position using coordinates calculated from current
     * touch position, by comparing them to the last touch position.
     * 
     * @param distX
     *            Absolute movement of the finger in pixel in X direction.
     * @param distY
     *            Absolute movement of the finger in pixel in Y direction.
     */
    public final void pan(final float distX, final float distY) {
        // It can take 100 x coordinates in portrait and landscape mode.
        float dx = distX / (ScreenMetrics.width / 100);
        float dy = distY / (ScreenMetrics.height / 100);

        // Use sensible values.
        float unitsX = tilted ? 5.0f : viewport.getHeight();
        float unitsY = tilted ? 5.0f : viewport.getWidth();
        float newX, newY;
        if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The X direction is inverted.
            newX = panX + (dx * (unitsY / 100f) * -1);
            newY = panY + (dy * (unitsY / 100f) * ScreenMetrics.heightOverWidth);
        } else {
            newX = panX + (dx * (unitsX / 100f) * -1 * ScreenMetrics.widthOverHeight);
            newY = panY + (dy * (unitsX / 100f));
        }
        // Prevent the screen from going to far away from the real board.
        if (newX < 0) {
            newX = 0;
        } else if (newX > (viewport.getWidth() - 0)) {
            newX = viewport.getWidth() - 0;
        }
        if (newY < 0) {
            newY = 0;
        } else if (newY > (viewport.getHeight() - 0)) {
            newY = viewport.getHeight() - 0;
        }
        // Change coordinates.
        panAnimator.animate(panX, panY, newX, newY, 0.0f, 500);
        panX = newX;
        panY = newY;
    }

    /**
     * Apply the camera settings onto a GL context.
     * 
     * @param gl
     *            The GL context.
     */
    public final void apply(final GL10 gl) {
        panAnimator.update();
        zoomAnimator.update();
        tiltAnimator.update();
        // Move camera.
        GlUtils.lookAt(gl, panAnimator.getX(), panAnimator.getY() - tiltAnimator.getValue(), zoomAnimator.getValue(), panAnimator.getX(),
                panAnimator.getY(), rotation, 0.0f, 1.0f, 0.0f);
        // Rotate camera.
        float width = viewport.getWidth() / 2.0f;
        float height = viewport.getHeight() / 2.0f;

        // Rotate around the center of the board.
        gl.glTranslatef(width, height, 0.0f);
        rotateAnimator.draw(gl);
        gl.glTranslatef(-width, -height, 0.0f);
    }

    /**
     * Toggles between a flat look at the game and a tilted view. Remembers
     * the current zoom factor for both views.
     */
    public final void toggleTilt() {
        // Switching views animates between the two stored zoom values without overwriting either
        // one.
        float newZoom = tilted ? zoomFlat : zoomTilted;
        zoomAnimator.animate(zoom, newZoom, 500);
        zoom = newZoom;
        // Toggle tilt value.
        tilted = !tilted;
    }

    /** Shows an intro after loading. */
    public final void playIntro() {
        // Rotate 360 degrees.
        rotateAnimator.animate(0, 360, 6000);
        tiltAnimator.animate(10, 0, 1500);
        // extendPause is called right after the tilt animation starts.
        tiltAnimator.extendPause();
    }

    /**
     * Rotate the view left (counter clockwise), by 90 degrees.
     */
    public final void rotateLeft() {
        float newAngle = rotationAngle - 90.0f;
        rotateAnimator.animate(rotationAngle, newAngle, 700);
        // The angle is not normalized, so repeated turns in one direction keep growing past ±360.
        rotationAngle = newAngle;
    }

    /**
     * Rotate the view right (clockwise), by 90 degrees.
     */
    public final void rotateRight() {
        float newAngle = rotationAngle + 90.0f;
        rotateAnimator.animate(rotationAngle, newAngle, 700);
        rotationAngle = newAngle;
    }

    /** Toggles the tilt value between 10 and 0. */
    public final void toggleZoom() {
        // This compares floats exactly. During an animation the value is in between, so the branch
        // below runs and it jumps to animate from 0 to 10.
        if (tiltAnimator.getValue() == 10.0f) {
            tiltAnimator.animate(10.0f, 0.0f, 700);
        } else {
            tiltAnimator.animate(0.0f, 10.0f, 700);
        }
    }
}
