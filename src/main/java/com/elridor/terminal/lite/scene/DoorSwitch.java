/*
 * Sprite drawn at a door switch tile's cell. Each instance adds a DoorSoundListener to the tile's
 * signal when it is constructed.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.engine.tile.DoorSwitchTile;

import javax.microedition.khronos.opengles.GL10;

/**
 * Switch buttons for doors. Registers a listener on the model object's signal.
 *
 */
public final class DoorSwitch extends Sprite
{    
    private final DoorSwitchTile entity;
    
    public DoorSwitch(DoorSwitchTile entity)
    {
        super("door_switch.png");
        
        this.entity = entity;
        this.entity.getSignal().addListener(new DoorSoundListener(this));
    }

    @Override
    protected final boolean drawOwn(GL10 gl)
    {
        gl.glPushMatrix();
        {
            // The 0.01 z offset lifts the sprite just above z 0, where Door draws its model.
            gl.glTranslatef(entity.getColumn() + 0.5f, entity.getRow() + 0.5f, 0.01f);
            super.drawOwn(gl);
        }
        gl.glPopMatrix();
        
        return false;
    }
}
