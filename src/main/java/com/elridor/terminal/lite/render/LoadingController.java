/*
 * Loads GL resources and a tree of game objects on the calling thread, which must hold the GL10
 * context, while a progress dialog with a randomly chosen caption is shown and later cancelled on
 * the UI thread. Loading creates the shared quad buffers and number texture, optionally the model
 * cache, then walks the object tree, loading each object and registering those that are tick
 * listeners with the GameEngine. A flag is set only after a full pass so other code can ask
 * whether loading has completed, and stopLoading clears it.
 */
package com.elridor.terminal.lite.render;

import android.app.Activity;
import android.app.ProgressDialog;

import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.TickListener;
import com.elridor.terminal.lite.GameObject;
import com.elridor.terminal.lite.model.ModelCache;
import com.elridor.terminal.lite.scene.NumberSprites;
import com.elridor.terminal.lite.scene.QuadBuffers;

import javax.microedition.khronos.opengles.GL10;

public class LoadingController {
    private static final String[] LOADING_SYNONYMS = {"Assembling", "Constructing", "Loading",
            "Building", "Initializing", "Establishing", "Generating", "Composing", "Doing Stuff",
            "Boring you", "Visiting Bathroom"};
    private final Activity activity;
    private final GameEngine game;
    /**
     * Written and read only inside runOnUiThread runnables, so it is touched only on the UI
     * thread.
     */
    private ProgressDialog dialog;
    private boolean entitiesLoaded;
    
    public LoadingController(Activity activity, GameEngine game) {
        this.activity = activity;
        this.game = game;
    }
    
    /**
     * The dialog is created asynchronously on the UI thread, so hideLoading cancels it there too,
     * after the runnable that shows it.
     */
    public void load(GL10 gl, GameObject view) {
        showLoading();
        loadAll(gl, view);
        hideLoading();
    }
    
    /**
     * Marked unfinished first so isLoading() reads false during the whole load.
     */
    private void loadAll(GL10 gl, GameObject view) {
        entitiesLoaded = false;
        QuadBuffers.getInstance().create(gl);
        NumberSprites.getInstance().loadTexture(activity, gl);
        ModelCache.getInstance().load(activity, gl);
        loadEntities(gl, view);
        // Hints the VM to collect what the allocation-heavy steps left behind; it is only a
        // request.
        System.gc();
        entitiesLoaded = true;
    }
    
    /**
     * Like loadAll, but shows no dialog and leaves the ModelCache as it is.
     */
    public void loadQuietly(GL10 gl, GameObject view) {
        entitiesLoaded = false;
        QuadBuffers.getInstance().create(gl);
        NumberSprites.getInstance().loadTexture(activity, gl);
        loadEntities(gl, view);
        System.gc();
        entitiesLoaded = true;
    }
    
    private void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
    }
    
    private void showLoading() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Math.random() is in [0, 1), so the index runs from 0 to 10; e.g. 0.5 × 11 = 5.5
                // truncates to 5, "Establishing".
                int loadingIndex = (int) (Math.random() * LOADING_SYNONYMS.length);
                // Empty title and indeterminate progress; the returned dialog is kept so
                // hideLoading can cancel it.
                dialog = ProgressDialog.show(activity, "", LOADING_SYNONYMS[loadingIndex]
                        + ". Please wait...", true);
            }
        });
    }
    
    /**
     * Depth-first: loads an entity before its children and registers each tick listener with the
     * game in that order. Repeated loads register listeners again.
     */
    private void loadEntities(GL10 gl, GameObject entity) {
        entity.load(activity, gl);
        if (entity instanceof TickListener) {
            final TickListener tickListener = (TickListener) entity;
            game.addTickListener(tickListener);
        }
        final GameObject[] views = entity.getChildren();
        // getChildren must return an array; an empty one ends the recursion at a leaf.
        for (int i = 0; i < views.length; i++) {
            loadEntities(gl, views[i]);
        }
    }
    
    public boolean isLoading() {
        return entitiesLoaded;
    }
    
    /**
     * Clears the completion flag so isLoading() reads false until a later load finishes.
     */
    public void stopLoading() {
        entitiesLoaded = false;
    }
}
