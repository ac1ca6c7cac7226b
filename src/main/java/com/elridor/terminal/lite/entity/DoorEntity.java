/*
 * Renders a door as an animated model loaded in load, placed on its cell and turned by the door's
 * orientation. Each draw compares the door's last state change with the start of the last
 * animation. A change that is newer and already in the past starts the opening or closing frame
 * range once.
 */
package com.elridor.terminal.lite.entity;

import android.content.Context;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.texture.TextureManager;
import com.elridor.terminal.lite.render.SceneRenderer;
import com.elridor.terminal.model.element.local.Door;

import javax.microedition.khronos.opengles.GL10;

public class DoorEntity extends AbstractEntity {

    private final Door door;
    private SceneRenderer md2Controller;

    private long animStart;
    private int texturePointer;

    public DoorEntity(Door door) {
        this.door = door;
    }

    @Override
    public void load(Context context, GL10 gl) {
        md2Controller = new SceneRenderer(context, gl, R.raw.door);
        md2Controller.setLoopAnimation(false);
        setAnimationDefaults();

        texturePointer = TextureManager.getInstance().getTextureId(context, gl, "door.jpg");

        animStart = System.currentTimeMillis();

        setAnimationDefaults();
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        long curTime = System.currentTimeMillis();

        // Example: load sets animStart to 1000 and the door changes at 1500. A frame at 1400 skips
        // this block. A frame at 1600 sets animStart to 1500 and picks the range, and later frames
        // see equal times and don't restart it. Changes before load are never animated.
        if (door.getLastStateChange() < curTime && animStart < door.getLastStateChange()) {
            animStart = door.getLastStateChange();

            if (door.isOpen()) {
                md2Controller.setFrameRange(0, 19);
            } else {
                md2Controller.setFrameRange(20, 39);
            }

            setAnimationDefaults();
        }

        gl.glPushMatrix();
        // Culling is off while the model renders, so faces are drawn from both sides, and it is
        // switched on again afterwards.
        gl.glDisable(GL10.GL_CULL_FACE);

        gl.glTranslatef(door.getX() + 0.5f, door.getY() + 0.5f, 0);
        gl.glRotatef(door.getOrientation().getAngle(), 0, 0, -1f);
        gl.glScalef(1.01f, 1.01f, 1.01f);

        gl.glBindTexture(GL10.GL_TEXTURE_2D, texturePointer);

        md2Controller.render();

        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glPopMatrix();

        return false;
    }

    /**
     * Chooses the resting frame for the current state: 20 when open, 40 when closed.
     */
    private void setAnimationDefaults() {
        if (door.isOpen()) {
            md2Controller.setDefault(20, 20);
        } else {
            md2Controller.setDefault(40, 40);
        }
    }
}
