package com.elridor.terminal.board;

import java.io.Serializable;

/**
 * A robot or block that the board holds beside its tiles: it blocks cells, can move on its own
 * and is told of each round; also a Sensor.
 */
public interface MoveListener extends Sensor, Serializable {

	boolean isBlocked(int x, int y);

	/**
	 * Get the HelpType that describes this listener in the board help.
	 */
	HelpType getType();

	/**
	 * Called each round. Mover clears its moved flag here so it can be carried again.
	 */
	void update();

	boolean tryMove();

	boolean hasMoved();

}
