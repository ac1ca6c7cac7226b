/*
 * Pushable block that moves only when another cell's pending move targets it, and that a switch
 * can lock, after which it refuses pushes and reports itself sunken.
 */
package com.elridor.terminal.blocks;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.HelpType;
import com.elridor.terminal.board.Priority;
import com.elridor.terminal.board.Mover;
import com.elridor.terminal.engine.tile.Switchable;

/**
 * Block that can be only pushed; cannot move of its own.
 *
 */
public final class MovableBlock extends Mover implements Switchable {
    private boolean locked;

    /**
     * Sets locked instead of flipping it, and nothing here clears it, so once switched the block
     * stays locked.
     */
    @Override
    public void toggle() {
	locked = true;
    }

    @Override
    public boolean isBlocked(int targetX, int targetY) {
	return !locked && super.isBlocked(targetX, targetY);
    }

    @Override
    public boolean interactWithMovable(EditableCell src) {
	if (locked) {
	    return false;
	}
	Direction d = src.getMove();
	if (d == null) {
	    return false;
	}
	int tx = src.getX() + d.getDx();
	int ty = src.getY() + d.getDy();
	// Only a source whose next cell is this one pushes it, in the source's own direction: a source
	// at (1,2) with dx 1 and dy 0 targets (2,2), so a block there moves the same way.
	if (tx == x && ty == y) {
	    move(d, Priority.HIGH);
	    board.move(this);
	    moved = false;
	    return true;
	}
	return false;
    }

    @Override
    public boolean isLocked() {
	return locked;
    }

    @Override
    public HelpType getType() {
	return HelpType.MOVABLE_BLOCK;
    }

    @Override
    public boolean isOn() {
	return true;
    }

    @Override
    public boolean isSunken() {
	return locked;
    }

    /**
     * Creates the block.
     *
     * @param b board
     * @param x x coordinate
     * @param y y coordinate
     */
    public MovableBlock(Board b, int x, int y) {
	super(x, y, Direction.NORTH, b);
    }
}
