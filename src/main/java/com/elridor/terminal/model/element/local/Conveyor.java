/*
 * Board field that pushes any movable standing on it toward its exit orientation, and reverses
 * when its ConveyorDirectionListener callback fires. The entry side is not stored; it is always
 * the opposite of the exit, so one reversal changes both. startOrientation keeps the constructor
 * value so that resetState can restore it before an optional reversal.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.board.Priority;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Represents a field which has a conveyor on it. Pushes a Movable from one field to another.
 *
 *
 *
 */
public class Conveyor extends AbstractLocalBoardElement implements ConveyorDirectionListener {

    protected Orientation exitOrientation;
    protected Orientation startOrientation;

    private final static String KEY_EXIT_ORIENTATION = "exitOrientation";

    private static final long serialVersionUID = 5296691031752552763L;

    /**
     * Default constructor for serialization
     */
    public Conveyor() {
    }

    public Conveyor(Orientation exitOrientation) {
        this.exitOrientation = exitOrientation;
        startOrientation = exitOrientation;
    }

    @Override
    public boolean isAccessible(Orientation orientation) {
        return true;
    }

    @Override
    public boolean interactWithMovable(Movable movable, long currentTime) {
        // Always requests the move toward the current exit at MEDIUM priority and returns true,
        // whatever the movable is doing.
        movable.move(exitOrientation, Priority.MEDIUM);
        return true;
    }

    public Orientation getExitOrientation() {
        return exitOrientation;
    }

    /**
     * Getter
     * 
     * @return
     */
    public Orientation getEntryOrientation() {
        // Computed on each call, so an exit of EAST gives an entry of WEST.
        return exitOrientation.getOpposite();
    }

    @Override
    public void switchDirection(long currentTime) {
        exitOrientation = exitOrientation.getOpposite();
    }

    @Override
    protected void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        ObjectOutputStream.PutField fields = aOutputStream.putFields();
        // Only the exit orientation is written under this key; readObject falls back to NORTH when
        // the key is absent.
        fields.put(KEY_EXIT_ORIENTATION, exitOrientation);
        aOutputStream.writeFields();
    }

    @Override
    protected void readObject(ObjectInputStream anInputStream) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = anInputStream.readFields();
        exitOrientation = (Orientation) fields.get(KEY_EXIT_ORIENTATION, Orientation.NORTH);
    }

    /**
     * Reset state to original (gamestart) or to randomization
     * 
     * @param isStartState
     */
    @Override
    public void resetState(boolean isStartState) {
        // Restoring first makes the result independent of how often the conveyor was switched: a
        // conveyor built facing NORTH gets SOUTH from resetState(false), even if it already points
        // SOUTH.
        exitOrientation = startOrientation;

        if (!isStartState) {
            switchDirection(System.currentTimeMillis());
        }
    }

    /**
     * Gets the key for the help section corresponding to this object.
     *
     * @return
     */
    @Override
    public HelpEntryKey getHelpEntryKey() {
        return HelpEntryKey.CONVEYOR;
    }
}
