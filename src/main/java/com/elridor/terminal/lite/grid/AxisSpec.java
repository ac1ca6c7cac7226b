/*
 * Per-row settings for a grid group: size, margin and padding are stored unscaled and returned
 * multiplied by ScreenMetrics.scale, alongside an alignment and a stretch flag. GridGroup reads
 * these by row index to size rows and shift cells vertically.
 */
package com.elridor.terminal.lite.grid;

import com.elridor.terminal.lite.view.ScreenMetrics;

public final class AxisSpec {

	private float margin;
	private float padding;
	private float size;
	public Alignment alignment;
	public boolean stretch;

	public AxisSpec(float adjustMargin, float adjustPadding) {
		margin = adjustMargin;
		padding = adjustPadding;
	}

	/**
	 * Default spec: size 40, margin 6, padding 6, all before scaling.
	 */
	public AxisSpec() {
		size = 40;
		margin = 6;
		padding = 6;
	}

	/**
	 * The byte argument is not stored; only stretch is set.
	 */
	public AxisSpec(byte flex) {
		stretch = true;
	}

	public AxisSpec(char minSize) {
	}

	public final float getSize() {
		return size * ScreenMetrics.scale;
	}

	public final void setSize(float minSize) {
		size = minSize;
	}

	public final float getMargin() {
		return margin * ScreenMetrics.scale;
	}

	public final void setMargin(float adjustMargin) {
		margin = adjustMargin;
	}

	public final float getPadding() {
		return padding * ScreenMetrics.scale;
	}

	public final void setPadding(float adjustPadding) {
		padding = adjustPadding;
	}

}
