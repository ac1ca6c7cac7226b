/*
 * Per-column sizing hints (minimum, maximum, preferred) stored unscaled and returned multiplied by
 * ScreenMetrics.scale, plus a flexible flag. GridGroup seeds column sizes from the minimum, gives
 * leftover width to flexible entries, and narrows cells by max plus pref.
 */
package com.elridor.terminal.lite.grid;

import com.elridor.terminal.lite.view.ScreenMetrics;

public final class AxisWeight {

	private float minSize;
	private float maxSize;
	private float prefSize;
	public boolean flexible;

	public AxisWeight(float min, float max, float pref) {
		minSize = min;
		maxSize = max;
		prefSize = pref;
	}

	public AxisWeight(float max, float pref) {
		maxSize = max;
		prefSize = pref;
	}

	public AxisWeight(float min) {
		this.minSize = min;
	}

	/**
	 * Only the no-argument form marks an entry flexible; its sizes stay zero.
	 */
	public AxisWeight() {
		flexible = true;
	}

	public final float getMinSize() {
		return minSize * ScreenMetrics.scale;
	}

	public final void setMinSize(float min) {
		minSize = min;
	}

	public final float getMaxSize() {
		return maxSize * ScreenMetrics.scale;
	}

	public final void setMaxSize(float max) {
		maxSize = max;
	}

	public final float getPrefSize() {
		return prefSize * ScreenMetrics.scale;
	}

	public final void setPrefSize(float pref) {
		prefSize = pref;
	}

}
