/*
 * Holds per-column sizing that Composite reads when it distributes width. The width hint sets the
 * column's minimum width. The left and right margins are taken off each cell's available width.
 * The occupyWidth flag lets the column claim a share of any width left over.
 */
package com.elridor.terminal.lite.entity.ui.layout;

import com.elridor.terminal.lite.view.ScreenMetrics;

/**
 * Column settings for a GridLayout; sizes are stored unscaled and every getter multiplies by
 * ScreenMetrics.scale, so setters take density-independent values.
 */
public class ColData {

	private float widthHint;
	private float leftMargin;
	private float rightMargin;
	/**
	 * Composite reads this directly. When it is true and width remains after hints and content,
	 * the column is widened to an even share of the remainder.
	 */
	public boolean occupyWidth;

	public ColData() {
		super();
	}

	public ColData(float leftMargin, float rightMargin) {
		super();
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
	}

	public ColData(boolean occupyWidth) {
		super();
		this.occupyWidth = occupyWidth;
	}

	public ColData(float widthHint) {
		super();
		this.widthHint = widthHint;
	}

	public ColData(float widthHint, float leftMargin, float rightMargin) {
		super();
		this.widthHint = widthHint;
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
	}

	public float getWidthHint() {
		return widthHint * ScreenMetrics.scale;
	}

	public void setWidthHint(float widthHint) {
		this.widthHint = widthHint;
	}

	public float getLeftMargin() {
		return leftMargin * ScreenMetrics.scale;
	}

	public void setLeftMargin(float leftMargin) {
		this.leftMargin = leftMargin;
	}

	public void setRightMargin(float rightMargin) {
		this.rightMargin = rightMargin;
	}

	public float getRightMargin() {
		return rightMargin * ScreenMetrics.scale;
	}
}
