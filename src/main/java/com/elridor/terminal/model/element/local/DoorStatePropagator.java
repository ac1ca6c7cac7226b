/*
 * Relays door-switch activations to a list of DoorSwitchListener objects, such as doors, so that
 * one switch toggles several doors at once. DoorSwitch drives the package-private
 * fireDoorStateChanged. It notifies listeners in registration order and then flips its own
 * doorState flag. That flag starts as true and is tracked apart from each door's open state.
 */
package com.elridor.terminal.model.element.local;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class DoorStatePropagator implements Serializable {
    private static final String KEY_DOOR_STATE_PROPAGATORS_LISTENERS = "DoorStatePropagatorsListeners";

    private static final long serialVersionUID = -1013943775519258466L;

    private ArrayList<DoorSwitchListener> listeners = new ArrayList<DoorSwitchListener>();

    private boolean doorState = true;

    public DoorStatePropagator() {
    }

    public boolean getDoorState() {
        return doorState;
    }

    public void addDoorSwitchListener(DoorSwitchListener listener) {
        listeners.add(listener);
    }

    public void removeDoorSwitchListener(DoorSwitchListener listener) {
        listeners.remove(listener);
    }

    void fireDoorStateChanged(long currentTime) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).switchActivated(currentTime);
        }

        // Toggled after the listeners run, so a listener that reads getDoorState during the
        // callback still sees the previous value.
        doorState = !doorState;
    }

    /**
     * Serializes this instance
     * 
     * @param aOutputStream
     * @throws IOException
     */
    void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        ObjectOutputStream.PutField put = aOutputStream.putFields();

        // Only the listener list is stored; an absent key reads back as an empty list.
        put.put(KEY_DOOR_STATE_PROPAGATORS_LISTENERS, listeners);
        aOutputStream.writeFields();
    }

    /**
     * Deserializes this instance
     * 
     * @param anInputStream
     * @throws IOException
     * @throws ClassNotFoundException
     */

    @SuppressWarnings("unchecked")
    void readObject(ObjectInputStream anInputStream) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField read = anInputStream.readFields();
        listeners = (ArrayList<DoorSwitchListener>) read.get(KEY_DOOR_STATE_PROPAGATORS_LISTENERS, new ArrayList<DoorSwitchListener>());
    }

    public void setDoorState(boolean doorState) {
        this.doorState = doorState;
    }

}
