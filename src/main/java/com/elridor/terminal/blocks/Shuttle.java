/*
 * Engine cell that damages a robot standing on its origin or reachable from it in a clear straight
 * line along an allowed direction. interactWithMortal records the last robot as rider, and both
 * the damage check and findStopX/findStopY take the direction from that robot's position relative
 * to the origin. engaged limits damage to one hit until update clears it, and a carrying block can
 * move the origin through the setters.
 */
package com.elridor.terminal.blocks;

import com.elridor.terminal.actions.Robotic;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.MoveListener;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;

/**
 * Shuttle engine block.
 *
 */
public class Shuttle implements MoveListener {
    private final Board board;
    private int originX;
    private int originY;
    /**
     * Kept as passed in, so callers must not change the array afterwards; null makes isAllowed and
     * interactWithMortal throw.
     */
    private final Direction[] allowedDirections;
    private boolean engaged;
    /**
     * Last robot passed to interactWithMortal, kept even when no damage follows; currentDirection
     * reads it.
     */
    private Robotic rider;

    private boolean isAllowed(Direction direction) {
	for (int i = 0; i < allowedDirections.length; i++) {
	    if (direction.equals(allowedDirections[i])) {
		return true;
	    }
	}
	return false;
    }

    /**
     * Maps a cell in the origin's row or column to its side, with larger y meaning NORTH: origin
     * (2,2) gives NORTH for (2,5), WEST for (0,2) and null for (3,4); the origin itself yields
     * SOUTH.
     */
    private Direction directionAt(int x, int y) {
	if (x == originX) {
	    return (y > originY) ? Direction.NORTH : Direction.SOUTH;
	} else if (y == originY) {
	    return (x > originX) ? Direction.EAST : Direction.WEST;
	}
	return null;
    }

    public Shuttle(Board b, int originX, int originY, Direction... allowedDirs) {
	board = b;
	this.originX = originX;
	this.originY = originY;
	allowedDirections = allowedDirs;
	engaged = false;
    }

    @Override
    public boolean isBlocked(int x, int y) {
	return false;
    }

    @Override
    public boolean interactWithMortal(Robotic r) {
	rider = r;
	// rider is stored before this check, so even an ignored robot changes currentDirection.
	if (engaged) {
	    return false;
	}
	if (r.getX() == originX && r.getY() == originY) {
	    r.applyOneDamage(this);
	    engaged = true;
	} else {
	    // the robot has to approach in a straight line from an allowed direction
	    Direction approach = directionAt(r.getX(), r.getY());
	    boolean allowed = false;
	    for (int i = 0; i < allowedDirections.length; i++) {
		// A diagonal robot gives a null approach, which matches no entry, so it is not hit.
		if (allowedDirections[i].equals(approach)) {
		    allowed = true;
		    break;
		}
	    }
	    if (allowed) {
		if (r.getX() == originX) {
		    Board b = board;
		    int xx = originX;
		    int yy = originY;
		    int yTarget = r.getY();
		    Direction dir = Direction.NORTH;
		    int step = 1;
		    if (yTarget < yy) {
			dir = Direction.SOUTH;
			step = -1;
		    }
		    boolean anyone = false;
		    // Walks from the origin toward the robot, using canMove for each cell and canExit for
		    // the cell just before the robot: origin y 0 and robot y 3 check canMove at 0 and 1,
		    // then canExit at 2.
		    while (yy != yTarget) {
			if (yy == yTarget - step) {
			    anyone = b.canExit(xx, yy, dir);
			} else {
			    anyone = b.canMove(xx, yy, dir);
			}
			if (!anyone) {
			    break;
			}
			yy += step;
		    }
		    if (anyone) {
			r.applyOneDamage(this);
			engaged = true;
			return true;
		    }
		}
		// Unlike the column case, a hit here does not return early; the result comes from engaged
		// at the end.
		if (r.getY() == originY) {
		    Board b = board;
		    int xx = originX;
		    int yy = originY;
		    int xTarget = r.getX();
		    Direction dir = Direction.EAST;
		    int step = 1;
		    if (xTarget < xx) {
			dir = Direction.WEST;
			step = -1;
		    }
		    boolean anyone = false;
		    while (xx != xTarget) {
			if (xx == xTarget - step) {
			    anyone = b.canExit(xx, yy, dir);
			} else {
			    anyone = b.canMove(xx, yy, dir);
			}
			if (!anyone) {
			    break;
			}
			xx += step;
		    }
		    if (anyone) {
			r.applyOneDamage(this);
			engaged = true;
		    }
		}
	    }
	}
	return engaged;
    }

    @Override
    public boolean interactWithMovable(EditableCell p) {
	return false;
    }

    public int findStopX() {
	Direction dir = currentDirection();
	if (dir != null) {
	    switch (dir) {
	    case EAST:
		if (isAllowed(Direction.EAST)) {
		    // Stops at the first cell that cannot move east: width 6, origin x 1, blocked at x 3
		    // gives 3, and an open row gives 5. A disallowed, vertical or null direction gives
		    // originX.
		    for (int x = originX; x < board.getWidth(); x++) {
			if (!board.canMove(x, originY, Direction.EAST)) {
			    return x;
			}
		    }
		    return board.getWidth() - 1;
		}
		return originX;
	    case WEST:
		if (isAllowed(Direction.WEST)) {
		    for (int x = originX; x >= 0; x--) {
			if (!board.canMove(x, originY, Direction.WEST)) {
			    return x;
			}
		    }
		    return 0;
		}
		return originX;
	    default:
		break;
	    }
	}
	return originX;
    }

    public int findStopY() {
	Direction dir = currentDirection();
	if (dir != null) {
	    switch (dir) {
	    case NORTH:
		if (isAllowed(Direction.NORTH)) {
		    // Same scan as findStopX on the y axis, with NORTH toward larger y.
		    for (int y = originY; y < board.getHeight(); y++) {
			if (!board.canMove(originX, y, Direction.NORTH)) {
			    return y;
			}
		    }
		    return board.getHeight() - 1;
		}
		return originY;
	    case SOUTH:
		if (isAllowed(Direction.SOUTH)) {
		    for (int y = originY; y >= 0; y--) {
			if (!board.canMove(originX, y, Direction.SOUTH)) {
			    return y;
			}
		    }
		    return 0;
		}
		return originY;
	    default:
		break;
	    }
	}
	return originY;
    }

    public void setOriginX(int originX) {
	this.originX = originX;
    }

    public void setOriginY(int originY) {
	this.originY = originY;
    }

    @Override
    public void update() {
	// Clearing engaged lets the shuttle hit again on its next interaction.
	engaged = false;
    }

    @Override
    public boolean tryMove() {
	return false;
    }

    @Override
    public boolean hasMoved() {
	return false;
    }

    @Override
    public HelpType getType() {
	return HelpType.NO_HELP;
    }

    public int getOriginX() {
	return originX;
    }

    public int getOriginY() {
	return originY;
    }

    public Direction currentDirection() {
	return (rider != null) ? directionAt(rider.getX(), rider.getY()) : null;
    }

    public boolean isEngaged() {
	return engaged;
    }

}
