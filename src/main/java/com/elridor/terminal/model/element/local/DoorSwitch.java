/*
 * Walkable field that triggers its DoorStatePropagator each time a movable enters, which toggles
 * every door registered with that propagator. Several switches may share one propagator, so any of
 * them toggles the same doors.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.Orientation;

/**
 * Switch for doors
 * 
 */
public class DoorSwitch extends AbstractLocalBoardElement {

    private DoorStatePropagator doorState;

    private static final long serialVersionUID = -2982110457682135768L;

    /**
     * Default constructor for serialization
     */
    public DoorSwitch() {
    }

    public DoorSwitch(DoorStatePropagator doorState) {
        this.doorState = doorState;
    }

    @Override
    public void interactWithIncoming(Movable movable, Orientation fromOrientation, long currentTime) {
        // Fires on each entry from any direction, so entering twice toggles the doors back to
        // where they were.
        doorState.fireDoorStateChanged(currentTime);
    }

    @Override
    public boolean isAccessible(Orientation orientation) {
        return true;
    }

    public DoorStatePropagator getDoorState() {
        return doorState;
    }

    /**
     * Gets the key for the help section corresponding to this object.
     *
     * @return
     */
    @Override
    public HelpEntryKey getHelpEntryKey() {
        return HelpEntryKey.DOOR_SWITCH;
    }
}
