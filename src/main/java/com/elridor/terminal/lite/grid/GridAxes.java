/*
 * Holds a grid's column count and two index-keyed maps: AxisSpec entries that GridGroup applies to
 * rows and AxisWeight entries it applies to columns.
 */
package com.elridor.terminal.lite.grid;

import android.util.SparseArray;

public final class GridAxes {

	final SparseArray columnSpecs;
	final SparseArray rowSpecs;
	final int columnCount;

	public GridAxes(int columnSize) {
		// Zero or negative counts are rejected because the row count is derived by dividing by
		// this value.
		if (columnSize <= 0) {
			throw new GridException("A GridLayout needs to have at least one column.");
		}
		columnCount = columnSize;
		columnSpecs = new SparseArray();
		rowSpecs = new SparseArray(columnSize);
	}

	public final void addColumnSpec(int index, AxisSpec param) {
		columnSpecs.append(index, param);
	}

	public final void addRowSpec(int index, AxisWeight param) {
		rowSpecs.append(index, param);
	}

}
