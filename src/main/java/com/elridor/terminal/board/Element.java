/*
 * Declares the contract that board elements meet: Board.place calls setColumn and setRow, while
 * Board.move checks canLeave and canPass, calls onOccupy on the destination's elements and calls
 * update on the source's elements.
 */
package com.elridor.terminal.board;

import java.io.Serializable;

/**
 * An element placed on a board cell
 */
public interface Element extends Sensor, Serializable {
    // Element behavior
    public void resetState();
    public void setColumn(int newCol);
    public void onOccupy(EditableCell newOccupant,
        Direction newFacing, long timeEnd);
    public boolean canPass(Direction newPiece);
    public HelpType getType();
    public void setRow(int newRow);
    public boolean canLeave(Direction newPiece);
    public void update();
}
