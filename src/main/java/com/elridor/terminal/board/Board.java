package com.elridor.terminal.board;

import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.engine.tile.ClockSignal;
import com.elridor.terminal.engine.tile.ConveyorTile;
import com.elridor.terminal.engine.tile.DoorTile;
import com.elridor.terminal.engine.tile.TickSignal;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains the contraints imposed on a given board
 */
public final class Board implements Serializable {
    private int width, height;
    private ArrayList moveListeners;
    private Constraints[][] cells;
    private TickSignal doorState;
    private ClockSignal conveyorState;

    /**
     * Creates an empty board template
     */
    public Board() {}
    /**
     * <p>Creates a new board with the specified size</p>
     * @param newWidth the width of the board
     * @param newHeight the height of the board
     */
    public Board(int newWidth, int newHeight) {
        width = newWidth;
        height = newHeight;
        moveListeners = new ArrayList();
        int[] dimensions = { newWidth, newHeight };
        // The array is indexed [x][y], column first, so x must be below width and y below height.
        cells = (Constraints[][])Array.newInstance(
            Constraints.class, dimensions);
        for (int i = 0; i < newWidth; i++) {
            for (int j = 0; j < newHeight; j++) {
                cells[i][j] = new Constraints();
            }
        }
        doorState = new TickSignal();
        conveyorState = new ClockSignal();
    }
    /**
     * Returns the cell adjacent to the given one, or null if none exists
     * @param x The horizontal position of the main cell
     * @param y The vertical position of the main cell
     * @param facing Direction offset to test
     * @return Reference to the neighbor in this direction
	 */
    private Constraints getNeighbor(int x, int y, Direction facing) {
        switch (facing) {
        case NORTH:
            // North is +y, in line with Direction.getDy.
            if (y < height - 1) {
                return cells[x][y + 1];
            }
            break;
        case EAST:
            if (x < width - 1) {
                return cells[x + 1][y];
            }
            break;
        case SOUTH:
            if (y > 0) {
                return cells[x][y - 1];
            }
            break;
        case WEST:
            if (x > 0) {
                return cells[x - 1][y];
            }
            break;
        }
        return null;
    }
    /**
     * Returns the board width in the horizontal direction
     * @return Number of blocks per row
     */
    public final int getWidth() {
        return width;
    }
    /**
     * Returns the board width in the vertical direction
     * @return Number of blocks per column
     */
    public final int getHeight() {
        return height;
    }
    /**
     * Gets the cell with the given coordinates
     * @param x Column position to retrieve
     * @param y Row position
     * @return Reference to the cell
	 */
    public final Constraints getCell(int x, int y) {
        // Indices are not checked; out-of-range values throw ArrayIndexOutOfBoundsException.
        return cells[x][y];
    }
    /**
     * Places the given element at the indicated position on the board
     * @param newX Horizontal offset
     * @param newY Vertical offset
     * @param element Object instance to place
     */
    public final void place(int newX, int newY, Element element) {
        cells[newX][newY].addElement(element);
        element.setColumn(newX);
        element.setRow(newY);
    }
    /**
     * Moves the given movable unit in the direction it is facing,
     * if no conditions exist that prevent it from doing so
     * @param cell Cell indicating where the unit is located
     */
    public final void move(EditableCell cell) {
        Direction facing = cell.getMove();
        // canMove returns false when there is no neighbor, so the getNeighbor result below is
        // never null.
        if (facing != null && canMove(cell.getX(), cell.getY(), facing)) {
            ArrayList elements = getNeighbor(
                cell.getX(), cell.getY(), facing).getElements();
            // Every element gets the same end time, the move delay from now.
            long timeEnd = System.currentTimeMillis() + Delays.getMoveDelay();
            for (int j = 0; j < elements.size(); j++) {
                ((Element)elements.get(j)).onOccupy(
                    cell, facing.turnAround(), timeEnd);
            }
            // The elements of the source cell update before executeMove moves the unit.
            elements = getCell(cell.getX(), cell.getY()).getElements();
            for (int j = 0; j < elements.size(); j++) {
                ((Element)elements.get(j)).update();
            }
            cell.executeMove();
        }
        // The rotation runs and the pending state is discarded even if no move took place, so pending rotations still apply and the
        // pending state is always cleared.
        cell.executeRotation();
        cell.discardMoveAndRotate();
    }
    /**
     * Adds an object to respond every time a move occurs
     * @param newListener Object that should get updates
     */
    public final void addMoveListener(MoveListener newListener) {
        moveListeners.add(newListener);
    }
    /**
     * Sets the conveyor state and passes it to all conveyor tiles
     * @param state <code>true</code> to turn on, <code>false</code> to turn off
     */
    public final void setConveyorState(boolean state) {
        conveyorState.setState(state);

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                List elementList = cells[i][j].getElements();
                for (int k = 0; k < elementList.size(); k++) {
                    Element element = (Element)elementList.get(k);
                    if (element instanceof ConveyorTile)
                        ((ConveyorTile)element).reset(state);
                }
            }
        }
    }
    /**
     * Sets the door state and passes it to all door tiles
     * @param state <code>true</code> to turn on, <code>false</code> to turn off
     */
    public final void setDoorState(boolean state) {
        doorState.setState(state);

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                List elementList = cells[i][j].getElements();
                for (int k = 0; k < elementList.size(); k++) {
                    Element element = (Element)elementList.get(k);
                    if (element instanceof DoorTile)
                        ((DoorTile)element).reset(state);
                }
            }
        }
    }
    /**
     * Searches the board for cells containing the given element type
     * @param fieldType Type of element to search for
     * @return Collection of coordinates with the given type
     */
    public final Cell[] findCells(Class fieldType) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (cells[i][j].hasElementOfType(fieldType))
                    list.add(new BasicCell(i, j));
            }
        }
        return (Cell[])list.toArray(new Cell[list.size()]);
    }
    /**
     * Disables the cell at the specified location
     * @param newX The column of the cell to modify
     * @param newY The row of the cell to modify
     */
    public final void disableCell(int newX, int newY) {
        cells[newX][newY].disable();
    }
    /**
     * Indicates whether a unit can exit the cell in a given direction,
     * without taking move listeners into consideration
     * @param x The horizontal position of the cell to check
     * @param y The vertical position of the cell to check
     * @param facing the direction to check
     * @return <code>true</code> if this unit can exit, <code>false</code> if not
     */
    public final boolean canExit(int x, int y, Direction facing) {
        Constraints neighbor = getNeighbor(x, y, facing);
        // A wall blocks passage, on either cell; updateCells adds walls at board edges and next to
        // disabled cells.
        if (cells[x][y].hasWall(facing) || neighbor == null ||
            neighbor.hasWall(facing.turnAround()))
                return false;

        ArrayList startElements = cells[x][y].getElements();
        for (int i = 0; i < startElements.size(); i++)
            if (!((Element)startElements.get(i)).canLeave(facing))
                return false;

        ArrayList destElements = neighbor.getElements();
        for (int i = 0; i < destElements.size(); i++)
            if (!((Element)destElements.get(i)).canPass(facing.turnAround()))
                return false;
        return true;
    }
    /**
     * Indicates whether a unit can move in the given direction,
     * starting from the given cell
     * @param x The horizontal position of the cell to check
     * @param y The vertical position of the cell to check
     * @param facing the direction to check
     * @return <code>true</code> if this unit can move, <code>false</code> if not
     */
    public final boolean canMove(int x, int y, Direction facing) {
        if (!canExit(x, y, facing))
            return false;

        // Any listener sitting on the target cell, the player included if it is one, stops the
        // move.
        for (int i = 0; i < moveListeners.size(); i++) {
            int newX = x + facing.getDx();
            int newY = y + facing.getDy();
            if (((MoveListener)moveListeners.get(i)).isBlocked(newX, newY)) {
                return false;
            }
        }
        return true;
    }
    /**
     * Adds a wall on the given side of the given cell
     * @param x The x-coordinate of the cell to modify
     * @param y The y-coordinate of the cell to modify
     * @param facing Side to wall
     */
    public final void addWall(
        int x, int y, Direction facing) {
        cells[x][y].addWall(facing);
    }
    /**
     * Gets the move listeners
     */
    public final ArrayList getMoveListeners() {
        return moveListeners;
    }
    /**
     * Walls the board edges and the sides facing disabled cells
     * of every enabled cell
     */
    public final void updateCells() {
        // This must run after cells are disabled, or the sides next to them stay open.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                Constraints cell = cells[i][j];
                if (!cell.isEnabled())
                    continue;

                if (i == 0) cell.addWall(Direction.WEST);
                if (i == width - 1) cell.addWall(Direction.EAST);
                if (j == 0) cell.addWall(Direction.SOUTH);
                if (j == height - 1) cell.addWall(Direction.NORTH);
                for (int k = 0; k < Direction.values().length; k++) {
                    Direction direction = Direction.values()[k];
                    Constraints neighbor =
                        getNeighbor(i, j, direction);
                    if (neighbor != null &&
                        !neighbor.isEnabled())
                        addWall(i, j, direction);
                }
            }
        }
    }
    /**
     * Returns the total number of enabled cells
     * @return Number of enabled cells on this board
     */
    public final int getNumberOfEnabledCells() {
        int total = 0;
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if (cells[i][j].isEnabled())
                    ++total;
            }
        }
        return total;
    }
    public final boolean getDoorState() {
        return doorState.getState();
    }
    public final boolean getConveyorState() {
        return conveyorState.getState();
    }
}
