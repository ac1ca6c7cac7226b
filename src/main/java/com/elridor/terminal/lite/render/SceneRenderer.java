/*
 * Wraps one animated MD2 model instance whose mesh comes from the ModelCache, sets its per-frame
 * duration from the game speed preference, and drives it with the wall-clock time between render
 * calls. The frame range, default range, looping and frame duration setters pass straight through
 * to the instance.
 */
package com.elridor.terminal.lite.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gamedev.tools.md2.MD2Instance;
import com.badlogic.gamedev.tools.md2.MD2Mesh;

import javax.microedition.khronos.opengles.GL10;

public class SceneRenderer {
    public static final float ANIM_FPS = 24;
    
    private final MD2Instance instance;
    private long lastFrameStart;
    
    public SceneRenderer(Context context, GL10 gl, int ressourceId) {
        MD2Mesh mesh = ModelCache.getInstance().loadModel(context, gl, ressourceId);
        float animSpeed = getFrameDuration(context);
        instance = new MD2Instance(mesh, animSpeed);
        // Starts on the single-frame range 0 to 0 until a caller sets another.
        instance.setFrameRange(0, 0);
    }
    
    /**
     * Seconds per animation frame are the game_speed preference (default "0.75") divided by 24,
     * e.g. 0.75 / 24 = 0.03125 s. A stored value that is not a number makes Float.valueOf throw.
     */
    private static float getFrameDuration(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String speed = sharedPreferences.getString("game_speed", "0.75");
        return Float.valueOf(speed) / ANIM_FPS;
    }
    
    public void render() {
        final long currentFrameStart = System.nanoTime();
        // Nanoseconds since the previous call, converted to seconds: 16,666,667 ns gives about
        // 0.0167 s.
        final float deltaNanos = (currentFrameStart - lastFrameStart);
        final float deltaSeconds = deltaNanos / 1000000000;
        // Stored after the delta is taken so the next call measures from this one.
        lastFrameStart = currentFrameStart;
        instance.render(deltaSeconds);
    }
    
    public void setLoopAnimation(boolean loop) {
        instance.setLoopAnimation(loop);
    }
    
    public void setDefault(int startFrame, int endFrame) {
        instance.setDefault(startFrame, endFrame);
    }
    
    public void setFrameRange(int startFrame, int endFrame) {
        instance.setFrameRange(startFrame, endFrame);
    }
    
    public void setFrameRange(FrameRange range) {
        setFrameRange(range.getStart(), range.getEnd());
    }
    
    public void setFrameDuration(float seconds) {
        instance.setFrameDuration(seconds);
    }
    
    /**
     * The mesh draws from client side arrays and belongs to the ModelCache, which drops it on pause,
     * so nothing is left to release here; load builds a new renderer.
     */
    public void dispose() {
    }
}
