package com.elridor.terminal.lite.render;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.badlogic.gamedev.tools.md2.MD2Loader;
import com.badlogic.gamedev.tools.md2.MD2Mesh;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 *
 * Singleton class to manage the loaded MD2 meshes.
 */
public class ModelCache {
    /**
     * Keyed by raw resource id; entries hold meshes built with the GL context given to their first
     * load.
     */
    private final SparseArray<MD2Mesh> meshes = new SparseArray<MD2Mesh>();

    private ModelCache(){
    }

    /*
     * SingletonHolder is loaded on the first execution of Singleton.getInstance()
     * or the first access to SingletonHolder.INSTANCE, not before.
     */
    private static class SingletonHolder {
        private static final ModelCache INSTANCE = new ModelCache();
    }

    public static ModelCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Loads the MD2 ressource with the given id.
     *
     * If the model has already been loaded this once, the model is initialized from the internal cache and no new decoding step will be done.
     *
     * @param context
     *            context to get the resources from
     * @param gl
     *            current OpenGL context
     * @param md2Ressource
     *            id (R.raw.[mymodel])
     * @return mesh of the model, or null if the load operation failed
     */
    public synchronized MD2Mesh loadModel(Context context, GL10 gl, int md2Ressource) {
        // A failed load is not cached, so a later call with the same id retries the decode instead
        // of returning a remembered null.
        if (meshes.indexOfKey(md2Ressource) < 0) {
            // An id with no resource throws in openRawResource and again in getResourceName in the
            // catch, so that exception leaves this method.
            try {
                InputStream in = context.getResources().openRawResource(md2Ressource);
                MD2Mesh mesh = MD2Loader.load(gl, in);
                in.close();
                // Cached only after close succeeds, so an error from close also leaves the id
                // uncached.
                meshes.put(md2Ressource, mesh);
            } catch (Exception ex) {
                // The stream is not closed on this path when the loader throws after opening it;
                // the method then returns null because nothing was put for this id.
                Log.e(getClass().getName(), "Could not load MD2 ressource for " + context.getResources().getResourceName(md2Ressource), ex);
            }
        }
        // Returns null when the load above failed, since SparseArray.get yields null for an absent
        // key.
        return meshes.get(md2Ressource);
    }

    /**
     * Releases all currently cached models.
     *
     * Any subsequent load operations will result in loading the models from the decoded MD2 data.
     */
    public void clear() {
        // Not synchronized, unlike get; meshes built for a previous GL context are dropped so the
        // next get decodes them again.
        meshes.clear();
    }
}
