package com.elridor.terminal.board;

import java.io.Serializable;

/**
 * A serializable board that also acts as a Sensor.
 */
public interface Board2 extends Sensor, Serializable {

	boolean isBlocked(int x, int y);

	/**
	 * Get the HelpType that describes the boards layout.
	 */
	HelpType getLayout();

	void update();

	boolean isSolved();

	boolean isFailed();

}
