package com.elridor.terminal.model.game;

/**
 * This class contains all time constants which are important to make the game
 * not too fast/slow and comprehensible.
 * 
 */
public class TimeConst {

	/**
	 * The time between moving one field further.
	 */
	public static final long BOARD_MOVEMENT = 500;
	
	/**
	 * The time between moving the protagonist one field further.
	 */
	private static long protagonstMovement;

	/**
	 * The time between interacting with a local board element
	 */
	private static long localBoardElements;

	/**
	 * Sleeps for the time specified.
	 * 
	 * @param milliSeconds
	 *            The time to sleep.
	 */
	public static void sleep(final long milliSeconds) {
		// An interrupt ends the sleep early; the flag is restored so callers can still see it.
		try {
			Thread.sleep(milliSeconds);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Returns the time of the protagonist movement.
	 * 
	 * @return The time of the protagonist movement in milliseconds.
	 */
	public static long getProtagonistMovement() {
		return protagonstMovement;
	}

	/**
	 * Returns the time of the local board elements.
	 * 
	 * @return The time of the local board elements in milliseconds.
	 */
	public static long getLocalBoardElements() {
		return localBoardElements;
	}

	/**
	 * Sets the time of the protagonist movement.
	 * 
	 * @param speed
	 *            The time of the protagonist movement in seconds.
	 */
	public static void setProtagonstMovement(final float speed) {
		// Seconds are converted to milliseconds and truncated, so 0.25 gives 250 and anything
		// under 0.001 gives 0.
		TimeConst.protagonstMovement = (long) (1000 * speed);
	}

	/**
	 * Sets the time of the local board elements.
	 * 
	 * @param beforeElem
	 *            The time of the local board elements in seconds.
	 */
	public static void setLocalBoardElements(final float beforeElem) {
		// Same conversion: 1.5 seconds becomes 1500 milliseconds.
		TimeConst.localBoardElements = (long) (1000 * beforeElem);
	}

}
