package com.elridor.terminal.lite.scene;

import com.elridor.terminal.engine.tile.ClockListener;
import com.elridor.terminal.lite.SoundManager;

/**
 * Listener that plays sound when the switch is pressed.
 */
final class SwitchListener implements ClockListener {
	private ConveyorSwitch conveyorSwitch;

	/**
	 * Constructor.
	 * 
	 * @param conveyorSwitch
	 *            the switch to listen to
	 */
	SwitchListener(final ConveyorSwitch conveyorSwitch) {
		this.conveyorSwitch = conveyorSwitch;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onTick(final long timeStamp) {
		SoundManager soundManager = SoundManager.getInstance();
		// The delay is the time until the tick, so a tick stamped in the future plays later; a
		// past stamp gives a negative delay.
		soundManager.playSoundDelayed("switch.mp3", timeStamp
				- System.currentTimeMillis());
	}
}
