/*
 * Shared switch state for a group of conveyors. Each call to switchDirection flips a boolean and
 * passes the same timestamp to every registered ConveyorDirectionListener, so all attached
 * conveyors reverse together. Listeners are called in registration order. A listener registered
 * twice gets two calls, so its direction ends up unchanged.
 */
package com.elridor.terminal.model.element.local;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ConveyorDirection implements Serializable {
    private static final String KEY_CONVEYOR_DIRECTION_LISTENERS = "ConveyorDirectionListener";

    private static final long serialVersionUID = -233076471079318447L;

    private ArrayList<ConveyorDirectionListener> listeners = new ArrayList<ConveyorDirectionListener>();

    private boolean conveyorState = true;

    public ConveyorDirection() {
    }

    public void switchDirection(long currentTime) {
        // The flag is toggled before the listeners run, so a listener that reads getConveyorState
        // sees the new value.
        conveyorState = !conveyorState;

        for (int i = 0; i < listeners.size(); i++)
            listeners.get(i).switchDirection(currentTime);
    }

    public void addListener(ConveyorDirectionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConveyorDirectionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Serializes this instance
     * 
     * @param aOutputStream
     * @throws IOException
     */
    void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        ObjectOutputStream.PutField put = aOutputStream.putFields();

        // Only the listener list is written; readObject falls back to an empty list when the key
        // is absent.
        put.put(KEY_CONVEYOR_DIRECTION_LISTENERS, listeners);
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
        listeners = (ArrayList<ConveyorDirectionListener>) read.get(KEY_CONVEYOR_DIRECTION_LISTENERS, new ArrayList<ConveyorDirectionListener>());
    }

    public boolean getConveyorState() {
        return conveyorState;
    }

    public void setConveyorState(boolean conveyorState) {
        this.conveyorState = conveyorState;
    }

}
