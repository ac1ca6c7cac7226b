/*
 * Holds a position, an orientation and pending move and rotation requests, and notifies listeners
 * when these change. Callers first queue a move with move and a rotation with rotate. They then
 * apply them with executeMove and executeRotation and clear them with discardMoveAndRotate, which
 * is the order Board.moveAndRotate uses. Each change to position or orientation, whether from an
 * execute call or a setter, reports the previous value to every registered listener.
 */
package com.elridor.terminal.model.board;

import java.util.ArrayList;

public class AbstractMovable implements Movable {

    /**
     * Listeners are notified in registration order. Adding the same listener twice makes it get
     * each event twice.
     */
    private final ArrayList<MovableListener> movableListeners = new ArrayList<MovableListener>();

    protected Orientation orientation;
    /**
     * Pending rotation accumulated by rotate. It is null until requested or after a discard.
     */
    private Rotation rotation;
    private Orientation moveOrientation;
    private int x;
    private int y;
    /**
     * Priority of the pending move. Null means no move has been requested since the last discard.
     */
    private Priority priority;

    public AbstractMovable() {
    }

    public AbstractMovable(final int x, final int y, final Orientation orientation) {
        this();

        this.x = x;
        this.y = y;
        this.orientation = orientation;
    }

    @Override
    public void move(final Orientation moveOrientation, final Priority priority) {
        // A request replaces the pending one only if its level is at least the stored level, so on
        // a tie the later request wins. For example, with stored level 2 an incoming level 1 is
        // ignored, while an incoming level 2 replaces it.
        if (this.priority == null || this.priority.getLevel() <= priority.getLevel()) {
            this.moveOrientation = moveOrientation;
            this.priority = priority;
        }
    }

    @Override
    public void rotate(final Rotation addedRotation) {
        // The first request is stored as it is. Later non-null requests are combined through
        // Rotation.add, and a later null leaves the pending rotation unchanged.
        if (rotation == null) {
            rotation = addedRotation;
        } else if (addedRotation != null) {
            rotation = rotation.add(addedRotation);
        }
    }

    @Override
    public Orientation getMove() {
        return moveOrientation;
    }

    @Override
    public Rotation getRotation() {
        return rotation;
    }

    @Override
    public Orientation getOrientation() {
        return orientation;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void setOrientation(final Orientation orientation) {
        final Orientation curOrientation = this.orientation;
        this.orientation = orientation;

        // Listeners get the previous orientation and null as the performed rotation, unlike
        // executeRotation, which passes the rotation it applied.
        fireMovableRotated(curOrientation, null);
    }

    @Override
    public void setX(final int x) {
        final int curX = this.x;
        this.x = x;

        // The origin reported is the old x paired with the unchanged y.
        fireMovableMoved(curX, y);
    }

    @Override
    public void setY(final int y) {
        final int curY = this.y;
        this.y = y;

        fireMovableMoved(x, curY);
    }

    @Override
    public void executeMove() {
        final int curX = x;
        final int curY = y;
        // Without a pending move, nothing changes and no event fires. The move stays pending until
        // discardMoveAndRotate, so a second call shifts the position again.
        if (moveOrientation != null) {
            x += moveOrientation.getPosAdjustmentX();
            y += moveOrientation.getPosAdjustmentY();

            fireMovableMoved(curX, curY);
        }
    }

    @Override
    public void executeRotation() {
        final Orientation curOrientation = orientation;
        if (rotation != null) {
            orientation = orientation.rotate(rotation);

            fireMovableRotated(curOrientation, rotation);
        }
    }

    private void fireMovableRotated(final Orientation originOrientation, final Rotation performedRotation) {
        // Size is read once, so a listener added during notification is not called in this round.
        final int size = movableListeners.size();
        for (int i = 0; i < size; i++) {
            movableListeners.get(i).movableRotated(this, originOrientation, performedRotation);
        }
    }

    private void fireMovableMoved(final int originX, final int originY) {
        final int size = movableListeners.size();
        for (int i = 0; i < size; i++) {
            movableListeners.get(i).movableMoved(this, originX, originY);
        }
    }

    @Override
    public void discardMoveAndRotate() {
        // Priority is cleared too, so the next move request is accepted whatever its level.
        rotation = null;
        moveOrientation = null;
        priority = null;
    }

    @Override
    public void addMovableListener(MovableListener movableListener) {
        movableListeners.add(movableListener);
    }

    @Override
    public void removeMovableListener(MovableListener movableListener) {
        movableListeners.remove(movableListener);
    }
}
