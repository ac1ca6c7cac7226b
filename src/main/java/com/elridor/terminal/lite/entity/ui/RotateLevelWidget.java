/*
 * Button that, only while the game is choosing cards, plays a sound and turns the camera one step
 * clockwise; at other times the touch is reported as not consumed.
 */
package com.elridor.terminal.lite.entity.ui;

import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.Widget;
import com.elridor.terminal.lite.view.Camera;
import com.elridor.terminal.model.game.Game;

public class RotateLevelWidget extends Widget {
	private final Camera camera;
	private final Game game;

	public RotateLevelWidget(final Composite pParent, final Camera pCamera,
			final Game pGame) {
		super(pParent, "rotate_level.png");
		camera = pCamera;
		game = pGame;
	}

	/**
	 * @param pX
	 *            in GL coordinates relative to the surface center
	 * @param pY
	 *            in GL coordinates relative to the surface center
	 */
	@Override
	public boolean onTouchEvent(final float pX, final float pY) {
		// The base handler runs first, whatever the game state.
		super.onTouchEvent(pX, pY);

		boolean consumed = false;
		if (game.isChoosingCards()) {
			SoundManager.getInstance().playSound("rotate_level.mp3");
			camera.turnCW();
			consumed = true;
		}
		return consumed;
	}

	/**
	 * Move events over this widget are always reported as consumed.
	 */
	@Override
	public boolean onMoveEvent(float pX, float pY) {
		return true;
	}
}
