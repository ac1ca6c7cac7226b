package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.LocalBoardElement;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Mortal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This class takes very repeated tasks for LocalBoardElements.
 * 
 * 
 * 
 */
public abstract class AbstractLocalBoardElement implements LocalBoardElement {

    /**
     * Field names used in the serialized form of the position; renaming them makes earlier saved
     * elements read back at 0,0.
     */
    protected final static String KEY_X = "x";
    protected final static String KEY_Y = "y";

    private static final long serialVersionUID = 743068060579045310L;

    /**
     * Board coordinates; subclasses reach them only through the getters and setters.
     */
    private int x;
    private int y;

    /**
     * Default constructor for serialization
     */
    public AbstractLocalBoardElement() {
    }

    /**
     * Default getter
     */
    @Override
    public int getX() {
        return x;
    }

    /**
     * Default getter
     */
    @Override
    public int getY() {
        return y;
    }

    /**
     * Default setter
     */
    @Override
    public void setX(int x) {
        this.x = x;
    }

    /**
     * Default setter
     */
    @Override
    public void setY(int y) {
        this.y = y;
    }

    /**
     * What happens when something wants to move onton of this element?
     * 
     * @param movable
     * @param currentTime
     * @return
     */
    @Override
    public boolean interactWithMovable(Movable movable, long currentTime) {
        // Defaults to false, meaning the element does not act on the movable; Conveyor overrides
        // this to push it.
        return false;
    }

    /**
     * Interact with a mortal.
     * 
     * @param thing
     */
    @Override
    public boolean interactWithMortal(Mortal thing) {
        return false;
    }

    /**
     * Some element wants to move onto this field.
     *
     * @param movable
     * @param fromOrientation
     *            Orientation where this movable comes from
     * @param currentTime
     */
    @Override
    public void interactWithIncoming(Movable movable, Orientation fromOrientation, long currentTime) {
    }

    /**
     * Determines if this element can be left as Movable passing in given orientation.
     *
     * @param exitOrientation
     *            Orientation exit of this element
     * @return
     */
    @Override
    public boolean isLeavable(Orientation exitOrientation) {
        // By default an element can be left in exactly the directions it can be entered, so a
        // closed Door also blocks leaving through its closed side.
        return isAccessible(exitOrientation);
    }

    /**
     * Called when the element is finished. Only some direct objects will have something useful to to hereg.
     */
    @Override
    public void cleanUp() {
    }

    /**
     * Reset state to original (gamestart) or to randomization
     * 
     * @param isStartState
     */
    @Override
    public void resetState(boolean isStartState) {
    }

    /**
     * Serialization of this element
     * 
     * @param aOutputStream
     * @throws IOException
     */
    protected void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        // Only x and y are written, and subclasses that override this do not call it, so their
        // position is not part of their own stream.
        ObjectOutputStream.PutField fields = aOutputStream.putFields();
        fields.put(KEY_X, x);
        fields.put(KEY_Y, y);

        aOutputStream.writeFields();
    }

    /**
     * Deserialization of this element
     * 
     * @param anInputStream
     * @throws IOException
     * @throws ClassNotFoundException
     */
    protected void readObject(ObjectInputStream anInputStream) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = anInputStream.readFields();

        // A missing field falls back to 0, so older data without coordinates lands on the origin.
        x = fields.get(KEY_X, 0);
        y = fields.get(KEY_Y, 0);

    }

}
