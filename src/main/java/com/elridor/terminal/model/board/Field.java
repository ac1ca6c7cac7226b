package com.elridor.terminal.model.board;

import com.elridor.terminal.model.TerminalException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumSet;

/**
 * A field in the {@link Board} with different walls.
 */
public class Field implements Serializable {

    private static final long serialVersionUID = 3660760965695136868L;

    private static final String KEY_WALLS = "walls";
    private static final String KEY_LOCAL_BOARD_ELEMENTS = "localBoardElements";
    private static final String KEY_ENABLED = "enabled";

    /**
     * Whether this field can be accessed and contain {@link LocalBoardElement}s and {@link Movable}s.
     */
    private boolean enabled;

    /**
     * Set of all wall {@link Orientation}s surrounding this field.
     */
    private EnumSet<Orientation> walls;

    /**
     * List of all {@link LocalBoardElement}s placed on this {@link Field}.
     */
    private ArrayList<LocalBoardElement> localBoardElements;

    /**
     * Creates a new field without any walls.
     */
    public Field() {
        // Each field gets its own empty EnumSet, so adding a wall to one field never shows on
        // another.
        this(EnumSet.noneOf(Orientation.class));
    }

    /**
     * Creates a new field with given walls.
     * 
     * @param walls the walls surrounding this field
     */
    public Field(EnumSet<Orientation> walls) {
        // The set is kept as passed, not copied; a caller that changes it later changes this
        // field's walls.
        this.walls = walls;
        this.enabled = true;
        // The list starts with room for 3 elements; it grows if more are added.
        this.localBoardElements = new ArrayList<LocalBoardElement>(3);
    }

    /**
     * Adds a wall with given {@link Orientation} to the given {@link Field}.
     * If the field has already a wall, this method returns false.
     * 
     * @param side the {@link Orientation} the wall is located
     * @return <code>true</code> if the wall was added or <code>false</code> if the wall was already added before
     * @throws TerminalException if field is disabled.
     */
    public boolean addWall(Orientation side) {
        // Walls may only be added while enabled, which keeps disabled fields free of walls.
        if (!enabled) {
            throw new TerminalException("Field is disabled.");
        }
        // EnumSet.add returns false for a duplicate, so adding the same wall twice leaves the set
        // as it was.
        return walls.add(side);
    }

    /**
     * Remove a wall with given {@link Orientation} from given {@link Field}.
     * If that {@link Field} has a wall with that {@link Orientation}, it is
     * removed. Otherwise, no wall is removed and this method returns false.
     * 
     * @param side the {@link Orientation} the wall is located
     * @return <code>true</code> if a wall was removed or <code>false</code> if there was no wall to remove
     */
    public boolean removeWall(Orientation side) {
        return walls.remove(side);
    }

    /**
     * Returns {@code true} if this {@link Field} has a wall on the
     * given {@link Orientation}, or {@code false} otherwise.
     * 
     * @param side the {@link Orientation} for checking if there is a wall
     * @return true if there is a wall on the indicated side
     */
    public boolean hasWall(Orientation side) {
        return walls.contains(side);
    }

    /**
     * Equality stays by identity; two fields with the same walls and elements are still different.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Adds a {@link LocalBoardElement} to this field.
     * 
     * @param boardElement the {@link LocalBoardElement} to place on this field
     * @return <code>true</code> if the {@link LocalBoardElement} was placed on the field
     * @throws TerminalException if field is disabled.
     */
    public boolean addLocalBoardElement(LocalBoardElement boardElement) {
        if (!enabled) {
            // Null is ignored with false rather than stored, so the list never holds null.
            throw new TerminalException("Field is diabled.");
        }
        if (boardElement != null) {
            return localBoardElements.add(boardElement);
        }
        return false;
    }

    /**
     * Removes a {@link LocalBoardElement} from this field.
     * 
     * @param boardElement the {@link LocalBoardElement} to remove from this field
     * @return <code>true</code> if the {@link LocalBoardElement} was removed from field
     */
    public boolean removeLocalBoardElement(LocalBoardElement boardElement) {
        // The element is removed by its equals method, and only the first match.
        return localBoardElements.remove(boardElement);
    }

    /**
     * Returns all {@link LocalBoardElement}s placed on this field.
     * 
     * @return all {@link LocalBoardElement}s placed on this field
     */
    public ArrayList<LocalBoardElement> getAllLocalBoardElements() {
        // This is the live list, not a copy; changes made through it change the field.
        return localBoardElements;
    }

    /**
     * @return <code>true</code> if there are {@link LocalBoardElement}s on the {@link Field}, <code>false</code>
     *         otherwise.
     */
    public boolean hasLocalBoardElements() {
        return localBoardElements.size() > 0;
    }

    /**
     * Checks if this {@link Field} has a {@link LocalBoardElement} from a certain class.
     * 
     * @param clazz class of the {@link LocalBoardElement}
     * @return true if there is a {@link LocalBoardElement} with the class, false otherwise
     */
    public boolean hasLocalBoardElement(Class<?> clazz) {
        for (int i = 0; i < localBoardElements.size(); ++i) {
            // The class has to match exactly; a subclass of clazz does not count.
            if (localBoardElements.get(i).getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disables this field. This method throws an exception if there are walls around this field or if
     * there are {@link LocalBoardElement}s on this field. It must be ensured, that disabling fields must be done 
     * before other elements are added to the board.
     */
    public void disable() {
        // A field can only be disabled while it has no walls and no elements, so the order has to
        // be disable first, then add walls and elements.
        if (localBoardElements.size() > 0 || walls.size() > 0) {
            throw new TerminalException("Only fields without local board elements" +
                " and without walls can be disabled.");
        }
        this.enabled = false;
    }

    /**
     * @return <code>true</code> if field is enabled and <code>false</code> if field is disabled.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * @return <code>true</code> if and only if there is at least one wall on this field.
     */
    public boolean hasWalls() {
        return walls.size() > 0;
    }

    /**
     * @return copy of this Field without {@link LocalBoardElement}s.
     */
    public Field copyField() {
        // The walls are copied so the copy and this field don't share a set; the copy has no walls
        // when disabled, so disable() cannot throw.
        Field field = new Field(EnumSet.copyOf(walls));
        if (!this.enabled) {
            field.disable();
        }
        // Note: {@link LocalBoardElement}s are not copied.
        return field;
    }

    /**
     * Serializes this Field object.
     * 
     * @param out the stream to use when writing the object
     * @throws IOException thrown if anything goes wrong while writing to the specified stream
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Fields are written under fixed key names, so the stream format stays the same even if
        // the Java field names change.
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put(KEY_WALLS, walls);
        fields.put(KEY_LOCAL_BOARD_ELEMENTS, localBoardElements);
        fields.put(KEY_ENABLED, enabled);
        out.writeFields();
    }

    /**
     * Deserializes this Field object.
     * 
     * @param in the stream to use when reading the object
     * @throws IOException if anything goes wrong while reading from the specified stream
     * @throws ClassNotFoundException if class of a serialized object cannot be found
     */
    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        // Defaults apply when a key is missing from older data: no walls, an empty list, and
        // enabled.
        walls = (EnumSet<Orientation>) fields.get(KEY_WALLS, EnumSet.noneOf(Orientation.class));
        localBoardElements = (ArrayList<LocalBoardElement>) fields.get(KEY_LOCAL_BOARD_ELEMENTS,
                new ArrayList<LocalBoardElement>());
        enabled = fields.get(KEY_ENABLED, true);
    }
}
