/*
 * Callbacks for a rotated piece direction and for an editable cell changing at given coordinates.
 */
package com.elridor.terminal.board;

public interface CellListener {
	void onRotated(Direction piece, Rotation rotation);

	void onCellChanged(EditableCell cell, int x, int y);
}
