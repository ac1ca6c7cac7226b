package com.elridor.terminal.lite.view;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.LevelInfo;
import com.elridor.terminal.lite.GameObject;
import com.elridor.terminal.lite.StageActivity;
import com.elridor.terminal.lite.theme.ThemeCatalog;
import com.elridor.terminal.lite.game.ui.Hud;
import com.elridor.terminal.lite.render.LoadingController;
import com.elridor.terminal.lite.render.ModelCache;
import com.elridor.terminal.lite.scene.BlendState;
import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A custom view which uses OpenGL ES graphics.
 */
public final class StageSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /** The activity, which started this view. */
    final StageActivity activity;

    /** Current board setup. */
    final GameEngine gameModel;

    /** Flag indicating OpenGL initialization. */
    private boolean renderStarted;

    /** Root scene object. */
    private final GameObject scene;

    /** Touch filter */
    private final Hud hud;

    /** The last touch position used for the calculation of deltas in onTouch. */
    private float lastTouchX;

    /** The last touch position used for the calculation of deltas in onTouch. */
    private float lastTouchY;

    /** The detector which transforms touch events to gestures. */
    private final GestureDetector gestureDetector;

    private final CameraController camera;

    private final boolean autoStart;

    private final LoadingController loadingController;

    private final LevelInfo colorScheme;

    /**
     * Constructor which sets the context where this view is used and
     * prepares a loading controller for the game model.
     * 
     * @param activity
     *            The activity, which started this view.
     * @param gameModel
     *            Current controller to use with this game view.
     * @param scene
     *            Root scene node.
     * @param camera
     *            Controller for camera animations.
     * @param hud
     *            Filters touch events.
     * @param autoStart
     *            Automatically start the level.
     */
    public StageSurfaceView(final StageActivity activity, final GameEngine gameModel,
            final GameObject scene, final CameraController camera, final Hud hud, boolean autoStart) {
        super(activity);

        // The touch filter
        this.hud = hud;

        // Set starting behavior
        this.autoStart = autoStart;

        // Keep references to all used game objects.
        this.activity = activity;
        this.gameModel = gameModel;
        this.scene = scene;
        this.camera = camera;

        // Create a touch recognizer.
        gestureDetector = new GestureDetector(activity, new TouchGestureListener(camera, hud));

        // Render a selected game model.
        loadingController = new LoadingController(activity, gameModel);

        // Get the color scheme.
        colorScheme = ThemeCatalog.getInstance().getTheme(activity.getLevelSelection().getCampaign());

        // Set a callback for drawing this surface view.
        setRenderer(this);

        // Turns off the screen timeout.
        setKeepScreenOn(true);
    }

    private void drawScene(GL10 gl, GameObject object) {
        // The returned value is discarded, so this line has no effect.
        getContext();
        object.update();
        GameObject[] children = object.getChildren();
        for (int i = 0; i < children.length; i++) {
            drawScene(gl, children[i]);
        }
    }

    /** @return The camera for the board. */
    public final CameraController getCamera() {
        return camera;
    }

    @Override
    public final void onDrawFrame(final GL10 gl) {
        // Read background color from color scheme, convert to float.
        int background = colorScheme.getBackgroundColor();
        gl.glClearColor((float) Color.red(background) / 255, (float) Color.green(background) / 255,
                (float) Color.blue(background) / 255, 1.0f);
        // Clear the buffer.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        // The first frame after creation or resume only clears. Loading starts on the following
        // frame.
        if (!renderStarted) {
            // The first frame is only cleared.
            renderStarted = true;
            return;
        }
        // This runs every frame while the controller is not loading. After load or loadQuietly,
        // isLoading decides whether the intro and start dialogs run again.
        if (!loadingController.isLoading()) {
            if (activity.isPaused()) {
                // Just load data.
                loadingController.loadQuietly(gl, scene);
            } else {
                loadingController.load(gl, scene);

                // Automatically start the level, or show the gameplay information first.
                if (autoStart) {
                    // Dialogs must be created on the UI thread. onDrawFrame runs on the GL thread.
                    activity.runOnUiThread(new LevelStartTask(this));
                } else {
                    final SharedPreferences settings = PreferenceManager
                            .getDefaultSharedPreferences(getContext());
                    // By default the gameplay dialog is shown.
                    final boolean displayIntro = settings.getBoolean("display_game_play_dialog", true);
                    if (displayIntro) {
                        activity.runOnUiThread(new HelpDialogTask(this));
                    }
                }

                // Play an intro.
                camera.playIntro();
            }
        }

        // Load the identity matrix, otherwise the object would move relatively to all previous
        // ones.
        gl.glLoadIdentity();

        // Apply the camera settings.
        camera.apply(gl);

        scene.draw(gl);
    }

    @Override
    public final void onPause() {
        // Pause rendering.
        super.onPause();
        // Reset scene graph.
        scene.reset();
        // Reload textures.
        TextureManager.getInstance().reloadTextures();
        // Reload models.
        ModelCache.getInstance().clear();
    }

    @Override
    public final void onResume() {
        // Resumes rendering.
        renderStarted = false;
        // Reset the loading state.
        loadingController.stopLoading();
        super.onResume();
    }

    @Override
    public final void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        // Prevents division by zero.
        int h = (height == 0) ? 1 : height;

        // Screen orientation.
        ScreenMetrics.orientation = getResources().getConfiguration().orientation;
        // Screen dimensions.
        ScreenMetrics.width = width;
        ScreenMetrics.height = h;
        // Dimensions relation quotients.
        ScreenMetrics.heightOverWidth = ((float) h) / width;
        ScreenMetrics.widthOverHeight = ((float) width) / h;
        // Screen density.
        ScreenMetrics.scale = getResources().getDisplayMetrics().density;
        // Reset viewport.
        camera.reset();

        // Update the scene graph if needed.
        if (loadingController.isLoading()) {
            drawScene(gl, this.scene);
        }

        gl.glViewport(0, 0, width, h);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();

        // Set the perspective. Near and Far clip must be positive, Near < Far. FOV is in degrees.
        GLU.gluPerspective(gl, 55f, ((float) width) / h, 0.1f, 100f);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    @Override
    public final void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        // Enable texture mapping
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Enable smooth shading (Gouraud)
        gl.glShadeModel(GL10.GL_SMOOTH);
        // Set the background color and alpha
        gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // Set clear value for depth buffer to farthest
        gl.glClearDepthf(1.0f);

        // Enable depth testing. A new fragment passes, if its depth is less than or equal
        // to the value in the depth buffer.
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthFunc(GL10.GL_LEQUAL);

        // Enables the depth mask to be writable.
        gl.glDepthMask(true);
        // Enable alpha blending.
        gl.glEnable(GL10.GL_BLEND);
        // Set the blend function for the whole scene.
        BlendState.apply(gl);

        // Disable dithering.
        gl.glDisable(GL10.GL_DITHER);
        // Culling, ALWAYS on!
        gl.glEnable(GL10.GL_CULL_FACE);
        // Prefer speed over quality for the perspective correction of texture coordinates.
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);

        // Set current state.
        gameModel.setState(GameState.CHOOSE_CARDS);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        super.onTouchEvent(event);

        // Let the gesture detector handle the touch event.
        gestureDetector.onTouchEvent(event);

        // Do not handle any other events if the touch filter returns true.
        if (hud.onRelease(event)) {
            return true;
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Remember initial touch position for calculating deltas in ACTION_MOVE.
            float x1 = event.getX();
            float y1 = event.getY();
            lastTouchX = x1;
            lastTouchY = y1;
            break;
        case MotionEvent.ACTION_MOVE:
            // Calculate deltas and change viewport (pan).
            float x2 = event.getX();
            float y2 = event.getY();
            float dX = x2 - lastTouchX;
            float dY = y2 - lastTouchY;
            // The deltas are in raw pixels. CameraController.pan scales them to board units.
            camera.pan(dX, dY);
            // Remember touch position for calculating deltas in ACTION_MOVE.
            lastTouchX = x2;
            lastTouchY = y2;
            break;
        default:
            // Ignore all other events.
            break;
        }

        // We handled the event.
        return true;
    }
}
