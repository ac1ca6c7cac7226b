/*
 * Holds per-row sizing that Composite applies when it distributes height. The height hint fixes
 * the height of an otherwise unsized row. The top and bottom margins are taken off each cell's
 * available height. The occupyHeight flag lets the row take part of any leftover height.
 */
package com.elridor.terminal.lite.entity.ui.layout;

import com.elridor.terminal.lite.view.ScreenMetrics;

/**
 * Row settings for a GridLayout; sizes are stored unscaled and every getter multiplies by
 * ScreenMetrics.scale.
 */
public class RowData {

	private float heightHint;
	private float topMargin;
	private float bottomMargin;
	/**
	 * Composite reads this directly and lets rows with this flag absorb leftover height before
	 * unsized rows do.
	 */
	public boolean occupyHeight;

	public RowData(boolean occupyHeight) {
		super();
		this.occupyHeight = occupyHeight;
	}

	public RowData() {
		super();
	}

	public RowData(float heightHint) {
		super();
		this.heightHint = heightHint;
	}

	public RowData(float topMargin, float bottomMargin) {
		super();
		this.topMargin = topMargin;
		this.bottomMargin = bottomMargin;
	}

	public RowData(float heightHint, float topMargin, float bottomMargin) {
		super();
		this.heightHint = heightHint;
		this.topMargin = topMargin;
		this.bottomMargin = bottomMargin;
	}

	public float getHeightHint() {
		return heightHint * ScreenMetrics.scale;
	}

	public void setHeightHint(float heightHint) {
		this.heightHint = heightHint;
	}

	public float getTopMargin() {
		return topMargin * ScreenMetrics.scale;
	}

	public void setTopMargin(float topMargin) {
		this.topMargin = topMargin;
	}

	public float getBottomMargin() {
		return bottomMargin * ScreenMetrics.scale;
	}

	public void setBottomMargin(float bottomMargin) {
		this.bottomMargin = bottomMargin;
	}
}
