/*
 * Draws the door switch texture centred on its cell and plays the door sound when the switch's
 * door state reports an activation.
 */
package com.elridor.terminal.lite.entity;

import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.model.element.local.DoorSwitch;
import com.elridor.terminal.model.element.local.DoorSwitchListener;

import javax.microedition.khronos.opengles.GL10;

public class DoorSwitchEntity extends QuadEntity {

    private final DoorSwitch doorSwitch;

    public DoorSwitchEntity(DoorSwitch doorSwitch) {
        super("door_switch.png");
        this.doorSwitch = doorSwitch;
        // The sound delay is activationTime minus the current time, so an activation 500 ms in the
        // future is played 500 ms later.
        this.doorSwitch.getDoorState().addDoorSwitchListener(new DoorSwitchListener() {
            @Override
            public void switchActivated(long activationTime) {
                SoundManager.getInstance().playSoundDelayed("door.mp3", activationTime - System.currentTimeMillis());
            }
        });
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        gl.glPushMatrix();

        gl.glTranslatef(doorSwitch.getX() + 0.5f, doorSwitch.getY() + 0.5f, 0f);
        super.drawInternal(gl);

        gl.glPopMatrix();

        return false;
    }
}
