/*
 * Walkable field that flips the ConveyorDirection given to its constructor each time a movable
 * enters it. That in turn reverses every conveyor registered with the direction object. The switch
 * holds only a reference, so several switches can share one direction.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.Orientation;

public class ConveyorSwitch extends AbstractLocalBoardElement {

    private static final long serialVersionUID = -5292028538606801924L;

    private ConveyorDirection conveyorDirection;

    /**
     * Default constructor for serialization
     */
    public ConveyorSwitch() {
    }

    public ConveyorSwitch(ConveyorDirection conveyorDirection) {
        this.conveyorDirection = conveyorDirection;
    }

    @Override
    public void interactWithIncoming(Movable movable, Orientation fromOrientation, long currentTime) {
        // Fires on every entry, whatever the orientation or movable.
        conveyorDirection.switchDirection(currentTime);
    }

    @Override
    public boolean isAccessible(Orientation orientation) {
        return true;
    }

    @Override
    public HelpEntryKey getHelpEntryKey() {
        return HelpEntryKey.CONVEYOR_SWITCH;
    }

    public ConveyorDirection getConveyorDirection() {
        return conveyorDirection;
    }

}
