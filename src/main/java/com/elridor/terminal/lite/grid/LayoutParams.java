/*
 * Per-cell sizing and placement options read by GridCell and GridGroup. Width and height are
 * returned as set, or swapped when rotation is CW or CCW; minimum sizes are integers returned
 * multiplied by ScreenMetrics.scale. Public fields choose aspect keeping, a fixed height offset,
 * content alignment, anchor, alignment and rotation.
 */
package com.elridor.terminal.lite.grid;

import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.lite.view.ScreenMetrics;

public final class LayoutParams {

	private float width;
	private float height;
	private int minWidth;
	private int minHeight;
	
	public boolean keepAspect;
	public int offset;
	public Alignment contentAlignment;
	public Alignment anchor;
	public Alignment alignment;
	public Rotation rotation;

	public final float getWidth() {
		if (Rotation.CCW.equals(rotation) || Rotation.CW.equals(rotation)) {
			return height;
		}
		return width;
	}

	public final void setWidth(float desiredWidth) {
		width = desiredWidth;
	}

	public final float getHeight() {
		if (Rotation.CCW.equals(rotation) || Rotation.CW.equals(rotation)) {
			return width;
		}
		return height;
	}

	public final void setHeight(float desiredHeight) {
		height = desiredHeight;
	}

	public final float getMinWidth() {
		return minWidth * ScreenMetrics.scale;
	}

	public final float getMinHeight() {
		return minHeight * ScreenMetrics.scale;
	}

	public final void fitToImage() {
		// Changes only the minimum height, which getMinHeight then scales.
		minHeight = 300;
	}
}
