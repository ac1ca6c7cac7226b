/*
 * Describes a grid for Composite: a fixed column count of at least one, plus optional per-row and
 * per-column settings keyed by index. Composite uses those keys directly as array indices.
 */
package com.elridor.terminal.lite.entity.ui.layout;

import android.util.SparseArray;

public class GridLayout {
	final int cols;
	final SparseArray<RowData> rowDatas;
	final SparseArray<ColData> colDatas;

	public GridLayout(int cols) {
		if (cols < 1) {
			throw new LayoutException(
					"A GridLayout needs to have at least one column.");
		}

		this.cols = cols;
		this.rowDatas = new SparseArray<RowData>();
		this.colDatas = new SparseArray<ColData>(cols);
	}

	public void setRowData(int rowIndex, RowData rowData) {
		this.rowDatas.append(rowIndex, rowData);
	}

	public void setColData(int colIndex, ColData colData) {
		this.colDatas.append(colIndex, colData);
	}
}
