package com.elridor.terminal.board;

import com.elridor.terminal.actions.Robotic;

import java.util.ArrayList;

/**
 * Encapsulates the non-player robot
 */
public class Mover extends Unit implements MoveListener {
    public Mover(int newX, int newY, Direction newFacing, Board newBoard) {
        super(newX, newY, newFacing, newBoard);
    }
    /**
     * Checks to see if this object is blocking the given cell
     * @param newX The x-coordinate of the cell
     * @param newY The y-coordinate of the cell
     * @return <code>true</code> if blocking, <code>false</code> if not
     */
    @Override
    public boolean isBlocked(int newX, int newY) {
        // A robot blocks only its own cell.
        return x == newX && y == newY;
    }
    /**
     * Does not act on the given robot
     * @param state Object representing the moving unit
     * @return <code>false</code>
     */
    @Override
    public boolean interactWithMortal(Robotic state) {
        return false;
    }
    /**
     * Does not act on the given unit
     * @param piece Object representing the occupying unit
     * @return <code>false</code>
     */
    @Override
    public boolean interactWithMovable(EditableCell piece) {
        // In tryMove, an element answering true makes the unit move. This robot always answers
        // false.
        return false;
    }
    /**
     * Returns the help dialog type to display
     * @return Enumeration value representing the layout
     */
    @Override
    public HelpType getType() {
        // NO_HELP means this robot gets no page in the board help.
        return HelpType.NO_HELP;
    }
    /**
     * Resets the move listener at the end of each round
     */
    @Override
    public final void update() {
        // Clearing moved lets this robot be carried again in the next round.
        moved = false;
    }
    /**
     * Moves this unit if an element under it asks for it
     * @return <code>true</code> if this unit was moved,
     * <code>false</code> if not
     */
    @Override
    public boolean tryMove() {
        // A robot moves at most once until update clears moved; the first element under it that
        // asks wins.
        if (!moved) {
            // Each entry is cast to Element, so the cell's list must hold only Elements or the
            // cast throws ClassCastException.
            ArrayList items = board.getCell(x, y).getElements();
            for (int j = 0; j < items.size(); j++) {
                if (((Element)items.get(j)).interactWithMovable(this)) {
                    // board.move goes through Unit.reset, which sets moved even if the way is
                    // blocked.
                    board.move(this);
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Indicates whether this unit has moved in this step
     * @return <code>true</code> if this unit has moved,
     * <code>false</code> if not
     */
    @Override
    public final boolean hasMoved() {
        // Set by a move since the last update. Of the code shown, update is the only place that
        // clears it.
        return moved;
    }
}
