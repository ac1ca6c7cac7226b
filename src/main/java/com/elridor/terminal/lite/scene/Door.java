/*
 * Draws a door tile's animated model at the tile's grid cell, rotated to its orientation. An open
 * or close animation starts when the tile's toggle time moves past the one last seen. load creates
 * the renderer and texture that drawOwn uses, and reset disposes the renderer, so load must run
 * before each drawing period.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.elridor.terminal.engine.tile.DoorTile;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.render.SceneRenderer;
import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;

public final class Door extends DrawableGroup
{
    private final DoorTile entity;
    private SceneRenderer doorAnimation;
    private int textureId;
    /**
     * Tile toggle timestamp last acted on, in System.currentTimeMillis milliseconds.
     */
    private long lastToggleTime;

    public Door(DoorTile entity)
    {
        this.entity = entity;
    }

    /**
     * Passes 20 to the renderer for an open door and 40 for a closed one. These match the ends of
     * the 0–19 and 20–39 animation ranges.
     */
    private void rebuildChildren()
    {

        if (entity.isOpen())
        {
            doorAnimation.setDefault(20, 20);
        }
        else
        {
            doorAnimation.setDefault(40, 40);
        }
    }

    @Override
    public final void load(Context context, GL10 gl)
    {
        doorAnimation = new SceneRenderer(context, gl, R.raw.door);
        doorAnimation.setLoopAnimation(false);

        rebuildChildren();

        textureId = TextureManager.getInstance().getTextureId(context, gl, "door.jpg");

        // Starting at the current time means toggles stamped before load play no animation.
        lastToggleTime = System.currentTimeMillis();
        rebuildChildren();
    }

    @Override
    protected final boolean drawOwn(GL10 gl)
    {
        // if the door switch was flipped, animate the door
        long frameTime = System.currentTimeMillis();
        // Plays an animation only once per toggle, and only once the toggle is in the past.
        // Example: last seen 1000, toggle at 1500, frame at 1600 starts the animation; the next
        // frame sees 1500 as last seen and skips.
        if (entity.getLastToggle() < frameTime && lastToggleTime < entity.getLastToggle())
        {
            lastToggleTime = entity.getLastToggle();

            if (entity.isOpen())
            {
                doorAnimation.setFrameRange(0, 19);

            }
            else
            {
                doorAnimation.setFrameRange(20, 39);
            }

            rebuildChildren();
        }

        gl.glPushMatrix();
        {
            // Culling is off only while the door is drawn and is turned back on before the pop.
            gl.glDisable(GL10.GL_CULL_FACE);

            gl.glTranslatef(entity.getColumn() + 0.5f, entity.getRow() + 0.5f, 0);
            // Rotates about -z, so positive orientation degrees turn clockwise when viewed from
            // +z.
            gl.glRotatef(entity.getOrientation().getDegrees(), 0, 0, -1);

            gl.glScalef(1.01f, 1.01f, 1.01f);

            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            doorAnimation.render();

            gl.glEnable(GL10.GL_CULL_FACE);
        }
        gl.glPopMatrix();

        return false;
    }

    @Override
    public final void reset()
    {
        super.reset();
        doorAnimation.dispose();
    }

}
