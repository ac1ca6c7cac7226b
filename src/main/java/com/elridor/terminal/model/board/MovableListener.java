package com.elridor.terminal.model.board;

/**
 * Listener interested in changes in the state of a {@link Movable}.
 */
public interface MovableListener {

    /**
     * Notification that the given {@link Movable} was moved from the previous
     * position to the current position.
     * 
     * @param movable the {@link Movable} that has been moved
     * @param previousX previous X coordinate of the {@link Movable}
     * @param previousY previous Y coordinate of the {@link Movable}
     */
    void movableMoved(Movable movable, int previousX, int previousY);

    /**
     * Notification that the given {@link Movable} was rotated and the {@link Orientation} has changed in the given direction.
     * 
     * @param movable the {@link Movable} that has been rotated
     * @param previousOrientation previous {@link Orientation} of the {@link Movable}
     * @param rotation the {@link Rotation} that was performed
     */
    void movableRotated(Movable movable, Orientation previousOrientation, Rotation rotation);
}
