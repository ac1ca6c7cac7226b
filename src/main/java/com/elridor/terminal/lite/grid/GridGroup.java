/*
 * A grid cell that owns child cells in row-major order and lays them out inside its own width and
 * height. getAlignmentMap sizes columns from AxisWeight entries and children's minimum heights,
 * fills spare width, and sets each child's posX; it then sizes rows from AxisSpec entries and
 * children's minimum widths, fills spare height, and sets posY, before recursing into child
 * groups. load, draw, onPress and onRelease handle this group first, then pass to each child in
 * that child's own coordinates, offset by its posX and posY.
 */
package com.elridor.terminal.lite.grid;

import android.content.Context;

import com.elridor.terminal.lite.view.ScreenMetrics;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class GridGroup extends GridCell {

	private final GridAxes axes;
	private final ArrayList children;

	public GridGroup(GridGroup parent) {
		// One column, so children stack one per row.
		this(parent, new GridAxes(1));
	}

	public GridGroup(GridGroup parent, GridAxes axis) {
		super(parent);
		axes = axis;
		children = new ArrayList();
	}

	private static float sumColumnSizes(float[] columnSizes) {
		float sum = 0;
		for (int i = 0; i < columnSizes.length; i++) {
			sum += columnSizes[i];
		}
		return sum;
	}

	private static float sumRowSizes(float[] array) {
		float sum = 0;
		for (int i = 0; i < array.length; i++) {
			sum += array[i];
		}
		return sum;
	}

	@Override
	public void load(Context context, GL10 gl) {
		super.load(context, gl);

		// Children load after the group's own sprite, in insertion order.
		for (int i = 0; i < children.size(); i++) {
			((GridCell) children.get(i)).load(context, gl);
		}
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);

		for (int i = 0; i < children.size(); i++) {
			// Each child draws inside its own pushed matrix, translated to its posX and posY,
			// which are relative to this group's center.
			gl.glPushMatrix();
			gl.glTranslatef(((GridCell) children.get(i)).posX,
					((GridCell) children.get(i)).posY, 0);
			((GridCell) children.get(i)).draw(gl);
			gl.glPopMatrix();
		}
	}

	@Override
	public boolean onPress(float posX, float posY) {
		boolean result = false;
		// Every child containing the point gets the event, not only the first; results are OR-ed,
		// so true means at least one child handled it.
		for (int i = 0; i < children.size(); i++) {
			GridCell cell = (GridCell) children.get(i);
			// Convert to the child's center-relative coordinates, as containsPoint expects.
			float targetX = posX - cell.posX;
			float targetY = posY - cell.posY;
			if (!cell.containsPoint(targetX, targetY)) {
				continue;
			}
			result |= cell.onPress(targetX, targetY);
		}
		return result;
	}

	/**
	 * Called from GridCell's constructor, so a cell joins its parent as soon as it is built.
	 */
	final boolean addChild(GridCell cell) {
		return children.add(cell);
	}

	@Override
	public boolean onRelease(float posX, float posY) {
		boolean result = false;
		for (int i = 0; i < children.size(); i++) {
			GridCell cell = (GridCell) children.get(i);
			float targetX = posX - cell.posX;
			float targetY = posY - cell.posY;
			if (!cell.containsPoint(targetX, targetY)) {
				continue;
			}
			result |= cell.onRelease(targetX, targetY);
		}
		return result;
	}

	private GridCell getChild(int col, int row) {
		// Row-major index: with 3 columns, col 1 row 2 is 1 + 3*2 = 7; an index past the list
		// returns null, which covers a partly filled last row.
		int index = col + axes.columnCount * row;
		if (index < children.size()) {
			return (GridCell) children.get(index);
		}
		return null;
	}

	private float measureMinHeight(GridCell child) {
		// Result is the largest minimum height anywhere in the child's subtree, including the
		// child's own params.
		float minHeight = child.params.getMinHeight();

		if (child instanceof GridGroup) {
			GridGroup group = (GridGroup) child;
			for (int i = 0; i < group.children.size(); i++) {
				float castHeight = measureMinHeight((GridCell) group.children.get(i));
				if (castHeight > minHeight) {
					minHeight = castHeight;
				}
			}
		}
		return minHeight;
	}

	private float measureMinWidth(GridCell child) {

		float water = child.params.getMinWidth();

		// When both params sizes are set, the cell width times params width also counts as a
		// minimum.
		if (child.params.getWidth() > 0 && child.params.getHeight() > 0) {
			water = Math.max(water, child.width * child.params.getWidth());
		}

		if (child instanceof GridGroup) {
			GridGroup group = (GridGroup) child;
			for (int i = 0; i < group.children.size(); i++) {
				float castWidth = measureMinWidth((GridCell) group.children.get(i));
				if (castWidth > water) {
					water = castWidth;
				}
			}
		}
		return water;
	}

	public final void reset() {
		// Clears the sizes and positions of children recursively but leaves this group's own width
		// and height, which its parent or caller sets.
		for (int i = 0; i < children.size(); i++) {
			GridCell cell = ((GridCell) children.get(i));
			cell.width = 0;
			cell.height = 0;
			cell.posX = 0;
			cell.posY = 0;

			if (cell instanceof GridGroup) {
				((GridGroup) cell).reset();
			}
		}
	}

	public final void getAlignmentMap() {

		float y;
		float x;
		float[] colSizes;
		float[] rowSizes;
		int rowX;
		int colX;

		// Number of rows in this GridLayout.
		int rowCount = (int) Math.ceil((double) children.size() / axes.columnCount);
		// e.g. 7 children in 3 columns give rowCount = ceil(7/3) = 3, the last row holding one
		// child.
		colSizes = new float[axes.columnCount];

		//Roll in any pre-defined column sizes.
		for (int i = 0; i < axes.rowSpecs.size(); i++) {
			// Each column is seeded from the AxisWeight minimum at that column index, so keys must
			// be below columnCount.
			colSizes[axes.rowSpecs.keyAt(i)] = ((AxisWeight) axes.rowSpecs.valueAt(i)).getMinSize();
		}

		for (colX = 0; colX < axes.columnCount; colX++) {
			for (rowX = 0; rowX < rowCount; rowX++) {
				GridCell child = getChild(colX, rowX);

				if (child == null)
					continue;

				// A column widens to the largest minimum height measured among its children.
				float pack = measureMinHeight(child);
				if (pack > colSizes[colX])
					colSizes[colX] = pack;
			}
		}

		if (sumColumnSizes(colSizes) < width) {
			//Calculate number of flexible columns.
			int flex = 0;
			for (int i = 0; i < axes.rowSpecs.size(); i++) {
				if (((AxisWeight) axes.rowSpecs.valueAt(i)).flexible)
					flex++;
			}

			// Leftover width is split evenly across flexible entries, and a flexible column only
			// grows up to that split, e.g. width 300 with sizes 100 and 0, both flexible: split =
			// 200/2 = 100, so column 1 becomes 100.
			float split = (width - sumColumnSizes(colSizes)) / flex;
			for (int i = 0; i < axes.rowSpecs.size(); i++) {

				int index = axes.rowSpecs.keyAt(i);
				AxisWeight rowSpec = (AxisWeight) axes.rowSpecs.valueAt(i);

				if (colSizes[index] < split && rowSpec.flexible)
					colSizes[index] = split;
			}
		}

		// Scale emptied spaces
		int empty = 0;
		float sat = 0;
		for (int col = 0; col < colSizes.length; col++) {
			if (colSizes[col] == 0) {
				empty++;
			} else {
				sat += colSizes[col];
			}
		}
		// Columns still at zero share what remains of getScaledWidth, e.g. scaled width 300 with
		// sizes 100, 0, 0 gives 100 each.
		float patch = (getScaledWidth() - sat) / empty;
		for (int col = 0; col < colSizes.length; col++) {
			if (colSizes[col] == 0) {
				colSizes[col] = patch;
			}
		}

		for (rowX = 0; rowX < rowCount; rowX++) {

			// Each row restarts at the left edge, because posX is measured from the group center.
			x = -getScaledWidth() / 2;
			for (colX = 0; colX < axes.columnCount; colX++) {
				GridCell column = getChild(colX, rowX);
				if (column == null)
					continue;

				float offsetX = 0;
				float buffer = 0;
				AxisWeight cellSpec = (AxisWeight) axes.rowSpecs.get(colX);

				if (cellSpec != null) {
					// With an AxisWeight, the cell narrows by max plus pref and shifts by max
					// minus pref, a shift that also carries into later columns.
					offsetX = cellSpec.getMaxSize() + cellSpec.getPrefSize();
					buffer = cellSpec.getMaxSize() - cellSpec.getPrefSize();
				}

				// e.g. column size 100, no spec, x = -150: width 100, posX = -150 + 50 = -100, and
				// x advances to -50.
				column.width = colSizes[colX] - offsetX;
				column.posX = x + colSizes[colX] / 2 + buffer;

				x += buffer + colSizes[colX];
			}
		}

		//Assign potenial free trailing space on the horizontal plane to the layout.
		float trail = width - sumRowSizes(colSizes);
		if (trail > 0) {
			float offset = 0;
			if (params.contentAlignment == Alignment.RIGHT) {
				offset = trail;
			} else if (params.contentAlignment == Alignment.CENTER) {
				offset = trail / 2;
			}
			//Reassign position based on alignment.
			if (offset > 0) {
				for (colX = 0; colX < axes.columnCount; colX++) {
					for (rowX = 0; rowX < rowCount; rowX++) {
						GridCell child = getChild(colX, rowX);
						if (child == null)
							continue;
						child.posX = child.posX + offset;
					}
				}
			}
		}

		// An AxisSpec at a row index fixes that row's height, so keys must be below rowCount.
		rowSizes = new float[(int) rowCount];
		for (int i = 0; i < axes.columnSpecs.size(); i++) {
			rowSizes[axes.columnSpecs.keyAt(i)] = ((AxisSpec) axes.columnSpecs.valueAt(i)).getSize();
		}

		for (rowX = 0; rowX < rowCount; rowX++) {
			if (rowSizes[rowX] == 0) {

				for (colX = 0; colX < axes.columnCount; colX++) {
					GridCell child = getChild(colX, rowX);
					if (child == null)
						continue;

					// Rows without a preset size take the largest minimum width among their
					// children.
					rowSizes[rowX] = Math.max(rowSizes[rowX], measureMinWidth(child));

				}
			}
		}

		//Scale free sizes for pre-set scaled rows
		for (rowX = 0; rowX < rowCount; rowX++) {
			if (rowSizes[rowX] == 0) {

				for (colX = 0; colX < axes.columnCount; colX++) {
					GridCell child = getChild(colX, rowX);
					if (child == null)
						continue;
					// Rows still at zero may take a child's width times params width, capped at
					// this group's height.
					if (child.params.getWidth() > 0 && child.params.getHeight() > 0) {
						float sourceHeight = child.width;
						float scaledHeight = Math.min(sourceHeight * child.params.getWidth(), height);
						rowSizes[rowX] = Math.max(rowSizes[rowX], scaledHeight);
					}
				}
			}
		}

		//Additional section to handle potential unfilled space
		if (sumRowSizes(rowSizes) < height) {

			int flex = 0;
			for (int i = 0; i < axes.columnSpecs.size(); i++) {
				if (((AxisSpec) axes.columnSpecs.valueAt(i)).stretch) {
					flex++;
				}
			}
			// Leftover height goes in equal parts to every stretch spec, added to its current
			// size, e.g. 60 left with two stretch specs adds 30 to each.
			float split = (height - sumRowSizes(rowSizes)) / flex;
			for (int i = 0; i < axes.columnSpecs.size(); i++) {
				int index = axes.columnSpecs.keyAt(i);
				AxisSpec rowSpec = (AxisSpec) axes.columnSpecs.valueAt(i);

				if (rowSizes[index] < rowSizes[index] + split && rowSpec.stretch) {
					rowSizes[index] += split;
				}
			}
		}

		if (sumRowSizes(rowSizes) < height) {
			int flex = 0;
			for (int i = 0; i < axes.columnSpecs.size(); i++) {
				int index = axes.columnSpecs.keyAt(i);
				AxisSpec rowSpec = (AxisSpec) axes.columnSpecs.valueAt(i);

				// This pass fills only stretch rows that are still zero.
				if (rowSizes[index] == 0 && rowSpec.stretch) {
					flex++;
				}
			}
			float split = (height - sumRowSizes(rowSizes)) / flex;
			for (int i = 0; i < axes.columnSpecs.size(); i++) {

				int index = axes.columnSpecs.keyAt(i);
				AxisSpec rowSpec = (AxisSpec) axes.columnSpecs.valueAt(i);

				if (rowSizes[index] == 0 && rowSpec.stretch) {
					rowSizes[index] = split;
				}
			}
		}

		if (sumRowSizes(rowSizes) < height) {
			int f = 0;
			for (int col = 0; col < rowSizes.length; col++) {
				// The final pass shares any remaining height among all zero rows, whatever their
				// spec.
				if (rowSizes[col] == 0) {
					f++;
				}
			}

			float split = (height - sumRowSizes(rowSizes)) / f;
			for (int col = 0; col < rowSizes.length; col++) {
				if (rowSizes[col] == 0) {
					rowSizes[col] = split;
				}
			}
		}

		//Assign height to columns.
		for (colX = 0; colX < axes.columnCount; colX++) {
			// Each column restarts at the top edge and walks downward.
			y = height / 2;
			for (rowX = 0; rowX < rowCount; rowX++) {

				GridCell row = getChild(colX, rowX);
				if (row == null)
					continue;

				float offset2 = 0;
				float buffer2 = 0;
				AxisSpec cellSpec = (AxisSpec) axes.columnSpecs.get(rowX);
				if (cellSpec != null) {
					// With an AxisSpec the cell shrinks by margin plus padding and shifts by
					// padding minus margin.
					offset2 = cellSpec.getMargin() + cellSpec.getPadding();
					buffer2 = cellSpec.getPadding() - cellSpec.getMargin();
				}

				// An offset overrides the row size and is scaled by ScreenMetrics.scale.
				if (row.params.offset == 0) {
					row.height = rowSizes[rowX] - offset2;
				} else {
					row.height = row.params.offset * ScreenMetrics.scale;
				}
				// e.g. height 200, row size 80, no spec: posY = 100 - 40 = 60, then y drops to 20.
				row.posY = y - rowSizes[rowX] / 2 + buffer2;

				y -= rowSizes[rowX] - buffer2;
			}
		}

		//Readjust for offsets on vertical plane.
		float trail2 = height - sumRowSizes(rowSizes);
		// Free height moves children down: all of it for a BOTTOM anchor, half for CENTER, none
		// otherwise.
		if (trail2 > 0) {
			float offset4 = 0;
			if (params.anchor == Alignment.BOTTOM) {
				offset4 = trail2;
			} else if (params.anchor == Alignment.CENTER) {
				offset4 = trail2 / 2;
			}
			//Reassign position based on alignment.
			if (offset4 > 0) {
				for (colX = 0; colX < axes.columnCount; colX++) {
					for (rowX = 0; rowX < rowCount; rowX++) {
						GridCell child = getChild(colX, rowX);
						if (child == null)
							continue;
						child.posY = child.posY - offset4;
					}
				}
			}
		}

		//Readjust center alignment to fix final values.
		for (rowX = 0; rowX < rowCount; rowX++) {
			// A CENTER-aligned row spec sets posX to 0 for every cell in that row, replacing the
			// horizontal placement computed above.
			AxisSpec rowSpec = (AxisSpec) axes.columnSpecs.get(rowX);
			if (rowSpec == null)
				continue;
			if (rowSpec.alignment == Alignment.CENTER) {
				for (colX = 0; colX < axes.columnCount; colX++) {
					GridCell column = getChild(colX, rowX);
					if (column == null)
						continue;
					column.posX = 0;
				}
			}
		}

		//Correct sizes on child GridGroups.
		for (int i = 0; i < children.size(); i++) {
			// Recursion runs only after this group has set each child's width and height, which
			// the child's own layout reads.
			GridCell child = (GridCell) children.get(i);

			if (child instanceof GridGroup) {
				((GridGroup) child).getAlignmentMap();
			}
		}
	}
}
