package com.elridor.terminal.model.board;

/**
 * Movable entity on the {@link Board}.
 */
public interface Movable extends Position {

    /**
     * Adds a {@link MovableListener} to be notified of {@link Board} state changes.
     * 
     * @param movableListener a {@link MovableListener} to add
     */
    void addMovableListener(MovableListener movableListener);

    /**
     * Removes a {@link MovableListener} to be notified of {@link Board} state changes.
     * 
     * @param movableListener a {@link MovableListener} to remove
     */
    void removeMovableListener(MovableListener movableListener);

    /**
     * @return Returns the current {@link Orientation} for the next move. If there is no valid {@link Orientation},
     *         {@code null} is returned.
     */
    Orientation getMove();
    
    /**
     * @return Returns the current {@link Rotation} for the next rotation. 
     * If there is no valid {@link Rotation}, <code>null</code> is returned.
     * @see Movable#rotate(Rotation)
     */
    Rotation getRotation();
    
    /**
     * Discards the pending move and rotation.
     */
    void discardMoveAndRotate();
    
    /**
     * Executes current move for the movable. The movable will be moved on the
     * board for the next turn. This should only be done, if the current move
     * can be executed. Otherwise, should be discarded.
     * 
     * @see Movable#discardMoveAndRotate()
     */
    void executeMove();
    
    /**
     * Executes current rotation for the movable. The movable will be rotated on the board for the next turn. 
     * This should only be done, if the current rotation can be executed. 
     * Otherwise, should be discarded.
     * 
     * @see Movable#discardMoveAndRotate()
     */
    void executeRotation();
    
    /**
     * Moves the {@link Movable} to an adjacent field in the given {@link Orientation}.
     * 
     * @param move the {@link Orientation} to move the {@link Movable} to
     * @param priority priority of this movement
     */
    void move(Orientation move, Priority priority);
    
    /**
     * Ask the implementor to rotate the movable. 
     * The rotation will be executed when the method {@link Movable#executeRotation()} is called.
     * 
     * @param rotation the {@link Rotation} to perform this turn (can be {@code null} for no rotation).
     */
    void rotate(Rotation rotation);
    
}
