/*
 * Turns double taps into camera zoom toggles unless the UI entity claims the event, and hands
 * single taps to the UI entity's touch propagation.
 */
package com.elridor.terminal.lite.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elridor.terminal.lite.entity.ui.UIEntity;

class RenderViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final Camera camera;
    private final UIEntity uiEntity;

    public RenderViewGestureListener(final Camera camera, final UIEntity uiEntity) {
        this.camera = camera;
        this.uiEntity = uiEntity;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        if (!uiEntity.consumsMotionEvent(e)) {
            camera.switchZoomLevel();
        }
        // Reports the double tap as handled even when the UI entity consumed it and no zoom
        // happened.
        return true;
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        return uiEntity.propagateTouch(e);
    }
}
