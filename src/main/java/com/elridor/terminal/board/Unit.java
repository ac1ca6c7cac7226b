package com.elridor.terminal.board;

import java.util.ArrayList;

/**
 * Base class for stationary and non-player objects
 */
public class Unit implements EditableCell {
    private Direction pendingMove, lastMove;
    protected Direction facing;
    private Priority pendingPriority;
    private Rotation pendingRotation, lastRotation;
    private final ArrayList listeners;
    protected boolean moved;
    protected Board board;
    protected int x, y;

    /**
     * Creates a unit without position
     */
    public Unit() {
        listeners = new ArrayList();
    }
    /**
     * Creates a new unit located at the given point
     * @param newX Set the horizontal position
     * @param newY Set the vertical position
     * @param newFacing Initial facing direction
     * @param newBoard Board that this unit is occupying
     */
    public Unit(int newX, int newY, Direction newFacing, Board newBoard) {
        this();
        moved = false;
        board = newBoard;
        x = newX;
        y = newY;
        facing = newFacing;
    }
    /**
     * Fires events to listeners when the position changes
     * @param oldX Previous horizontal location
     * @param oldY Previous vertical location
     */
    private void fireCellChanged(int oldX, int oldY) {
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((CellListener)listeners.get(i)).onCellChanged(
                this, oldX, oldY);
        }
    }
    /**
     * Update the current horizontal coordinate
     * @param newX New x-location
     */
    public void setX(int newX) {
        int oldX = x;
        x = newX;
        fireCellChanged(oldX, y);
    }
    /**
     * Update the current vertical coordinate
     * @param newY New y-location
     */
    public void setY(int newY) {
        int oldY = y;
        y = newY;
        fireCellChanged(x, oldY);
    }
    /**
     * Sets the pending move unless one of higher priority is already set
     * @param newFacing Direction to move in
     * @param style Priority of this request
     */
    @Override
    public final void move(Direction newFacing, Priority style) {
        // Equal priority replaces, so the last request at the same level wins.
        if (pendingPriority != null && pendingPriority.getValue() > style.getValue())
            return;
        pendingMove = newFacing;
        pendingPriority = style;
    }
    /**
     * Adds a turn to the pending rotation
     * @param turn Turn style enumeration
     */
    @Override
    public final void rotate(Rotation turn) {
        // Turns add up within a step; a null turn is ignored once a turn is pending.
        if (pendingRotation == null) pendingRotation = turn;
        else if (turn != null) pendingRotation = pendingRotation.plus(turn);
    }
    /**
     * Adds an object that is notified of moves and rotations
     * @param listener Object that should get updates
     */
    public final void addCellListener(CellListener listener) {
        listeners.add(listener);
    }
    /**
     * Returns the pending move
     * @return Direction of the pending move
     */
    @Override
    public final Direction getMove() {
        return pendingMove;
    }
    @Override
    public final Direction getFacing() {
        return facing;
    }
    /**
     * Returns the current horizontal location
     * @return Horizontal position
     */
    @Override
    public final int getX() {
        return x;
    }
    /**
     * Returns the current vertical location
     * @return Vertical position
     */
    @Override
    public final int getY() {
        return y;
    }
    /**
     * Moves the unit one cell in the pending direction
     */
    @Override
    public final void executeMove() {
        // A null pending move leaves the position unchanged but still marks the unit moved.
        int oldX = x, oldY = y;
        if (pendingMove != null) {
            // The position is not checked here; Board.move tests it first.
            x += pendingMove.getDx();
            y += pendingMove.getDy();
            fireCellChanged(oldX, oldY);
        }
        moved = true;
    }
    /**
     * Applies the pending rotation
     */
    @Override
    public final void executeRotation() {
        Direction oldFacing = facing;

        if (pendingRotation != null) {
            // facing must be set by the position constructor, or turn throws on null.
            facing = facing.turn(pendingRotation);
            Rotation signal = pendingRotation;

            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((CellListener)listeners.get(i)).
                    onRotated(oldFacing, signal);
            }
        }
    }
    /**
     * Erases the step information in this cell
     */
    @Override
    public final void discardMoveAndRotate() {
        // The values of this step are kept for getLastMove and getLastRotation before the pending
        // state is cleared.
        lastRotation = pendingRotation;
        pendingRotation = null;

        lastMove = pendingMove;
        pendingMove = null;
        pendingPriority = null;
    }
    /**
     * Returns the previous pending move of this unit
     * @return Prior pending move
     */
    @Override
    public final Direction getLastMove() {
        return lastMove;
    }
    @Override
    public final Rotation getLastRotation() {
        return lastRotation;
    }
    /**
     * Indicates whether this unit is locked
     * @return <code>true</code> if still locked, <code>false</code> if not
     */
    @Override
    public boolean isLocked() {
        return false;
    }
}
