package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.elridor.terminal.engine.tile.TrapTile;

import javax.microedition.khronos.opengles.GL10;

/**
 * A trap that deals damage to the robot.
 */
public final class Trap extends DrawableGroup {
	/**
	 * The trap where the sprite is associated to.
	 */
	private final TrapTile entity;

	/**
	 * The sprite of the trap when it is not armed.
	 */
	private final Sprite trapOffSprite;

	/**
	 * The sprite of the trap when it is armed.
	 */
	private final SingleDamageEffect trapOnSprite;

	/**
	 * Creates a new trap with the sprites.
	 * 
	 * @param trap
	 *            the trap
	 */
	public Trap(final TrapTile trap) {
		this.trapOffSprite = new Sprite("trap_off.png");
		this.trapOnSprite = new SingleDamageEffect(trap);
		this.entity = trap;
	}

	/**
	 * inherited.
	 * 
	 * @param context
	 *            the activity context
	 * @param gl
	 *            instance of the OpenGL interface class
	 */
	@Override
	public final void load(final Context context, final GL10 gl) {
		// Both sprites load at once, so the trap can switch between them without a later load.
		trapOffSprite.load(context, gl);
		trapOnSprite.load(context, gl);
	}

	@Override
	protected final boolean drawOwn(final GL10 gl) {
		// The armed state is read every frame, so the look follows the tile with no listener.
		if (entity.isArmed()) {
			// The armed sprite draws without this translation, so it must place itself.
			trapOnSprite.drawOwn(gl);
		} else {
			gl.glPushMatrix();
			gl.glTranslatef(entity.getColumn() + 0.5f, entity.getRow() + 0.5f,
					0.01f);
			// The unarmed sprite is centred on the tile and lifted 0.01 above the floor.
			trapOffSprite.drawOwn(gl);
			gl.glPopMatrix();
		}
		return false;
	}
}
