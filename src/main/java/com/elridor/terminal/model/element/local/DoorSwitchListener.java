/*
 * Callback that DoorStatePropagator fires each time a connected switch is entered.
 */
package com.elridor.terminal.model.element.local;

public interface DoorSwitchListener {

    public void switchActivated(long currentTime);

}
