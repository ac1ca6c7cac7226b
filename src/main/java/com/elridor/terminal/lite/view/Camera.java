package com.elridor.terminal.lite.view;

import android.content.res.Configuration;
import android.opengl.GLU;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.elridor.terminal.lite.anim.RotateAnimation;
import com.elridor.terminal.lite.anim.TranslateAnimation;
import com.elridor.terminal.lite.anim.ValueAnimation;
import com.elridor.terminal.lite.render.GlUtils;
import com.elridor.terminal.model.board.Board;

import javax.microedition.khronos.opengles.GL10;

/**
 * Container class that stores all the information for the current display
 * perspective.
 */
public class Camera {
    /** factor applied to the zoom levels to keep a margin around the board */
    private static final float BOARD_MARGIN = 1.25f;

    /**
     * maximum from the top or side that the camera will view the board. NOTE:
     * doesn't mean that cards of this size can actually be displayed, as the
     * board needs to be fully visible; so assuming that cards are 1.0 units
     * wide, 2.0 high and verlapping by 50% horizontally, 4 would result in
     * approx. 6 cards being displayed.
     */
    private static final int MAXIMUM_ZOOM_DISTANCE = 4;

    /** Z coordinate of the board the camera looks at */
    private final float boardZ;

    /** current angle of rotaion */
    private float curRotation;

    private float viewX;
    private float viewY;
    private float viewZ;

    /** current zoom level for high distance (bottom) */
    private float zoomLevelFar;

    /** current zoom level for low distance (top) */
    private float zoomLevelClose;
    private final Board board;
    private final TranslateAnimation levelMoveAnim = new TranslateAnimation(new DecelerateInterpolator());
    private final ValueAnimation levelZoomAnim = new ValueAnimation(new DecelerateInterpolator());
    private final RotateAnimation rotAnim = new RotateAnimation(new DecelerateInterpolator(0.8f));

    private static final float VIEW_ANGLE = 10;
    private final ValueAnimation tiltAnim = new ValueAnimation(new AccelerateDecelerateInterpolator());

    private boolean zoomedIn = false;

    /** The field of view, in degrees, along the Y axis */
    private static final float FOVY = 55;

    public Camera(final Board board) {
        this.board = board;
        boardZ = 0.0f;
        tiltAnim.setValue(VIEW_ANGLE);
    }

    /**
     * calculates the current veriacl zoom levels based on the paneSize.
     */
    public void calculateZoomLevels() {
        // dim is the extent in world units that must fit in view; it is never below
        // MAXIMUM_ZOOM_DISTANCE.
        float borderAroundBoard = BOARD_MARGIN;
        float dim;

        if (ScreenMetrics.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dim = board.getHeight();
        } else {
            // In portrait, board width is scaled by height/width so the taller screen still shows
            // the full board width.
            dim = (float) ScreenMetrics.height / ScreenMetrics.width * board.getWidth();
        }
        dim = Math.max(dim, MAXIMUM_ZOOM_DISTANCE);
        // zoomLevelFar is the eye height at which dim fills the vertical field of view, widened by
        // the margin.
        zoomLevelFar = calculateCathetusLength(dim);
        zoomLevelFar *= borderAroundBoard;

        dim = MAXIMUM_ZOOM_DISTANCE;
        if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dim = ((float) ScreenMetrics.height / ScreenMetrics.width) * MAXIMUM_ZOOM_DISTANCE;
        }
        zoomLevelClose = calculateCathetusLength(dim);
        zoomLevelClose *= borderAroundBoard;

        viewX = board.getWidth() / 2f;
        viewY = board.getHeight() / 2f;
        // Starts far and centered on the board, resetting both animations to that state.
        viewZ = zoomLevelFar;
        levelZoomAnim.setValue(viewZ);
        levelMoveAnim.setCoords(viewX, viewY, 0);
    }

    /**
     * calculates the length of the side of a triangle that covers half of the
     * mainDimension of the screen.
     * <p>
     * this is a triangle, facing the front of the screen (from the position of
     * the eye); the <em>hypotenuse</em> (with the camera eye), spans the Y or X
     * axis depending on the screen orientation. The orientation of the device
     * is linked to the orienation of the application, so that if the <em>portrait orientation</em> 
     * is detected on the activity, the physcial device is in <em>portrait orientation</em>
     * and vice versa.
     * The other <em>cathetus</em> points from the intersection of hypotenuse
     * and mainDImension down to the opposite point on the X or Y axis chosen by mainDimension
     *
     * @param mainDimension
     *            height or width of the screen
     * @return length of the side resulting in half of the mainDimension
     */
    private float calculateCathetusLength(float mainDimension) {
        // the angle is half of FOVY, in radians
        return (float) ((mainDimension / 2f) / Math.tan(0.4799655390969541));
    }

    public void updatePosition(final GL10 gl) {
        levelMoveAnim.makeSnapshot();
        levelZoomAnim.makeSnapshot();
        tiltAnim.makeSnapshot();
        // The eye sits tiltAnim.getValue() units below the look-at point on Y, which gives the
        // tilt; at 0 the view is straight down.
        GlUtils.lookAt(gl, levelMoveAnim.getCurX(), levelMoveAnim.getCurY() - tiltAnim.getValue(), levelZoomAnim.getValue(), levelMoveAnim.getCurX(), levelMoveAnim.getCurY(), boardZ, 0.0f,
                1.0f, 0.0f);
        // rotate around the middle of the board
        float translateX = board.getWidth() / 2f;
        float translateY = board.getHeight() / 2f;
        // Translate, rotate, translate back makes the rotation pivot on the board center instead
        // of the origin.
        gl.glTranslatef(translateX, translateY, 0);
        rotAnim.rotate(gl);
        gl.glTranslatef(-translateX, -translateY, 0);
    }

    /**
     * move the camera according to the given movement distances, which are
     * given in pixels and converted to percent of the screen width/height
     */
    public void modifyPosition(final float distanceX, final float distanceY) {
        // Integer division: surface widths under 100 pixels give zero and a division by zero here.
        final float normX = distanceX / (ScreenMetrics.width / 100);
        final float normY = distanceY / (ScreenMetrics.height / 100);

        float minY;
        float maxY;

        float minX;
        float maxX;

        // Zoomed in, both limits are the fixed 5; otherwise height and width are used, and each
        // orientation reads only one of them.
        if (zoomedIn) {
            maxY = 5f;
            minY = maxY;
        } else {
            minY = board.getHeight();
            maxY = board.getWidth();
        }
        // limit
        float scaledX, scaledY;
        if (ScreenMetrics.orientation == Configuration.ORIENTATION_PORTRAIT) {
            scaledY = viewY + (maxY / 100.0f * normY) * ScreenMetrics.heightOverWidth;
            scaledX = viewX + (maxY / 100.0f * normX) * -1.0f;
        } else {
            scaledY = viewY + (minY / 100.0f * normY);
            scaledX = viewX + (minY / 100.0f * normX) * -1.0f * ScreenMetrics.widthOverHeight;
        }
        // Clamps the target so the look-at point never leaves the board rectangle.
        if (scaledX < (minX = 0f)) {
            scaledX = minX;
        } else if (scaledX > (maxX = board.getWidth() - 0f)) {
            scaledX = maxX;
        }
        if (scaledY < (minX = 0f)) {
            scaledY = minX;
        } else if (scaledY > (maxX = board.getHeight() - 0f)) {
            scaledY = maxX;
        }
        // Animates from the previous target over 500 ms, then stores the new target as the base
        // for the next drag.
        levelMoveAnim.configureAnimation(viewX, viewY, 0, scaledX, scaledY, 0, 500);
        viewX = scaledX;
        viewY = scaledY;
    }

    public void setAspectRationOfViewport(final GL10 gl, final float width, final float height) {
        GLU.gluPerspective(gl, FOVY, width / height, 0.1f, 100.0f);
    }

    public void switchZoomLevel() {
        final float zoomLevel;
        if (zoomedIn) {
            zoomLevel = zoomLevelFar;
        } else {
            zoomLevel = zoomLevelClose;
        }
        levelZoomAnim.configureAnimation(viewZ, zoomLevel, 500);
        viewZ = zoomLevel;
        zoomedIn = !zoomedIn;
    }

    public void rotate() {
        // Spins a full turn over 6 s, and the tilt to 0 starts at 4.5 s so it ends with the spin.
        rotAnim.configureAnimation(0, 360, 6000);
        tiltAnim.configureAnimation(VIEW_ANGLE, 0, 1500);
        tiltAnim.setStartDelay(4500);
    }

    public void turnCCW() {
        // Start is read before the decrement, so the animation runs from the old angle to 90
        // degrees less.
        rotAnim.configureAnimation(curRotation, curRotation -= 90, 700);
    }

    public void turnCW() {
        rotAnim.configureAnimation(curRotation, curRotation += 90, 700);
    }

    public void tilt() {
        // Exact float compare; only a tilt sitting at VIEW_ANGLE turns flat, anything else goes
        // back to VIEW_ANGLE.
        if (tiltAnim.getValue() == VIEW_ANGLE) {
            tiltAnim.configureAnimation(VIEW_ANGLE, 0, 700);
        } else {
            tiltAnim.configureAnimation(0, VIEW_ANGLE, 700);
        }
    }
}
