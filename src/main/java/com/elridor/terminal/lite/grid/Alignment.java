/*
 * Placement directions read by the grid layout and cell transforms.
 */
package com.elridor.terminal.lite.grid;

public enum Alignment {
	TOP,
	BOTTOM,
	LEFT,
	RIGHT,
	CENTER;
}
