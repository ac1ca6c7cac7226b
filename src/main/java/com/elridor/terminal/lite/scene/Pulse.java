package com.elridor.terminal.lite.scene;

import android.view.animation.AccelerateInterpolator;

import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.engine.tile.Switchable;
import com.elridor.terminal.lite.animation.TranslationAnimation;
import com.elridor.terminal.lite.animation.ValueAnimation;

import javax.microedition.khronos.opengles.GL10;

/**
 * Animates the Switchable entity sinking and shrinking once it has become
 * active.
 */
public final class Pulse {
	private final Switchable entity;
	private final ValueAnimation scaleInterpolator;
	private final TranslationAnimation positionInterpolator;
	private final float targetScale;
	private boolean started;
	private boolean wasActive;
	/**
	 * The time when the tile was activated.
	 */
	private long activeSince;
	/**
	 * The current clock time.
	 */
	private long startTime;

	/**
	 * Creates the new instance.
	 * 
	 * @param entity
	 *            the switchable tile
	 * @param scale
	 *            the scale the animation ends at
	 */
	public Pulse(
			final Switchable entity,
			final float scale) {
		this.entity = entity;
		this.targetScale = scale;
		this.positionInterpolator = new TranslationAnimation(
				new AccelerateInterpolator());
		// The scale animation begins at 0 until drawPulsed starts it from 1 to the target scale.
		this.scaleInterpolator = new ValueAnimation(
				new AccelerateInterpolator(), (byte) 0);
	}

	/**
	 * Sets the current world time.
	 * 
	 * @param currentTime
	 *            the time the newest clock tick is heard
	 */
	public final void setStartTime(final long currentTime) {
		startTime = currentTime;
	}

	/**
	 * Draws the entity sinking and shrinking once it has been active for a
	 * move delay. Otherwise {@code normalInterpolator} is drawn.
	 * 
	 * @param gl
	 *            the openGL renderer
	 * @param normalInterpolator
	 *            the interpolator which supports move animations
	 */
	public final void drawPulsed(final GL10 gl,
			final TranslationAnimation normalInterpolator) {
		// The activation time is taken from the last tick, not the wall clock, so the delay counts
		// from the tick when the lock began.
		if (!wasActive && entity.isSunken()) {
			wasActive = entity.isSunken();
			activeSince = startTime;
		}
		long currentTime = System.currentTimeMillis();
		// Once started the sink always continues, even if the entity stops being locked; started
		// is never reset.
		if ((entity.isSunken() && (currentTime >= activeSince
				+ Delays.getMoveDelay())) || started) {
			if (!started) {
				// Start and end are the same tile; only the -0.6 depth changes, so the entity
				// sinks in place.
				positionInterpolator.animate(entity.getX() + 0.5f, entity.getY()
						+ 0.5f, entity.getX() + 0.5f, entity.getY() + 0.5f,
						-0.6f, Delays.getMoveDelay());
				scaleInterpolator.animate(1f, targetScale,
						Delays.getMoveDelay());
				started = true;
			}
			positionInterpolator.draw(gl);
			scaleInterpolator.update();
			gl.glScalef(scaleInterpolator.getValue(),
					scaleInterpolator.getValue(), scaleInterpolator.getValue());
			// The colour follows the scale, so the entity darkens as it shrinks; callers must
			// reset the colour afterwards.
			gl.glColor4f(scaleInterpolator.getValue(),
					scaleInterpolator.getValue(), scaleInterpolator.getValue(),
					1f);
		} else {
			normalInterpolator.draw(gl);
		}
	}
}
