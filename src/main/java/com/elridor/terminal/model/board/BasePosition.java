/*
 * Mutable board position. The constructor and setters store values as given, with no range or null
 * checks, and each getter returns the last value stored.
 */
package com.elridor.terminal.model.board;

/**
 * Plain {@link Position} holding coordinates and orientation.
 */
public class BasePosition implements Position {

    private int x;
    private int y;
    private Orientation orientation;

    /**
     * Negative or off-board coordinates are accepted here, so callers must keep positions on the
     * board.
     */
    public BasePosition(final int x, final int y, final Orientation orientation) {
        this.x = x;
        this.y = y;
        this.orientation = orientation;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public void setX(final int x) {
        this.x = x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void setY(final int y) {
        this.y = y;
    }

    @Override
    public Orientation getOrientation() {
        return orientation;
    }

    @Override
    public void setOrientation(final Orientation orientation) {
        this.orientation = orientation;
    }

}
