/*
 * Block that walks a list of directions to the end and then back in reverse, one step per round.
 * It drags its shuttle's origin along so the shuttle checks from the coil's cell.
 */
package com.elridor.terminal.blocks;

import com.elridor.terminal.actions.Robotic;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;
import com.elridor.terminal.board.Priority;
import com.elridor.terminal.board.Mover;

/**
 * Block that moves along an engine path and holds a shuttle.
 *
 */
public final class MovingCoil extends Mover {
    private Direction[] path;
    private int pathIndex;
    private boolean reversing;
    private Shuttle shuttle;

    @Override
    public void setX(int x) {
	// Keeps the shuttle origin equal to the coil position; setY does the same for y.
	super.setX(x);
	shuttle.setOriginX(x);
    }

    @Override
    public void setY(int y) {
	super.setY(y);
	shuttle.setOriginY(y);
    }

    @Override
    public boolean interactWithMortal(Robotic r) {
	return false;
    }

    @Override
    public boolean interactWithMovable(EditableCell src) {
	return false;
    }

    @Override
    public HelpType getType() {
	return HelpType.MOVING_COIL;
    }

    /**
     * Move the block along its path.
     */
    @Override
    public boolean tryMove() {
	if (moved || path == null || path.length <= 0) {
	    return false;
	}
	// Set before the board check, so a blocked coil also uses up its try.
	moved = true;
	Direction oldDirection = path[pathIndex];
	Direction d = oldDirection;
	if (reversing) {
	    // On the way back each step goes opposite to the recorded path direction.
	    d = d.turnAround();
	}
	if (board.canMove(getX(), getY(), d)) {
	    // Trace for path {A, B}: it steps A (index 0 to 1), then B (index stays 1, reversing on),
	    // then reverse B (index 1 to 0), then reverse A (reversing off), then A again.
	    if (!reversing && pathIndex + 1 != path.length) {
		pathIndex++;
	    } else if (!reversing && pathIndex + 1 == path.length) {
		reversing = true;
	    } else if (reversing && pathIndex != 0) {
		pathIndex--;
	    } else if (reversing && pathIndex == 0) {
		reversing = false;
	    }
	    shuttle.setOriginX(getX() + d.getDx());
	    shuttle.setOriginY(getY() + d.getDy());
	    move(d, Priority.MEDIUM);
	    board.move(this);
	    return true;
	}
	return false;
    }

    protected MovingCoil() {
	super(0, 0, null, null);
    }

}
