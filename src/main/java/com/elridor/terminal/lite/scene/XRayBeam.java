package com.elridor.terminal.lite.scene;

import com.elridor.terminal.board.Sensor;
import com.elridor.terminal.blocks.Shuttle;
import com.elridor.terminal.lite.SoundManager;

import javax.microedition.khronos.opengles.GL10;

/**
 * X-ray beam sprite.
 */
public final class XRayBeam extends AnimatedSprite {
	private final Shuttle beam;
	private int soundId;
	private boolean playing;

	/**
	 * Constructor.
	 * 
	 * @param beam
	 *            the beam
	 */
	public XRayBeam(final Shuttle beam) {
		super(beam, "x_ray_beam.png");
		this.beam = beam;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onDamage(final int damage, final Sensor sensor) {
		// Any damage stops a running laser sound, and drawOwn may start it again on the next
		// engaged frame.
		super.onDamage(damage, sensor);
		if (playing) {
			SoundManager soundManager = SoundManager.getInstance();
			soundManager.stopSound(soundId);
			playing = false;
		}
	}

	@Override
	protected final boolean drawOwn(final GL10 gl) {
		// The sound starts only once per engaged stretch and stops when disengaged; playing tracks
		// which sound id is live.
		if (beam.isEngaged()) {
			super.drawOwn(gl);
			if (!playing) {
				SoundManager soundManager = SoundManager.getInstance();
				soundId = soundManager.playSound("laser.mp3");
				playing = true;
			}
		} else {
			if (playing) {
				SoundManager soundManager = SoundManager.getInstance();
				soundManager.stopSound(soundId);
				playing = false;
			}
		}
		return false;
	}
}
