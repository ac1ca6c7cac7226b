/*
 * Draws a moving coil as an animated MD2 model that slides between cell centres. The constructor
 * registers for cell changes and places the model at the coil's current cell. Each onCellChanged
 * starts a translation from the previous cell centre to the new one. drawOwn applies that
 * translation inside a pushed matrix, then renders the model with the time since its previous
 * frame. load must run before the first draw, because it creates the model instance and fetches
 * the texture.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import com.badlogic.gamedev.tools.md2.MD2Instance;
import com.badlogic.gamedev.tools.md2.MD2Mesh;
import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.board.CellListener;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.EditableCell;
import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.blocks.MovingCoil;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.animation.TranslationAnimation;
import com.elridor.terminal.lite.render.ModelCache;
import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;

public final class MovingCoilSprite extends DrawableGroup implements CellListener {

	private final MovingCoil source;
	private int texture;
	private TranslationAnimation movement;
	private MD2Instance coilAnimation;
	private long lastTime;

	public MovingCoilSprite(MovingCoil source) {
		this.source = source;
		source.addCellListener(this);
		movement = new TranslationAnimation(new DecelerateInterpolator());
		movement.setPosition(source.getX() + 0.5f, source.getY() + 0.5f);
	}

	@Override
	public void load(Context context, GL10 gl) {
		MD2Mesh coil = ModelCache.getInstance().loadModel(context, gl,
				R.raw.moving_coil);
		this.coilAnimation = new MD2Instance(coil, 0.2f);
		this.coilAnimation.setFrameRange(0, 0);
		texture = TextureManager.getInstance().getTextureId(context, gl,
				"moving_coil.jpg");
	}

	@Override
	public void onRotated(Direction direction, Rotation rotation) {
		// Not interested in turning
	}

	@Override
	public void onCellChanged(EditableCell cell, int prevX, int prevY) {
		// Example: a move from (2,3) to (3,3) animates from (2.5,3.5) to (3.5,3.5) over the move
		// delay.
		movement.animate(prevX + 0.5f, prevY + 0.5f, cell.getX() + 0.5f,
				cell.getY() + 0.5f, 0f, Delays.getMoveDelay());
	}

	@Override
	protected boolean drawOwn(GL10 gl) {
		gl.glPushMatrix();
		movement.draw(gl);
		gl.glDisable(GL10.GL_CULL_FACE);
		// Shifts the model down one unit in y after the movement transform.
		gl.glTranslatef(0f, -1f, 0f);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		final long now = System.nanoTime();
		// Nanoseconds to seconds, e.g. 16,000,000 ns gives 0.016.
		final float elapsed = (float) (now - lastTime) / 1000000000f;
		lastTime = now;
		coilAnimation.render((float) elapsed);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glPopMatrix();
		return true;
	}
}
