package com.elridor.terminal.engine.tile;

import com.elridor.terminal.actions.Robotic;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.Element;

/**
 * A base tile for the board. Functions default to doing nothing.
 */
public abstract class Tile implements Element {
	/**
	 * The row this element is in.
	 */
	private int row;
	
	/**
	 * Which column this element is in.
	 */
	private int column;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void resetState() {}
	
	/**
	 * Does nothing by default.
	 * 
	 * @param sender
	 *            the {@link EditableCell} who triggered this task
	 * @param lastDirection
	 *            the {@link Direction} from which {@code sender} entered this
	 *            {@link Tile}
	 * @param time
	 *            the time this {@link Tile} was occupied
	 * 
	 * @requires sender != null && lastDirection != null
	 */
	@Override
	public void onOccupy(final EditableCell sender,
			final Direction lastDirection, long time) {}
	
	/**
	 * Does nothing by default.
	 * 
	 * @param silent
	 *            whether reset is performed silently
	 * 
	 * @modifies this
	 * @effects resets this {@link Tile}
	 */
	public void reset(boolean silent) {}
	
	/**
	 * Does nothing by default.
	 * 
	 * @param robotic
	 *            the {@link Robotic} trying to enter this {@link Tile}
	 * 
	 * @requires robotic != null
	 * 
	 * @return {@code false}
	 */
	@Override
	public boolean interactWithMortal(Robotic robotic) {
		// The default means stepping has no effect; subclasses that deal damage return true.
		return false;
	}
	
	/**
	 * Does nothing by default.
	 * 
	 * @param cell
	 *            the {@link EditableCell} trying to enter this {@link Tile}
	 * 
	 * @return {@code false}
	 */
	@Override
	public boolean interactWithMovable(EditableCell cell) {
		// By default a tile does not act on a cell unless a subclass overrides this.
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @return {@code canPass(direction)}
	 */
	@Override
	public boolean canLeave(Direction direction) {
		// By default, leaving in a direction is allowed exactly when passing is; LaserTowerTile
		// is one tile that breaks this.
		return canPass(direction);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void update() {}
	
	/**
	 * Returns row.
	 * 
	 * @return row
	 */
	public final int getRow() {
		return row;
	}
	
	/**
	 * Sets row to {@code row}.
	 * 
	 * @param row
	 * 
	 * @modifies this
	 * @effects row is set to {@code row}
	 */
	@Override
	public final void setRow(int row) {
		// The position is only stored here and never checked against board bounds.
		this.row = row;
	}
	
	/**
	 * Returns column.
	 * 
	 * @return column
	 */
	public final int getColumn() {
		return column;
	}
	
	/**
	 * Sets column to {@code column}.
	 * 
	 * @param column
	 * 
	 * @modifies this
	 * @effects column is set to {@code column}
	 */
	@Override
	public final void setColumn(int column) {
		this.column = column;
	}
}
