/*
 * Draws a laser tower tile as an MD2 model at the tile's cell, turned to the tile's facing. load
 * creates the model instance and texture that drawOwn uses, so it must run first. Each draw
 * advances the animation by the real time elapsed since the previous draw.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.badlogic.gamedev.tools.md2.MD2Instance;
import com.badlogic.gamedev.tools.md2.MD2Mesh;
import com.elridor.terminal.engine.tile.LaserTowerTile;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.render.ModelCache;
import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;

/**
 * Provides the GL drawing for {@link LaserTowerTile}s
 *
 */
public final class Turret extends DrawableGroup
{
    private final LaserTowerTile entity;
    private int textureId;
    private long lastFrameTime;
    private MD2Instance sprite;

    public Turret(LaserTowerTile entity)
    {
        this.entity = entity;
    }

    @Override
    public final void load(Context context, GL10 gl)
    {
        MD2Mesh model = ModelCache.getInstance()
                .loadModel(context, gl, R.raw.x_ray_turret);

        sprite = new MD2Instance(model, 0.2F);
        // A range of 0 to 0 holds the model on a single frame.
        sprite.setFrameRange(0,0);
        
        textureId = TextureManager.getInstance().getTextureId(context, gl, "x_ray_turret.jpg");
    }

    @Override
    protected final boolean drawOwn(GL10 gl)
    {
        gl.glPushMatrix();
        {
            // Culling is disabled only for this draw and is turned back on before the pop.
            gl.glDisable(GL10.GL_CULL_FACE);

            gl.glTranslatef(entity.getColumn() + 0.5f, entity.getRow() + 0.5f, 0);

            gl.glRotatef(entity.getFacing().getDegrees(), 0, 0, -1);
            // Applied after the rotation, so the one-unit shift along -y turns with the facing.
            gl.glTranslatef(0.0f, -1.0f, 0.0f);            

            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);

            long time = System.nanoTime();
            // Converts nanoseconds to seconds; for example, 16,000,000 ns gives 0.016 s.
            float t = (float)(time - lastFrameTime) / 1000000000L;
            lastFrameTime = time;
            
            sprite.render(t);
            
            gl.glEnable(GL10.GL_CULL_FACE);
        }
        gl.glPopMatrix();
        
        return true;
    }    
}
