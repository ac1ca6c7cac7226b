/*
 * Hosts the OpenGL surface and acts as its own renderer. onSurfaceCreated sets fixed GL state, and
 * onSurfaceChanged records surface metrics and recomputes camera zoom and projection. onDrawFrame
 * loads entities lazily, then draws the scene through the camera. Touches go to a gesture detector
 * for taps and, unless the UI entity claims them, drag moves pan the camera. onResume resets the
 * loader so entities load again on a later frame, and onPause clears the texture and MD2 managers.
 */
package com.elridor.terminal.lite.view;

import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elridor.terminal.lite.Entity;
import com.elridor.terminal.lite.StageActivity;
import com.elridor.terminal.lite.dialog.BoardElementsHelpDialog;
import com.elridor.terminal.lite.dialog.GameplayDialog;
import com.elridor.terminal.lite.dialog.HelpDialogInitializer;
import com.elridor.terminal.lite.entity.ColorConstants;
import com.elridor.terminal.lite.entity.ui.UIEntity;
import com.elridor.terminal.lite.texture.TextureManager;
import com.elridor.terminal.lite.util.Loader;
import com.elridor.terminal.lite.util.MD2Manager;
import com.elridor.terminal.model.game.Game;
import com.elridor.terminal.model.game.GameState;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RenderView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private final StageActivity activity;
    private final Game game;
    private final Loader loader;

    private boolean firstFrameDrawn;
    private float mLastTouchX;
    private float mLastTouchY;
    private final Camera camera;
    private final Entity rootEntity;
    private final GestureDetector gestureDetector;
    private final UIEntity uiEntity;
    private final boolean tutorialMode;

    public RenderView(final StageActivity activity, final Game game, final Entity rootEntity, final Camera camera, final UIEntity uiEntity,
            final boolean tutorialMode) {
        super(activity);
        this.uiEntity = uiEntity;
        this.tutorialMode = tutorialMode;
        this.activity = activity;
        this.game = game;
        this.rootEntity = rootEntity;
        this.camera = camera;
        gestureDetector = new GestureDetector(activity, new RenderViewGestureListener(camera, uiEntity));
        loader = new Loader(activity, game);
        // setRenderer starts the GL thread, so every field the callbacks use must already be
        // assigned before this call.
        setRenderer(this);
        setKeepScreenOn(true);
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        // Enable Texture Mapping
        gl.glEnable(GL10.GL_TEXTURE_2D);

        gl.glShadeModel(GL10.GL_SMOOTH); // Enable Smooth Shading
        gl.glClearColor(0f, 0.0f, 0.0f, 1.0f); // Black Background

        // Depth Buffer Setup
        gl.glClearDepthf(1.0f);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        // LEQUAL lets a fragment at the same depth as the stored one pass, so surfaces drawn again
        // at equal depth are not rejected.
        gl.glDepthFunc(GL10.GL_LEQUAL);
        gl.glDepthMask(true);

        // enable transparency
        gl.glEnable(GL10.GL_BLEND);
        // Standard alpha blending: result = source × source alpha + destination × (1 − source
        // alpha).
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Disable dithering
        gl.glDisable(GL10.GL_DITHER);

        // Enable face culling
        gl.glEnable(GL10.GL_CULL_FACE);

        // Fast Perspective Calculations
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
        // Runs each time the GL surface is created, so the game is put back into card choosing
        // whenever that happens.
        game.setGameState(GameState.CHOOSE_CARDS);
    }

    private void showGameplayDialog() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The dialog is shown unless the preference was stored as false; a missing key counts as
        // true.
        if (preferences.getBoolean("display_game_play_dialog", true)) {

            // Dialogs must be built on the UI thread, and this is reached from onDrawFrame on the
            // GL thread, so the work is posted.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new GameplayDialog(getContext(), false).show();
                }
            });
        }
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        int actualHeight = height;
        // A zero height becomes 1 so the aspect ratios below and the width / height passed to the
        // projection never divide by zero. For example, 480×800 gives portraitAspectRatio 800/480
        // ≈ 1.67 and landscapeAspectRatio 0.6.
        if (actualHeight == 0) { // Prevent A Divide By Zero By
            actualHeight = 1; // Making Height Equal One
        }

        SurfaceDetails.orientation = getResources().getConfiguration().orientation;
        SurfaceDetails.width = width;
        SurfaceDetails.height = actualHeight;
        SurfaceDetails.portraitAspectRatio = (float) actualHeight / width;
        SurfaceDetails.landscapeAspectRatio = (float) width / actualHeight;
        SurfaceDetails.densityFactor = getResources().getDisplayMetrics().density;

        camera.calculateZoomLevels();

        // Entities are told about the new size only once the loader reports them loaded; before
        // that there is nothing to notify.
        if (loader.entitiesLoaded()) {
            notifyOfChangedSurface(gl, rootEntity);
        }

        gl.glViewport(0, 0, width, actualHeight);
        gl.glMatrixMode(GL10.GL_PROJECTION); // Select The Projection Matrix
        gl.glLoadIdentity();
        // The perspective goes onto the projection matrix, and the modelview is then reset so
        // drawing starts from identity.
        camera.setAspectRationOfViewport(gl, width, actualHeight);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    @Override
    public void onResume() {
        // Clearing this flag and resetting the loader makes the next frame only clear the screen,
        // and the frame after it load the entities again.
        firstFrameDrawn = false;
        loader.reset();
        // all entities that are waiting for this event will surely be notified
        // onSurfaceChanged()
        super.onResume();
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	TextureManager.getInstance().resetManager();
    	// Drops cached textures and MD2 models once the GL thread has paused.
    	MD2Manager.getInstance().clearMD2Modesl();
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        // The clear color is derived through ColorConstants from one packed int each frame,
        // replacing the black set in onSurfaceCreated.
        gl.glClearColor(ColorConstants.getRed(7111582), ColorConstants.getGreen(7111582), ColorConstants.getBlue(7111582), 1.0f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        // The first frame after creation or resume is only cleared; loading and drawing start on
        // the next call.
        if (firstFrameDrawn) {
            if (!loader.entitiesLoaded()) {
                // A resumed level reloads its entities directly. Otherwise entities load behind a
                // dialog, then the help or gameplay dialog is shown and the camera starts a 360°
                // spin over 6000 ms, with the tilt easing to 0 after a 4500 ms delay.
                if (activity.isLevelResumed()) {
                    loader.reload(gl, rootEntity);
                } else {
                    loader.loadWithDialog(gl, rootEntity);
                    if (tutorialMode) {
                        showHelpDialog();
                    } else {
                        showGameplayDialog();
                    }
                    camera.rotate();
                }
            }
            // Resetting the modelview each frame keeps the camera's lookAt and board rotation from
            // piling up on the previous frame's transform.
            gl.glLoadIdentity();
            camera.updatePosition(gl);
            rootEntity.draw(gl);
        }

        firstFrameDrawn = true;

    }

    private void showHelpDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Help entries are built from the board of the game's current level.
                HelpDialogInitializer initialzer = new HelpDialogInitializer(game.getLevel().getBoard());
                new BoardElementsHelpDialog(activity, initialzer.createHelpEntryList()).showDialog();
            }
        });
    }

    /**
     * notifies the specified Entity and its children that the surface
     * dimensions of the canvas have changed
     *
     * @param gl
     *            openGL state to pass to entity
     * @param e
     *            entity to perform notification on
     */
    private void notifyOfChangedSurface(final GL10 gl, final Entity e) {
        // Depth-first walk: each entity is notified before its children.
        e.surfaceChanged(getContext(), gl);
        for (Entity child : e.getEntities()) {
            notifyOfChangedSurface(gl, child);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent e) {
        super.onTouchEvent(e);
        // The detector sees every event, even ones the UI entity later consumes; the double-tap
        // handler checks that itself.
        gestureDetector.onTouchEvent(e);
        final int action;

        // DOWN stores the start point, and each MOVE passes only the delta since the previous
        // event, then stores the new point, so panning is incremental. For example, DOWN at
        // (100,200) then MOVE to (130,190) calls modifyPosition(30,-10).
        if (!uiEntity.consumsMotionEvent(e)) {
            switch (action = e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                final float x = e.getX();
                final float y = e.getY();
                // Remember where we started
                mLastTouchX = x;
                mLastTouchY = y;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = e.getX();
                final float y = e.getY();
                float dx = x - mLastTouchX;
                float dy = y - mLastTouchY;
                // Calculate the distance moved
                camera.modifyPosition(dx, dy);
                // Remember this touch position for the next move event
                mLastTouchX = x;
                mLastTouchY = y;
                break;
            }
            default:
                break;
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public Camera getCamera() {
        return camera;
    }

}
