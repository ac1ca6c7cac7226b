/*
 * Renders a movable block as an MD2 model that slides between cell centres. Once the block has
 * sunk, a Pulse makes it shrink and drop. Cell-change callbacks start a decelerating move, and
 * tick callbacks hand the tick time to the pulse. load must run before drawOwn, because it creates
 * the model instance and resolves the texture. On each frame, the pulse picks either the sinking
 * transform or the normal move, and then the model is rendered.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import com.badlogic.gamedev.tools.md2.MD2Instance;
import com.badlogic.gamedev.tools.md2.MD2Mesh;
import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.actions.TickListener;
import com.elridor.terminal.board.CellListener;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.animation.TranslationAnimation;
import com.elridor.terminal.lite.render.ModelCache;
import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renders a movable block.
 */
public final class MovableBlock extends DrawableGroup implements TickListener,
		CellListener {
	private final com.elridor.terminal.blocks.MovableBlock entity;
	private MD2Instance sprite;
	private int textureId;
	private Pulse pulse;
	private TranslationAnimation positionInterpolator;

	/**
	 * Constructor.
	 * 
	 * @param block
	 *            the block with which this Block Object is associated with
	 */
	public MovableBlock(
			final com.elridor.terminal.blocks.MovableBlock block) {
		this.entity = block;
		float posX = entity.getX() + 0.5f;
		float posY = entity.getY() + 0.5f;
		// The block starts at rest on its cell centre, e.g. cell (2,3) gives (2.5,3.5).
		positionInterpolator = new TranslationAnimation(
				new DecelerateInterpolator());
		positionInterpolator.setPosition(posX, posY);
		// 0.77 is the scale the block shrinks to once it has sunk.
		pulse = new Pulse(block, 0.77f);
		block.addCellListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onTick(final long timeStamp) {
		// The tick time becomes the pulse's reference for when sinking was first seen.
		pulse.setStartTime(timeStamp);
	}

	/**
	 * @param context
	 *            the activity context
	 * @param gl
	 *            instance of the OpenGL interface class
	 */
	@Override
	public final void load(final Context context, final GL10 gl) {
		MD2Mesh b3DModel =
							ModelCache.getInstance().loadModel(context, gl,
									R.raw.moving_block);
		sprite = new MD2Instance(b3DModel, 0.2f);
		// A range of 0 to 0 keeps the model on its first frame.
		sprite.setFrameRange(0, 0);
		TextureManager textureManager = TextureManager.getInstance();
		textureId =
				textureManager.getTextureId(context, gl, "movable_block.jpg");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onRotated(final Direction oldDirection,
			final Rotation rotation) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onCellChanged(final EditableCell oldPosition,
			final int targetX, final int targetY) {
		// The new cell's centre is passed before the old one, and the slide lasts one move delay.
		positionInterpolator.animate(targetX + 0.5f, targetY + 0.5f,
				oldPosition.getX() + 0.5f, oldPosition.getY() + 0.5f, 0,
				Delays.getMoveDelay());
	}

	/**
	 * inherited.
	 * 
	 * @param gl
	 *            instance of the OpenGL interface class
	 * @return false so that the children are drawn as well
	 */
	@Override
	protected final boolean drawOwn(final GL10 gl) {
		gl.glPushMatrix();
		// Culling stays off while the model renders and is switched back on afterwards, so faces
		// of either winding are drawn.
		gl.glDisable(GL10.GL_CULL_FACE);
		pulse.drawPulsed(gl, positionInterpolator);
		// Shifts the model one unit along -y after it has been placed and scaled.
		gl.glTranslatef(0f, -1f, 0f);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		// Animate
		sprite.render(0f);
		// Restores opaque white, because the pulse may have darkened the colour with glColor4f.
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glPopMatrix();
		return false;
	}
}
