package com.elridor.terminal.lite.render;

import com.elridor.terminal.lite.view.TextFlipper;

import java.util.ArrayList;

/**
 * Shows the given lines on a TextFlipper one after another, starting again with the first line
 * after the last one and whenever new lines are set.
 */
public final class TextFlipperController implements Runnable {

	/** Time each line stays on screen, in milliseconds. */
	private static final long LINE_DELAY = 4000;

	private final TextFlipper flipper;
	private ArrayList messages;
	private int index;

	public TextFlipperController(final TextFlipper flipper) {
		this.flipper = flipper;
	}

	/**
	 * An empty list makes run throw on get(0); the list is kept as given, not copied.
	 */
	public void setMessages(final ArrayList messages) {
		this.messages = messages;
		index = 0;
		// Removes the pending post so two loops never run at once.
		flipper.removeCallbacks(this);
		run();
	}

	@Override
	public void run() {
		flipper.setDisplayedText((String) messages.get(index));
		index = (index + 1) % messages.size();
		// Posted on the view, so the lines stop once the flipper has left the window.
		flipper.postDelayed(this, LINE_DELAY);
	}
}
