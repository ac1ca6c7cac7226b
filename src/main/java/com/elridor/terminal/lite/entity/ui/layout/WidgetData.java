/*
 * Per-widget layout and rendering settings read by Widget and Composite. They cover size hints in
 * unscaled units multiplied by ScreenMetrics.scale, width and height ratios, texture and widget
 * alignment, confinement, and rotation.
 */
package com.elridor.terminal.lite.entity.ui.layout;

import com.elridor.terminal.lite.view.ScreenMetrics;
import com.elridor.terminal.model.board.Rotation;

public class WidgetData {

	public enum Alignment {
		TOP, BOTTOM, LEFT, RIGHT, CENTER;
	}

	private float widthRatio;
	private float heightRatio;
	private int widthHint;
	private int heightHint;
	public Alignment texAlign;
	public boolean confined;
	public Alignment widgetVerticalAlign;
	public Alignment widgetHorizontalAlign;
	public Rotation rotation;

	public float getHeightRatio() {
		// A quarter turn swaps the axes, so for CW and CCW the height ratio getter returns the
		// stored width ratio, and the width ratio getter does the reverse.
		if (Rotation.CCW.equals(rotation) || Rotation.CW.equals(rotation)) {
			return widthRatio;
		}
		return heightRatio;
	}

	public void setHeightRatio(float heightRatio) {
		this.heightRatio = heightRatio;
	}

	public float getWidthRatio() {
		if (Rotation.CCW.equals(rotation) || Rotation.CW.equals(rotation)) {
			return heightRatio;
		}
		return widthRatio;
	}

	public void setWidthRatio(float widthRatio) {
		this.widthRatio = widthRatio;
	}

	public float getHeightHint() {
		return heightHint * ScreenMetrics.scale;
	}

	public void setHeightHint(int heightHint) {
		this.heightHint = heightHint;
	}

	public float getWidthHint() {
		return widthHint * ScreenMetrics.scale;
	}

	public void setWidthHint(int widthHint) {
		this.widthHint = widthHint;
	}
}
