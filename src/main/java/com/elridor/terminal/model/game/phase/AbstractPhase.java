package com.elridor.terminal.model.game.phase;

import com.elridor.terminal.model.game.Phase;
import com.elridor.terminal.model.game.TimeConst;

/**
 * This class is the abstract parent object for all phases.
 * 
 */
public abstract class AbstractPhase implements Phase {

	private long delay;

	public AbstractPhase(final long delay) {
		this.delay = delay;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sleep() {
		// A delay of zero or less skips sleeping entirely.
		if (delay > 0) {
			TimeConst.sleep(delay);
		}
	}

	/**
	 * Sets the delay of the phase.
	 * 
	 * @param delay
	 *            The delay in milliseconds which specifies the time between two
	 *            phases.
	 */
	protected void setDelay(final long delay) {
		this.delay = delay;
	}

}
