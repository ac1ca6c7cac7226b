/*
 * Models a rectangular grid of fields indexed [x][y], where x grows to the east and y to the
 * north, together with board-wide elements and the shared door and conveyor states. A move across
 * a shared edge is blocked by the grid edge, by a wall on either side, or by local elements in the
 * source or target field. moveAndRotate applies a Movable's pending move only after that check,
 * then applies its rotation and clears the pending requests. The door and conveyor setters record
 * the new state and push it to every Door or Conveyor on the board.
 */
package com.elridor.terminal.model.board;

import com.elridor.terminal.model.element.local.Conveyor;
import com.elridor.terminal.model.element.local.ConveyorDirection;
import com.elridor.terminal.model.element.local.Door;
import com.elridor.terminal.model.element.local.DoorStatePropagator;
import com.elridor.terminal.model.game.TimeConst;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class Board implements Serializable {

    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_GLOBAL_BOARD_ELEMENTS = "globalBoardElements";
    private static final String KEY_FIELDS = "fields";

    private static final long serialVersionUID = -2254375295460951278L;

    /**
     * Board-wide door state that setDoorState stores and pushes to every Door. It is created only
     * by the sized constructor.
     */
    private DoorStatePropagator doorStatePropagator;

    /**
     * Board-wide conveyor state that setConveyorState stores and pushes to every Conveyor.
     */
    private ConveyorDirection conveyorDirection;

    private Field[][] fields;

    private int width;

    private int height;

    private ArrayList<GlobalBoardElement> globalBoardElements;

    /**
     * Leaves the grid, the element list and both state holders null. readObject fills width,
     * height, the element list and the grid, but not the state holders.
     */
    public Board() {

    }

    public Board(final int width, final int height) {
        this.width = width;
        this.height = height;
        this.globalBoardElements = new ArrayList<GlobalBoardElement>();

        final int[] dimensions = {width, height};
        // Array.newInstance with {width, height} builds Field[width][height], so the first index
        // is x and the second is y.
        fields = (Field[][]) Array.newInstance(Field.class, dimensions);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                fields[x][y] = new Field();
            }
        }

        doorStatePropagator = new DoorStatePropagator();
        conveyorDirection = new ConveyorDirection();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * There is no bounds check here; out-of-range coordinates throw ArrayIndexOutOfBoundsException
     * from the array access.
     */
    public Field getField(final int x, final int y) throws IndexOutOfBoundsException {
        return fields[x][y];
    }

    /**
     * Leaving (x, y) toward orientation requires several things: no wall on that side here, a
     * neighbour inside the grid, no wall on the neighbour's facing side, every element there
     * accepting entry from the opposite side, and every element here allowing exit. For example,
     * leaving (2,3) NORTH checks the north wall of (2,3) and the south wall of (2,4). Disabled
     * neighbours are not tested here; they block only through walls added by
     * createSurroundingWalls.
     */
    public boolean isLeavable(final int x, final int y, final Orientation orientation) {
        final Field adjecentField = getAdjecentField(x, y, orientation);

        // The null test comes before the neighbour's wall test, so an edge cell never dereferences
        // a missing neighbour.
        if (fields[x][y].hasWall(orientation) || adjecentField == null || adjecentField.hasWall(orientation.getOpposite())) {
            return false;
        }

        // look for blocking LocalBoardElements in adjecent field
        final ArrayList<LocalBoardElement> adjecentElements = adjecentField.getAllLocalBoardElements();
        for (int i = 0; i < adjecentElements.size(); i++) {
            // blocked if the element can't be entered from this direction
            if (!adjecentElements.get(i).isAccessible(orientation.getOpposite())) {
                return false;
            }
        }

        // look for blocking LocalBoardElements in current field
        final ArrayList<LocalBoardElement> elements = fields[x][y].getAllLocalBoardElements();
        for (int i = 0; i < elements.size(); i++) {
            if (!elements.get(i).isLeavable(orientation)) {
                return false;
            }
        }

        return true;
    }

    public void addWall(final int x, final int y, final Orientation orientation) throws IndexOutOfBoundsException {
        fields[x][y].addWall(orientation);
    }

    public boolean hasAdjacentField(final int x, final int y, final Orientation direction) throws IndexOutOfBoundsException {
        return getAdjecentField(x, y, direction) != null;
    }

    /**
     * NORTH is y+1, SOUTH y-1, EAST x+1 and WEST x-1. The result is null when the step would leave
     * the grid. The start cell itself is not validated, so an out-of-range x or y still throws.
     */
    public Field getAdjecentField(final int x, final int y, final Orientation direction) throws IndexOutOfBoundsException {
        switch (direction) {
        case NORTH:
            if (y < height - 1) {
                return fields[x][y + 1];
            }
            break;
        case EAST:
            if (x < width - 1) {
                return fields[x + 1][y];
            }
            break;
        case SOUTH:
            if (y > 0) {
                return fields[x][y - 1];
            }
            break;
        case WEST:
            if (x > 0) {
                return fields[x - 1][y];
            }
            break;
        default:
            break;
        }

        return null;
    }

    /**
     * Walks row srcY from srcX toward destX and requires every step to be leavable; destY is
     * ignored. For srcX 1 and destX 4, it checks leaving 1, 2 and 3 to the east. When srcX equals
     * destX the loop never runs and the result stays false.
     */
    public boolean hasLineOfSightOnXAxis(final int srcX, final int srcY, final int destX, final int destY) {
        boolean result = false;

        int modifier = 1;
        Orientation direction = Orientation.EAST;
        if (destX < srcX) {
            modifier = -1;
            direction = Orientation.WEST;
        }

        for (int i = srcX; i != destX; i += modifier) {
            result = isLeavable(i, srcY, direction);
            if (!result) {
                break;
            }
        }

        return result;
    }

    /**
     * Same walk along column srcX from srcY toward destY; destX is ignored. Equal y values give
     * false.
     */
    public boolean hasLineOfSightOnYAxis(final int srcX, final int srcY, final int destX, final int destY) {
        boolean result = false;

        int modifier = 1;
        Orientation direction = Orientation.NORTH;
        if (destY < srcY) {
            modifier = -1;
            direction = Orientation.SOUTH;
        }

        for (int i = srcY; i != destY; i += modifier) {
            result = isLeavable(srcX, i, direction);
            if (!result) {
                break;
            }
        }

        return result;
    }

    /**
     * The field stores the element first, and then the element is given the coordinates of its
     * cell.
     */
    public void addLocalBoardElement(final int x, final int y, final LocalBoardElement localBoardElement) throws IndexOutOfBoundsException {
        fields[x][y].addLocalBoardElement(localBoardElement);

        localBoardElement.setX(x);
        localBoardElement.setY(y);
    }

    public void addGlobalBoardElement(final GlobalBoardElement globalBoardElement) {
        globalBoardElements.add(globalBoardElement);
    }

    public ArrayList<GlobalBoardElement> getGlobalBoardElements() {
        return globalBoardElements;
    }

    /**
     * Order of steps: check the step, let each element in the target field react to the incoming
     * movable, execute the move, execute the rotation, then discard. Rotation and discard run even
     * when the move is absent or blocked, so a blocked move is dropped rather than kept for a
     * later call.
     */
    public void moveAndRotate(final Movable movable) {
        final Orientation move = movable.getMove();
        if (move != null) {
            if (isLeavable(movable.getX(), movable.getY(), move)) {
                final Field field = getAdjecentField(movable.getX(), movable.getY(), move);

                final ArrayList<LocalBoardElement> localBoardElements = field.getAllLocalBoardElements();
                // Timestamp handed to the elements is now plus one protagonist-movement duration.
                final long curTime = System.currentTimeMillis() + TimeConst.getProtagonistMovement();
                for (int i = 0; i < localBoardElements.size(); i++) {
                    // Elements receive the side the movable enters from: a movable heading NORTH
                    // enters the target from SOUTH.
                    localBoardElements.get(i).interactWithIncoming(movable, move.getOpposite(), curTime);
                }

                movable.executeMove();
            }
        }

        movable.executeRotation();
        movable.discardMoveAndRotate();
    }

    /**
     * Scans column by column, adding one position per cell that holds the given element type, with
     * a null orientation.
     */
    public Position[] getPositions(final Class<? extends LocalBoardElement> clazz) {
        final ArrayList<Position> positions = new ArrayList<Position>();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (fields[x][y].hasLocalBoardElement(clazz)) {
                    positions.add(new BasePosition(x, y, null));
                }
            }
        }

        return positions.toArray(new Position[positions.size()]);
    }

    public void disableField(final int x, final int y) {
        fields[x][y].disable();
    }

    /**
     * Only enabled fields get walls: outer walls on the grid edges, for example WEST and SOUTH at
     * (0,0), plus walls facing disabled neighbours. It reads the enabled flags as they are now, so
     * it should run after the disableField calls.
     */
    public void createSurroundingWalls() {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                final Field field = fields[x][y];

                // no walls for disabled fields
                if (field.isEnabled()) {
                    // surrounding walls
                    if (x == 0) {
                        field.addWall(Orientation.WEST);
                    }
                    if (x == width - 1) {
                        field.addWall(Orientation.EAST);
                    }
                    if (y == 0) {
                        field.addWall(Orientation.SOUTH);
                    }
                    if (y == height - 1) {
                        field.addWall(Orientation.NORTH);
                    }

                    // walls for neighbours of disabled fields
                    addWallForDisabledNeighbour(x, y);
                }
            }
        }
    }

    private void addWallForDisabledNeighbour(final int x, final int y) {
        // Tries every Orientation value. Sides leading outside the grid get no wall here because
        // getAdjecentField returns null for them.
        for (int i = 0; i < Orientation.values().length; i++) {
            addWallForAdjecentField(x, y, Orientation.values()[i]);
        }
    }

    private void addWallForAdjecentField(final int x, final int y, final Orientation orientation) {
        final Field adjecentField = getAdjecentField(x, y, orientation);
        // Only a neighbour that exists and is disabled produces a wall on the current field's
        // side.
        if (adjecentField != null && !adjecentField.isEnabled()) {
            addWall(x, y, orientation);
        }
    }

    public int getNumberOfEnabledFields() {
        int result = 0;

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (fields[x][y].isEnabled()) {
                    result++;
                }
            }
        }

        return result;
    }

    /**
     * Writes width, height, the global elements and the grid under the KEY_ names, which
     * readObject reads back. The door and conveyor holders are not written.
     */
    void writeObject(final ObjectOutputStream out) throws IOException {
        final ObjectOutputStream.PutField put = out.putFields();

        put.put(KEY_WIDTH, width);
        put.put(KEY_HEIGHT, height);
        put.put(KEY_GLOBAL_BOARD_ELEMENTS, globalBoardElements);
        put.put(KEY_FIELDS, fields);

        out.writeFields();
    }

    void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        final ObjectInputStream.GetField read = in.readFields();

        // A 0x0 array used as the default grid when the stream has no fields entry.
        final int[] dimensions = {0, 0};
        final int dimDefault = 0;

        // Missing entries fall back to width and height 0, an empty element list and an empty
        // grid.
        width = read.get(KEY_WIDTH, dimDefault);
        height = read.get(KEY_HEIGHT, dimDefault);
        globalBoardElements = (ArrayList<GlobalBoardElement>) read.get(KEY_GLOBAL_BOARD_ELEMENTS, new ArrayList<GlobalBoardElement>());
        fields = (Field[][]) read.get(KEY_FIELDS, Array.newInstance(Field.class, dimensions));
    }

    public boolean getDoorState() {
        return doorStatePropagator.getDoorState();
    }

    public boolean getConveyorState() {
        return conveyorDirection.getConveyorState();
    }

    public void setConveyorState(boolean conveyorState) {
        // Records the new state, then visits every cell and resets each Conveyor to match. Other
        // element types are skipped.
        conveyorDirection.setConveyorState(conveyorState);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                List<LocalBoardElement> localBoardElements = fields[x][y].getAllLocalBoardElements();
                for (int i = 0; i < localBoardElements.size(); i++) {
                    LocalBoardElement localBoardElement = localBoardElements.get(i);
                    if (localBoardElement instanceof Conveyor) {
                        ((Conveyor) localBoardElement).resetState(conveyorState);
                    }
                }
            }
        }
    }

    public void setDoorState(boolean doorState) {
        // Records the new state, then visits every cell and resets each Door to match, skipping
        // other element types.
        doorStatePropagator.setDoorState(doorState);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                List<LocalBoardElement> localBoardElements = fields[x][y].getAllLocalBoardElements();
                for (int i = 0; i < localBoardElements.size(); i++) {
                    LocalBoardElement localBoardElement = localBoardElements.get(i);
                    if (localBoardElement instanceof Door) {
                        ((Door) localBoardElement).resetState(doorState);
                    }
                }
            }
        }
    }

}
