package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Orientation;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * An open / closed Door. If closed, it disallows movement onto its field entering from +orientation+. If opened it allows all orientations.
 *
 *
 *
 */
public class Door extends AbstractLocalBoardElement implements DoorSwitchListener {

    private static final String KEY_OPEN = "open";
    private static final String KEY_ORIENTATION = "orientation";
    private static final String KEY_LAST_STATE_CHANGE = "lastStateChange";

    private static final long serialVersionUID = 1506524311467267220L;

    private Orientation orientation;
    private boolean open;
    /**
     * Time in milliseconds of the last open or close, set to the construction time.
     */
    private long lastStateChange;
    /**
     * Used by resetState; it is not serialized, so a deserialized door resets to closed.
     */
    private boolean startOpen;

    /**
     * Default constructor for serialization
     */
    public Door() {
    }

    public Door(Orientation orientation, boolean open) {
        this.orientation = orientation;
        this.open = open;
        this.startOpen = open;
        System.out.println("door created " + open);
        this.lastStateChange = System.currentTimeMillis();
    }

    @Override
    public boolean isAccessible(Orientation orientation) {
        // Only the single side given by orientation is ever blocked, and only while the door is
        // closed.
        return !this.orientation.equals(orientation) || open;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public void switchActivated(long currentTime) {
        lastStateChange = currentTime;
        // A toggle, not a set: the same door listed twice in one propagator ends in its old state.
        open = !open;
    }

    /**
     * Getter for the time of the last state change
     *
     * @return
     */
    public long getLastStateChange() {
        return lastStateChange;
    }

    @Override
    protected void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        ObjectOutputStream.PutField fields = aOutputStream.putFields();
        fields.put(KEY_ORIENTATION, orientation);
        fields.put(KEY_OPEN, open);
        fields.put(KEY_LAST_STATE_CHANGE, lastStateChange);

        aOutputStream.writeFields();
    }

    @Override
    protected void readObject(ObjectInputStream anInputStream) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = anInputStream.readFields();

        orientation = (Orientation) fields.get(KEY_ORIENTATION, Orientation.NORTH);
        open = fields.get(KEY_OPEN, false);
        // A missing time falls back to the time of reading, so the value is always set.
        lastStateChange = fields.get(KEY_LAST_STATE_CHANGE, System.currentTimeMillis());
    }

    /**
     * Reset state to original (gamestart) or to randomization
     * 
     * @param isStartState
     */
    @Override
    public void resetState(boolean isStartState) {
        open = startOpen;

        if (!isStartState) {
            // A randomized reset is always the opposite of the start state, whatever switching
            // happened before.
            open = !open;
        }
    }

    /**
     * Gets the key for the help section corresponding to this object.
     *
     * @return
     */
    @Override
    public HelpEntryKey getHelpEntryKey() {
        return HelpEntryKey.DOOR;
    }
}
