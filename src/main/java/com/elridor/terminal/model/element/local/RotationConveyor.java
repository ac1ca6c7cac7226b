/*
 * Corner conveyor whose entry and exit sides are adjacent rather than opposite. A movable arriving
 * from the entry side is rotated clockwise or counter-clockwise, depending on which neighbour of
 * the entry the exit is. The inherited interactWithMovable still pushes toward the exit. Reversing
 * swaps entry and exit, and resetState restores both start values before an optional reversal.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.board.Rotation;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A conveyor which pushes a Movable left or right depending on the entry oriantation.
 *
 *
 *
 */
public class RotationConveyor extends Conveyor {

    private final static String KEY_ENTRY_ORIENTATION = "entryOrientation";

    private static final long serialVersionUID = -1710873246965344397L;

    private Orientation entryOrientation;
    private final Orientation startEntryOrientation;

    public RotationConveyor(Orientation entryOrientation, Orientation exitOrientation) {
        super(exitOrientation);
        // Rejects an exit that equals the entry or its opposite, which leaves only the two sides
        // adjacent to the entry.
        if (entryOrientation.getOpposite().equals(exitOrientation) || entryOrientation.equals(exitOrientation)) {
            throw new IllegalArgumentException("Please pass two adjacent orientations.");
        }
        this.entryOrientation = entryOrientation;
        this.startEntryOrientation = entryOrientation;
    }

    @Override
    public void interactWithIncoming(Movable movable, Orientation fromOrientation, long currentTime) {
        // Movables entering from any other side are left unrotated here.
        if (fromOrientation.equals(entryOrientation)) {
            // When the exit is the entry's clockwise neighbour the movable turns
            // counter-clockwise; otherwise it turns clockwise.
            if (entryOrientation.getCW().equals(exitOrientation)) {
                movable.rotate(Rotation.CCW);
            } else {
                movable.rotate(Rotation.CW);
            }
        }
    }

    /**
     * Getter
     *
     * @return
     */
    @Override
    public Orientation getEntryOrientation() {
        return entryOrientation;
    }

    @Override
    public void switchDirection(long currentTime) {
        // Swaps the stored sides instead of taking opposites, so the exit stays adjacent to the
        // entry and the constructor's rule still holds.
        Orientation temp = exitOrientation;
        exitOrientation = entryOrientation;
        entryOrientation = temp;
    }

    @Override
    protected void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        ObjectOutputStream.PutField fields = aOutputStream.putFields();
        fields.put(KEY_ENTRY_ORIENTATION, entryOrientation);
        aOutputStream.writeFields();
    }

    @Override
    protected void readObject(ObjectInputStream anInputStream) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = anInputStream.readFields();
        entryOrientation = (Orientation) fields.get(KEY_ENTRY_ORIENTATION, Orientation.NORTH);
    }

    /**
     * Reset state to original (gamestart) or to randomization
     * 
     * @param isStartState
     */
    @Override
    public void resetState(boolean isStartState) {
        // Both sides are restored; restoring only the entry after a switch would leave entry and
        // exit equal.
        entryOrientation = startEntryOrientation;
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
        return HelpEntryKey.ROTATIO_CONVEYOR;
    }
}
