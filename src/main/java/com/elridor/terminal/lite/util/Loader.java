package com.elridor.terminal.lite.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.elridor.terminal.lite.Entity;
import com.elridor.terminal.lite.entity.NumbersManager;
import com.elridor.terminal.lite.entity.QuadGeometry;
import com.elridor.terminal.lite.importer.OBJManager;
import com.elridor.terminal.model.game.Game;
import com.elridor.terminal.model.game.PhaseListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * Loads shared geometry, textures and models, then every entity in a tree, tracking whether
 * loading has finished.
 */
public class Loader {
    private static final String[] LOADING_SYNONYMS = {"Assembling", "Constructing", "Loading",
            "Building", "Initializing", "Establishing", "Generating", "Composing", "Doing Stuff",
            "Boring you", "Visiting Bathroom"};
    private final Activity activity;
    private final Game game;
    private ProgressDialog dialog;
    private boolean entitiesLoaded;
    
    public Loader(Activity activity, Game game) {
        this.activity = activity;
        this.game = game;
    }
    
    /**
     * The dialog is created asynchronously on the UI thread, so hideLoading may run first while
     * dialog is still null and then leave it open.
     */
    public void loadWithDialog(GL10 gl, Entity view) {
        showLoading();
        load(gl, view);
        hideLoading();
    }
    
    /**
     * Marked unfinished first so entitiesLoaded() reads false during the whole load.
     */
    public void load(GL10 gl, Entity view) {
        entitiesLoaded = false;
        QuadGeometry.getInstance().loadGeometry(gl);
        NumbersManager.getInstance().load(activity, gl);
        OBJManager.getInstance().load(activity, gl);
        loadEntities(gl, view);
        System.gc();
        entitiesLoaded = true;
    }
    
    /**
     * Same as load but skips OBJ models, which stay loaded in their manager.
     */
    public void reload(GL10 gl, Entity view) {
        entitiesLoaded = false;
        QuadGeometry.getInstance().loadGeometry(gl);
        NumbersManager.getInstance().load(activity, gl);
        loadEntities(gl, view);
        System.gc();
        entitiesLoaded = true;
    }
    
    private void hideLoading() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
    
    private void showLoading() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Random index in 0..length - 1, since Math.random() is below 1.
                int loadingIndex = (int) (Math.random() * LOADING_SYNONYMS.length);
                dialog = ProgressDialog.show(activity, "", LOADING_SYNONYMS[loadingIndex]
                        + ". Please wait...", true);
            }
        });
    }
    
    /**
     * Depth-first: loads an entity before its children and registers each phase listener with the
     * game in that order. Repeated loads register listeners again.
     */
    private void loadEntities(GL10 gl, Entity entity) {
        entity.load(activity, gl);
        if (entity instanceof PhaseListener) {
            final PhaseListener phaseListener = (PhaseListener) entity;
            game.addPhaseListener(phaseListener);
        }
        final Entity[] views = entity.getEntities();
        for (int i = 0; i < views.length; i++) {
            loadEntities(gl, views[i]);
        }
    }
    
    public boolean entitiesLoaded() {
        return entitiesLoaded;
    }
    
    public void reset() {
        entitiesLoaded = false;
    }
}
