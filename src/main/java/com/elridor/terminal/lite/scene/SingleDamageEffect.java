/*
 * Draws a damage-once tile as an MD2 model fixed at the tile's cell. load fetches the cached model
 * and its texture and creates the instance. drawOwn renders the model each frame with the seconds
 * elapsed since the previous frame, so load has to run before any draw.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.badlogic.gamedev.tools.md2.MD2Instance;
import com.badlogic.gamedev.tools.md2.MD2Mesh;
import com.elridor.terminal.engine.tile.Tile;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.render.ModelCache;
import com.elridor.terminal.lite.texture.TextureManager;

import javax.microedition.khronos.opengles.GL10;

public final class SingleDamageEffect extends DrawableGroup {

	private final Tile damage;
	private int texture;
	private MD2Instance coilAnimation;
	private long lastTime;

	public SingleDamageEffect(Tile damage) {
		this.damage = damage;
	}

	@Override
	public void load(Context context, GL10 gl) {
		MD2Mesh coil = ModelCache.getInstance().loadModel(context, gl,
				R.raw.single_damage);
		this.coilAnimation = new MD2Instance(coil, 0.2f);
		this.coilAnimation.setFrameRange(0, 0);
		texture = TextureManager.getInstance().getTextureId(context, gl,
				"single_damage.png");
	}

	@Override
	protected boolean drawOwn(GL10 gl) {
		gl.glPushMatrix();
		gl.glDisable(GL10.GL_CULL_FACE);
		// Uses the column unshifted and the row minus one, unlike the cell-centred sprites that
		// add 0.5.
		gl.glTranslatef(damage.getColumn(), damage.getRow() - 1f, 0.01f);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		final long now = System.nanoTime();
		final float elapsed = (float) (now - lastTime) / 1000000000f;
		lastTime = now;
		coilAnimation.render(elapsed);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glPopMatrix();
		return true;
	}
}
