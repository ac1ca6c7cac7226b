/*
 * Draws the shuttle's lightning beam only while the shuttle is engaged. It starts the laser sound
 * on the first engaged frame and stops it on disengagement or damage. The beam is blended with
 * GL_ONE and GL_ONE_MINUS_SRC_COLOR.
 */
package com.elridor.terminal.lite.scene;

import com.elridor.terminal.board.Sensor;
import com.elridor.terminal.blocks.Shuttle;
import com.elridor.terminal.lite.SoundManager;

import javax.microedition.khronos.opengles.GL10;

public final class LightningSprite extends AnimatedSprite {

	private final Shuttle lightning;
	private boolean soundPlaying;
	/**
	 * Id returned by playSound, needed to stop that same sound.
	 */
	private int soundId;

	public LightningSprite(Shuttle lightning) {
		super(lightning, "lightning.jpg");
		this.lightning = lightning;
	}

	@Override
	public void onDamage(int damage, Sensor source) {
		// Each damage stops any sound still playing, so the next engaged frame starts the sound
		// again.
		super.onDamage(damage, source);
		if (soundPlaying) {
			SoundManager.getInstance().stopSound(soundId);
			soundPlaying = false;
		}
	}

	@Override
	protected boolean drawOwn(GL10 gl) {
		if (lightning.isEngaged()) {
			super.drawOwn(gl);
			if (!soundPlaying) {
				soundId = SoundManager.getInstance().playSound("laser.mp3");
				soundPlaying = true;
			}
		} else {
			if (soundPlaying) {
				SoundManager.getInstance().stopSound(soundId);
				soundPlaying = false;
			}
		}
		return false;
	}

	@Override
	public void resetOverlay(GL10 gl) {
		// Leaves the overlay flag true, so AnimatedSprite.drawOwn also calls BlendState.apply
		// after drawing.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_COLOR);
	}
}
