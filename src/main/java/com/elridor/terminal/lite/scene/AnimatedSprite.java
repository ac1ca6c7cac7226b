/*
 * Draws a textured quad for a shuttle, stretched and rotated into a beam that runs from the
 * shuttle's origin toward its stop point. When its source is the shuttle, onDamage stores the
 * beam's centre, length and angle in fields. drawOwn turns those fields into a translate, a rotate
 * and a y-scale, and takes the quad's alpha from the fader. Subclasses override resetOverlay to
 * change blending.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;

import com.elridor.terminal.actions.StepListener;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.Sensor;
import com.elridor.terminal.blocks.Shuttle;
import com.elridor.terminal.lite.animation.ValueAnimation;

import javax.microedition.khronos.opengles.GL10;

class AnimatedSprite extends DrawableGroup implements StepListener {

	private final Shuttle tile;
	private final Sprite sprite;
	private float posX;
	private float posY;
	private float angle;
	/**
	 * Beam length, used as the y scale; it stays 0 until the first matching onDamage.
	 */
	private float scale;
	private boolean hasOverlay;
	private final ValueAnimation fader;

	public AnimatedSprite(Shuttle tile, String texturePath) {
		this.tile = tile;
		this.sprite = new Sprite(texturePath);
		this.fader = new ValueAnimation(new AccelerateInterpolator(1.5f));
		this.fader.animate(0.8f, 1f, 100);
	}

	@Override
	public void onDamage(int damage, Sensor source) {
		if (source.equals(tile)) {
			float stopX = tile.findStopX();
			float stopY = tile.findStopY();

			posX = tile.getOriginX() + 0f;
			posY = tile.getOriginY() + 0f;

			// Length from the origin to the stop point, plus half a cell
			scale = Math.max((Math.max(stopX, posX) - Math.min(stopX, posX)),
					(Math.max(stopY, posY) - Math.min(stopY, posY))) + 0.5f;
			// Example: origin (2,3) and stop (2,7) give scale 4 + 0.5 = 4.5, and facing NORTH
			// gives posY 3 + 2.25 = 5.25.
			final float translateDistance = scale / 2f;

			Direction currentDirection = tile.currentDirection();
			// Without a direction the beam stays at the origin and keeps its previous angle.
			if (currentDirection != null) {
				switch (currentDirection) {
				case NORTH:
					posY += translateDistance;
					break;
				case WEST:
					posX -= translateDistance;
					break;
				case EAST:
					posX += translateDistance;
					break;
				case SOUTH:
					posY -= translateDistance;
					break;
				}

				// Apply rotation based on the current direction
				angle = currentDirection.getDegrees();
			}
		}
	}

	@Override
	public void load(Context context, GL10 gl) {
		sprite.load(context, gl);
	}

	@Override
	protected boolean drawOwn(GL10 gl) {
		gl.glPushMatrix();
		// Set before resetOverlay so that an override which leaves the flag alone, like
		// LightningSprite's, gets BlendState.apply after drawing; the base version clears it.
		hasOverlay = true;
		resetOverlay(gl);

		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_REPEAT);

		gl.glTranslatef(posX + 0.5f, posY + 0.5f, 0.5f);
		gl.glRotatef(angle, 0f, 0f, -1f);
		gl.glScalef(1f, scale, 1f);

		fader.update();
		gl.glColor4f(1f, 1f, 1f, fader.getValue());
		sprite.drawOwn(gl);
		gl.glColor4f(1f, 1f, 1f, 1f);

		if (hasOverlay) {
			BlendState.apply(gl);
		}

		gl.glPopMatrix();
		return false;
	}

	public void resetOverlay(GL10 gl) {
		hasOverlay = false;
	}
}
