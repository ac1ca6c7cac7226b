/*
 * Arranges child widgets in a grid and passes loading, drawing and touch input on to them.
 * Children join in creation order through Widget's constructor and fill the grid row by row, so
 * list index i sits at column i % cols and row i / cols. layout() first gives each child its
 * available width and horizontal centre, then its height and vertical centre, and then recurses
 * into child composites. Heights come second because ratio-sized rows read the widths just set.
 * Positions are relative to this composite's centre, and draw and touch handling translate by each
 * child's x and y to match.
 */
package com.elridor.terminal.lite.entity.ui.layout;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Composite extends Widget {

	private final GridLayout layout;
	private final ArrayList<Widget> widgets;

	public Composite(Composite parent) {
		this(parent, new GridLayout(1));
	}

	public Composite(Composite parent, int cols) {
		this(parent, new GridLayout(cols));
	}

	public Composite(Composite parent, GridLayout layout) {
		super(parent);
		this.layout = layout;
		this.widgets = new ArrayList<Widget>();
	}

	boolean addWidget(Widget widget) {
		return widgets.add(widget);
	}

	boolean removeWidget(Widget widget) {
		return widgets.remove(widget);
	}

	/**
	 * Expects this composite's own availableWidth and availableHeight to be set already, by its
	 * parent or, for the root, by the caller. The row count rounds up, so 5 children in 2 columns
	 * give 3 rows.
	 */
	public void layout() {
		float rowsCount = (float) Math.ceil(widgets.size()
				/ (double) layout.cols);
		distributeWidth(rowsCount);
		distributeHeight(rowsCount);
		// Children get their space before the recursion, so each nested composite lays out inside
		// the space just given to it.
		for (int i = 0; i < widgets.size(); i++) {
			Widget widget = widgets.get(i);
			if (widget instanceof Composite) {
				((Composite) widget).layout();
			}
		}
	}

	private void distributeWidth(float rowsCount) {
		// Unset columns stay 0, and the later steps treat 0 as "no width yet".
		float[] colWidths = new float[layout.cols];
		int i;

		// predefined widths per column take precedence
		for (i = 0; i < layout.colDatas.size(); i++) {
			// The column index must be below cols, because it indexes this array.
			colWidths[layout.colDatas.keyAt(i)] = layout.colDatas.valueAt(i)
					.getWidthHint();
		}

		int x;
		// A column grows to the largest width hint of any widget in it, including hints nested
		// inside child composites.
		for (x = 0; x < layout.cols; x++) {
			for (int y = 0; y < rowsCount; y++) {
				Widget w = getWidget(x, y);
				if (w != null) {
					float maxWidth = getMaxWidth(w);
					if (maxWidth > colWidths[x]) {
						colWidths[x] = maxWidth;
					}
				}
			}
		}

		// if space is left over expand selected columns
		if (getUsedWidth(colWidths) < availableWidth) {
			int colsWantingToOccupySpace = 0;
			for (i = 0; i < layout.colDatas.size(); i++) {
				ColData cd = layout.colDatas.valueAt(i);
				if (cd.occupyWidth) {
					colsWantingToOccupySpace++;
				}
			}

			// If no column sets occupyWidth, the divisor is 0 and the share is infinite, but
			// nothing is assigned because the occupyWidth check fails. A column already wider than
			// its share keeps its width.
			float widthPerCol = (availableWidth - getUsedWidth(colWidths))
					/ colsWantingToOccupySpace;
			for (i = 0; i < layout.colDatas.size(); i++) {
				int key = layout.colDatas.keyAt(i);
				ColData cd = layout.colDatas.valueAt(i);
				if (colWidths[key] < widthPerCol && cd.occupyWidth) {
					colWidths[key] = widthPerCol;
				}
			}
		}

		// put leftover width evenly to all not predefined columns without a
		// width
		float usedWidth = 0;
		// Columns still at 0 split the rest of the aspect-ratio-aware width equally. For example,
		// width 300 with column 0 hinted at 100 and column 1 unset gives column 1 a width of 200.
		// When no column is 0, the division result is never used.
		int colsWithoutWidth = 0;
		for (i = 0; i < colWidths.length; i++) {
			if (colWidths[i] == 0) {
				colsWithoutWidth++;
			} else {
				usedWidth += colWidths[i];
			}
		}

		float simpleColWidth = (getAspectRatioAwareAvailableWidth() - usedWidth)
				/ colsWithoutWidth;
		for (i = 0; i < colWidths.length; i++) {
			if (colWidths[i] == 0) {
				colWidths[i] = simpleColWidth;
			}
		}

		// set available width & x position for every column
		for (int y = 0; y < rowsCount; y++) {
			// x is measured from the composite's centre, so each row starts at minus half the
			// width. With columns of 100 and 200 in a width of 300, the centres come out at -100
			// and 50.
			float distributedWidth = -getAspectRatioAwareAvailableWidth() / 2;
			for (x = 0; x < layout.cols; x++) {
				Widget w = getWidget(x, y);
				if (w != null) {
					float widthMargin = 0;
					float widthMarginOffset = 0;
					ColData colData = layout.colDatas.get(x);
					if (colData != null) {
						widthMargin = colData.getLeftMargin()
								+ colData.getRightMargin();
						// A left margin larger than the right one moves the cell centre right by
						// the difference, while both margins together shrink the cell's width.
						widthMarginOffset = colData
								.getLeftMargin()
								- colData.getRightMargin();
					}
					w.availableWidth = colWidths[x] - widthMargin;
					w.x = colWidths[x] / 2 + distributedWidth + widthMarginOffset;
					distributedWidth += colWidths[x] + widthMarginOffset;
				}
			}
		}

		// account for remaining pixels in case composite is right/center
		// aligned
		float remainingWidth = availableWidth - getUsedHeight(colWidths);
		if (remainingWidth > 0) {
			float adjustment = 0;
			if (layoutData.widgetHorizontalAlign == WidgetData.Alignment.RIGHT) {
				adjustment = remainingWidth;
			} else if (layoutData.widgetHorizontalAlign == WidgetData.Alignment.CENTER) {
				adjustment = remainingWidth / 2;
			}

			if (adjustment > 0) {
				for (x = 0; x < layout.cols; x++) {
					for (int y = 0; y < rowsCount; y++) {
						Widget w = getWidget(x, y);
						if (w != null) {
							w.x += adjustment;
						}
					}
				}
				return;
			}
		}
	}

	private float getUsedWidth(float[] colWidths) {
		float usedWidth = 0;
		for (int i = 0; i < colWidths.length; i++) {
			usedWidth += colWidths[i];
		}
		return usedWidth;
	}

	/**
	 * Returns the widget's own width hint or, for a composite, the largest hint found anywhere
	 * beneath it, whichever is greater.
	 */
	private float getMaxWidth(Widget w) {
		float width = w.layoutData.getWidthHint();

		if (w instanceof Composite) {
			Composite wp = (Composite) w;
			for (int j = 0; j < wp.widgets.size(); j++) {
				float wdt = getMaxWidth(wp.widgets.get(j));
				if (wdt > width) {
					width = wdt;
				}
			}
		}
		return width;
	}

	private void distributeHeight(float rowsCount) {
		// Row indices in rowDatas must be below the row count, because they index this array.
		float[] rowHeights = new float[(int) rowsCount];
		int i;

		// predefined heights per row take precedence
		for (i = 0; i < layout.rowDatas.size(); i++) {
			rowHeights[layout.rowDatas.keyAt(i)] = layout.rowDatas.valueAt(i)
					.getHeightHint();
		}

		// as a first load, all undefined rows take the max needed vertical
		// space as height
		for (int y = 0; y < rowsCount; y++) {
			// An unhinted row takes the tallest need among its cells, and stays 0 only when none
			// of its cells asks for any height.
			if (rowHeights[y] == 0) {
				for (int x = 0; x < layout.cols; x++) {
					Widget w = getWidget(x, y);
					if (w != null) {
						rowHeights[y] = Math.max(rowHeights[y],
								getMaxHeight(w));
					}
				}
			}
		}

		// rows with ratio
		for (int y = 0; y < rowsCount; y++) {
			// Only rows still at 0 reach this step. A cell with both ratios set asks for its width
			// times heightRatio, capped at this composite's height.
			if (rowHeights[y] == 0) {
				for (int x = 0; x < layout.cols; x++) {
					Widget w = getWidget(x, y);
					if (w != null && w.layoutData.getHeightRatio() > 0
							&& w.layoutData.getWidthRatio() > 0) {
						float h = w.availableWidth
								* w.layoutData.getHeightRatio();
						h = Math.min(h, availableHeight);
						rowHeights[y] = Math.max(rowHeights[y], h);
					}
				}
			}
		}

		// if there is space left, expand rows marked with occupyHeight=true
		int rowsWantingToOccupySpace = 0;
		// Adds an equal share of the leftover height on top of every occupyHeight row. If there
		// are no such rows, the share is infinite but is never added.
		if (getUsedHeight(rowHeights) < availableHeight) {
			for (i = 0; i < layout.rowDatas.size(); i++) {
				RowData rd = layout.rowDatas.valueAt(i);
				if (rd.occupyHeight) {
					rowsWantingToOccupySpace++;
				}
			}

			float heightPerRow = (availableHeight - getUsedHeight(rowHeights))
					/ rowsWantingToOccupySpace;
			for (i = 0; i < layout.rowDatas.size(); i++) {
				int key = layout.rowDatas.keyAt(i);
				RowData rd = layout.rowDatas.valueAt(i);
				if (rowHeights[key] < rowHeights[key] + heightPerRow
						&& rd.occupyHeight) {
					rowHeights[key] += heightPerRow;
				}
			}
		}

		// if there is still space left, take undefined rows into account
		if (getUsedHeight(rowHeights) < availableHeight) {
			// Counts only the occupyHeight rows still at 0 and gives them equal shares of the
			// height that remains.
			rowsWantingToOccupySpace = 0;
			for (i = 0; i < layout.rowDatas.size(); i++) {
				int key = layout.rowDatas.keyAt(i);
				RowData rd = layout.rowDatas.valueAt(i);
				if (rowHeights[key] == 0 && rd.occupyHeight) {
					rowsWantingToOccupySpace++;
				}
			}

			float heightPerRow = (availableHeight - getUsedHeight(rowHeights))
					/ rowsWantingToOccupySpace;
			for (i = 0; i < layout.rowDatas.size(); i++) {
				int key = layout.rowDatas.keyAt(i);
				RowData rd = layout.rowDatas.valueAt(i);
				if (rowHeights[key] == 0 && rd.occupyHeight) {
					rowHeights[key] = heightPerRow;
				}
			}
		}

		// put leftover height evenly to all undefined rows
		if (getUsedHeight(rowHeights) < availableHeight) {
			// Whatever height remains goes equally to the rows still at 0. For example, height 400
			// with rows of 100, 0 and 0 gives each empty row 150.
			int rowsWithoutHeight = 0;
			for (i = 0; i < rowHeights.length; i++) {
				if (rowHeights[i] == 0) {
					rowsWithoutHeight++;
				}
			}

			float heightPerRow = (availableHeight - getUsedHeight(rowHeights))
					/ rowsWithoutHeight;
			for (i = 0; i < rowHeights.length; i++) {
				if (rowHeights[i] == 0) {
					rowHeights[i] = heightPerRow;
				}
			}
		}

		// set available height & y position for every row
		for (int x = 0; x < layout.cols; x++) {
			// y runs upward from the centre: each column starts at half the height and steps down
			// one row at a time, so a row's centre is its top minus half its height. Rows of 100
			// and 300 in a height of 400 centre at 150 and -50.
			float distributedHeight = availableHeight / 2;
			for (int y = 0; y < rowsCount; y++) {
				Widget w = getWidget(x, y);
				if (w != null) {
					float heightMargin = 0;
					float heightMarginOffset = 0;
					RowData rowData = layout.rowDatas.get(y);
					if (rowData != null) {
						heightMargin = rowData.getTopMargin()
								+ rowData.getBottomMargin();
						// A bottom margin larger than the top one moves the cell centre up by the
						// difference, and both margins reduce the cell's available height.
						heightMarginOffset = rowData.getBottomMargin()
								- rowData.getTopMargin();
					}
					w.availableHeight = rowHeights[y] - heightMargin;
					w.y = distributedHeight - (rowHeights[y] / 2)
							+ heightMarginOffset;
					distributedHeight -= rowHeights[y] - heightMarginOffset;
				}
			}
		}

		// account for remaining pixels in case composite is bottom/center
		// aligned
		float remainingHeight = availableHeight - getUsedHeight(rowHeights);
		// Unused height moves every child down, by all of it for BOTTOM and by half for CENTER
		// vertical alignment of this composite.
		if (remainingHeight > 0) {
			float adjustment = 0;
			if (layoutData.widgetVerticalAlign == WidgetData.Alignment.BOTTOM) {
				adjustment = remainingHeight;
			} else if (layoutData.widgetVerticalAlign == WidgetData.Alignment.CENTER) {
				adjustment = remainingHeight / 2;
			}

			if (adjustment > 0) {
				for (int x = 0; x < layout.cols; x++) {
					for (int y = 0; y < rowsCount; y++) {
						Widget w = getWidget(x, y);
						if (w != null) {
							w.y -= adjustment;
						}
					}
				}
				return;
			}
		}
	}

	private float getUsedHeight(float[] rowHeights) {
		float usedHeight = 0;
		for (int i = 0; i < rowHeights.length; i++) {
			usedHeight += rowHeights[i];
		}
		return usedHeight;
	}

	/**
	 * Works like getMaxWidth, but a widget with both ratios set also needs its availableWidth
	 * times heightRatio, so it relies on widths being distributed first.
	 */
	private float getMaxHeight(Widget w) {
		float height = w.layoutData.getHeightHint();
		if (w.layoutData.getHeightRatio() > 0 && w.layoutData.getWidthRatio() > 0) {
			height = Math
					.max(height, w.availableWidth * w.layoutData.getHeightRatio());
		}

		if (w instanceof Composite) {
			Composite wp = (Composite) w;
			for (int j = 0; j < wp.widgets.size(); j++) {
				float hgt = getMaxHeight(wp.widgets.get(j));
				if (hgt > height) {
					height = hgt;
				}
			}
		}
		return height;
	}

	private Widget getWidget(int x, int y) {
		// Uses a row-major index, so with 3 columns cell (2, 1) is child 5. Cells past the last
		// child yield null, which every caller skips.
		int curIndex = layout.cols * y + x;
		Widget w = null;
		if (curIndex < widgets.size()) {
			w = widgets.get(curIndex);
		}
		return w;
	}

	@Override
	public void load(Context context, GL10 gl) {
		// Loads this composite's own texture, if it has one, before its children's.
		super.load(context, gl);
		for (int i = 0; i < widgets.size(); i++) {
			widgets.get(i).load(context, gl);
		}
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		for (int i = 0; i < widgets.size(); i++) {
			// Each child draws in its own translated frame and the matrix is then restored, so
			// offsets never build up across siblings.
			gl.glPushMatrix();
			gl.glTranslatef(widgets.get(i).x, widgets.get(i).y, 0);
			widgets.get(i).draw(gl);
			gl.glPopMatrix();
		}
	}

	@Override
	public boolean onTouchEvent(final float originX, final float originY) {
		// Points are converted into each child's centre-relative frame. Every child whose area
		// contains the point receives it, not just the first one, and the results are ORed.
		boolean result = false;
		for (int i = 0; i < widgets.size(); i++) {
			Widget widget = widgets.get(i);
			float relativeX = originX - widget.x;
			float relativeY = originY - widget.y;
			if (widget.isInTouchArea(relativeX, relativeY)) {
				result |= widget.onTouchEvent(relativeX, relativeY);
			}
		}
		return result;
	}

	@Override
	public boolean onMoveEvent(final float originX, final float originY) {
		boolean result = false;
		for (int i = 0; i < widgets.size(); i++) {
			Widget widget = widgets.get(i);
			float relativeX = originX - widget.x;
			float relativeY = originY - widget.y;
			if (widget.isInTouchArea(relativeX, relativeY)) {
				result |= widget.onMoveEvent(relativeX, relativeY);
			}
		}
		return result;
	}

	/**
	 * Recursively resets all calculated layout data to zero.
	 */
	public void resetCalculatedLayoutData() {
		// Clears positions and sizes of children at every depth but not of this composite itself,
		// so the available size its caller gave it survives.
		for (int i = 0; i < widgets.size(); i++) {
			Widget widget = widgets.get(i);
			widget.availableWidth = 0;
			widget.availableHeight = 0;
			widget.x = 0;
			widget.y = 0;

			if (widget instanceof Composite) {
				Composite comp = ((Composite) widget);
				comp.resetCalculatedLayoutData();
			}
		}
	}
}
