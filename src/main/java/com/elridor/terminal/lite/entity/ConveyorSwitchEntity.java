/*
 * Draws the conveyor switch texture, unrotated, centred on its cell, and plays a switch sound
 * whenever the switch's conveyor direction reports a change.
 */
package com.elridor.terminal.lite.entity;

import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.model.element.local.ConveyorDirectionListener;
import com.elridor.terminal.model.element.local.ConveyorSwitch;

import javax.microedition.khronos.opengles.GL10;

public class ConveyorSwitchEntity extends QuadEntity {

    private final ConveyorSwitch conveyorSwitch;

    public ConveyorSwitchEntity(ConveyorSwitch conveyorSwitch) {
        super("conveyor_switch.png");
        this.conveyorSwitch = conveyorSwitch;

        // One listener is registered per entity. The delay is the activation time minus now, so a
        // switch scheduled 300 ms ahead gives playSoundDelayed a delay of 300.
        conveyorSwitch.getConveyorDirection().addListener(new ConveyorDirectionListener() {
            @Override
            public void switchDirection(long activationTime) {
                SoundManager.getInstance().playSoundDelayed("switch.mp3", activationTime - System.currentTimeMillis());
            }
        });
    }

    @Override
    protected boolean drawInternal(GL10 gl) {
        gl.glPushMatrix();

        gl.glTranslatef(conveyorSwitch.getX() + 0.5f, conveyorSwitch.getY() + 0.5f, 0);
        super.drawInternal(gl);

        gl.glPopMatrix();

        return false;
    }
}
