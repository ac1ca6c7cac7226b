package com.elridor.terminal.lite.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elridor.terminal.lite.game.ui.Hud;

/** Touch recognition. */
final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    /** The camera of the game board. */
    private final CameraController camera;
    
    /** Touch filter */
    private final Hud touchFilter;

    /**
     * Constructs a gesture listener for the given camera.
     * 
     * @param camera
     *            The camera of the game board.
     * @param touchFilter Touch filter
     */
    public TouchGestureListener(final CameraController camera, final Hud touchFilter) {
        this.camera = camera;
        this.touchFilter = touchFilter;
    }
    
    @Override
    public final boolean onDoubleTap(final MotionEvent event) {
        // Do not handle any other events if the touch filter returns true.
        if (!touchFilter.onRelease(event)) {
            camera.toggleTilt();
        }
        return true;
    }
    
    @Override
    public final boolean onDown(final MotionEvent event) {
        // Returns if the outer onTouch event should be consumed.
        return touchFilter.onTouch(event);
    }
}
