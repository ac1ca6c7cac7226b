package com.elridor.terminal.lite.texture;

import android.content.Context;
import android.util.SparseArray;

import javax.microedition.khronos.opengles.GL10;

/**
 * Provides convenient access to the Texture model.
 */
public final class TextureManager {

    /**
     * Return a single instance of this class. No need for synchronization
     * here, because of the holder construct.
     * 
     * @return Instance of TextureManager.
     */
    public static TextureManager getInstance() {
        // The holder's static field is set when the holder class is first initialized, so the
        // first call here builds the manager and registers every texture.
        return TextureManagerHolder.instance;
    }

    /**
     * Cache already loaded textures resource ids and provide access to
     * them.
     */
    private final SparseArray textures = new SparseArray();

    /**
     * Avoids creating a publicly accessible constructor.
     */
    TextureManager() {
        registerAllTextures();
    }

    /**
     * Add a texture with clamped texture corrdinates outside the 0-1 range.
     * 
     * @param path
     *            The path and file name of the texture.
     * @param flipVertically
     *            Flip the texture vertically while drawing.
     */
    private void registerTexture(String path, boolean flipVertically) {
        registerTexture(path, flipVertically, GL10.GL_CLAMP_TO_EDGE, GL10.GL_CLAMP_TO_EDGE);
    }

    /**
     * Add a texture.
     * 
     * @param path
     *            The path and file name of the texture.
     * @param flipVertically
     *            Flip the texture vertically while drawing.
     * @param wrapS
     *            Wrapping method in S direction
     *            (GL10.GL_CLAMP_TO_EDGE or GL10.GL_REPEAT).
     * @param wrapT
     *            Wrapping method in T direction
     *            (GL10.GL_CLAMP_TO_EDGE or GL10.GL_REPEAT).
     */
    private void registerTexture(String path, boolean flipVertically, int wrapS, int wrapT) {
        // Textures are keyed by the hash of the short name, without the "textures/" prefix. Two
        // names with the same hash would overwrite each other, and lookups must pass the short
        // name.
        textures.put(path.hashCode(), new Texture("textures/" + path, flipVertically, wrapS, wrapT));
    }

    /**
     * Each texture starts unloaded. The list only records paths and sampling settings, and no GL
     * work happens here.
     */
    private void registerAllTextures() {
        // Add all board textures at startup.
        registerTexture("card.png", true);
        registerTexture("numbers.png", true);
        // Floor and lightning repeat because their texture coordinates go past 1. All other
        // textures clamp.
        registerTexture("floor.png", true, GL10.GL_REPEAT, GL10.GL_REPEAT);
        registerTexture("arrow_turn_right.png", true);
        registerTexture("arrow_up.png", true);
        registerTexture("arrow_reverse_right.png", true);
        registerTexture("wall.png", true);
        registerTexture("start.png", true);
        registerTexture("x_ray_beam.png", true);
        registerTexture("x_ray_turret.jpg", false);
        registerTexture("heart.png", true);
        registerTexture("finish.png", true);
        registerTexture("conveyor.png", true);
        registerTexture("rotationconveyor.png", true);
        registerTexture("gobutton_enabled.png", true);
        registerTexture("gobutton_disabled.png", true);
        registerTexture("conveyor_switch.png", true);
        registerTexture("door_switch.png", true);
        registerTexture("spinner.png", true);
        registerTexture("drawer.png", true);
        registerTexture("drawer_rounded.png", true);
        registerTexture("single_damage.png", false);
        registerTexture("status_panel.png", true);
        registerTexture("round_counter.png", true);
        registerTexture("action_queue.png", true);
        registerTexture("door.jpg", false);
        registerTexture("prot2.jpg", false);
        registerTexture("prot_dead.jpg", false);
        registerTexture("reset_queue_enabled.png", true);
        registerTexture("reset_queue_disabled.png", true);
        registerTexture("rotate_level.png", true);
        registerTexture("trap_off.png", true);
        registerTexture("oil.png", true);
        registerTexture("hole.png", true);
        registerTexture("movable_block.jpg", false);
        registerTexture("moving_coil.jpg", false);
        registerTexture("lightning.jpg", true, GL10.GL_REPEAT, GL10.GL_REPEAT);
    }

    /**
     * Loads the texture if necessary, then returns its OpenGL ID.
     * 
     * @param context
     *            The context of the texture.
     * @param gl
     *            The OpenGL context.
     * @param path
     *            The path and file name of the texture.
     * @return The OpenGL ID of the loaded texture.
     */
    public final int getTextureId(final Context context, final GL10 gl, final String path) {
        // An unregistered path gives null here, and the call on the next line then throws a
        // NullPointerException.
        Texture texture = (Texture) textures.get(path.hashCode());
        // Loading is lazy. The first request for a texture uploads it into the GL context that is
        // current at that moment.
        if (!texture.isLoaded()) {
            texture.load(gl, context);
        }
        return texture.getTextureId();
    }
    
    /** 
     * Re-loads all textures. 
     */
    public final void reloadTextures() {
        // Replacing the entries with fresh unloaded Textures forces every texture to upload again
        // on next use. The old GL ids are dropped without being deleted.
        textures.clear();
        registerAllTextures();
    }
}
