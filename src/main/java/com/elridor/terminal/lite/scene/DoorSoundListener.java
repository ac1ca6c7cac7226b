/*
 * Plays the door sound on each tick, delayed by the time left until the tick's timestamp; a tick
 * 200 ms ahead plays 200 ms later.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.engine.tile.TickListener;
import com.elridor.terminal.lite.SoundManager;

final class DoorSoundListener implements TickListener {

	private DoorSwitch level;

	DoorSoundListener(DoorSwitch level) {
		this.level = level;
	}

	@Override
	public void onTick(long when) {
		SoundManager.getInstance().playSoundDelayed("door.mp3",
				when - System.currentTimeMillis());
	}

}
