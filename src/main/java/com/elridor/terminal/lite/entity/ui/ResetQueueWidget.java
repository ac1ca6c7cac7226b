/*
 * Button that, while the game is choosing cards, returns every queued action to the player's level
 * deck and subtracts the returned actions from the used-actions statistic. It draws an enabled or
 * a disabled texture depending on whether the queue holds anything. load must run before draw,
 * since draw uses the two textured quads that load creates.
 */
package com.elridor.terminal.lite.entity.ui;

import android.content.Context;

import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.entity.QuadEntity;
import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.Widget;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Game;
import com.elridor.terminal.model.game.Player;
import com.elridor.terminal.model.game.Queue;
import com.elridor.terminal.model.game.statistic.GameStatistics;

import javax.microedition.khronos.opengles.GL10;

public class ResetQueueWidget extends Widget {
	private final Player player;
	private final Queue<Action> actionQueue;
	private final Game game;
	private QuadEntity enabledEntity;
	private QuadEntity disabledEntity;

	public ResetQueueWidget(final Composite pParent,
			final Queue<Action> pActionQueue, final Player pPlayer,
			final Game pGame) {
		super(pParent);
		player = pPlayer;
		actionQueue = pActionQueue;
		game = pGame;
	}

	@Override
	public void load(final Context context, final GL10 gl) {
		enabledEntity = new QuadEntity("reset_queue_enabled.png");
		enabledEntity.load(context, gl);
		disabledEntity = new QuadEntity("reset_queue_disabled.png");
		disabledEntity.load(context, gl);
	}

	@Override
	public void draw(final GL10 gl) {
		gl.glPushMatrix();
		adjustModelViewMatrix(gl);
		// Any queued element shows the enabled texture; an empty queue shows the disabled one.
		if (actionQueue.getNumberOfElements() > 0) {
			enabledEntity.draw(gl);
		} else {
			disabledEntity.draw(gl);
		}
		gl.glPopMatrix();
	}

	/**
	 * @param pOriginY
	 *            in GL coordinates relative to the surface center
	 * @param pOriginX
	 *            in GL coordinates relative to the surface center
	 */
	@Override
	public boolean onTouchEvent(final float pOriginX, final float pOriginY) {
		super.onTouchEvent(pOriginX, pOriginY);

		if (game.isChoosingCards()) {
			// The count is read once before popping, so the loop bound stays fixed while the queue
			// is emptied; e.g. 3 queued actions with 5 actions used leaves 2 used and pops 3
			// times.
			final int numberOfElments = actionQueue.getNumberOfElements();
			if (!actionQueue.isEmpty()) {
				SoundManager.getInstance().playSound("reset_queue.mp3");
			}
			
			GameStatistics gameStatistic = game.getGameStatistic();
			gameStatistic.setActionsUsed(gameStatistic.getActionsUsed() - numberOfElments);
			
			for (int i = 0; i < numberOfElments; i++) {
				player.getLevelDeck().addAction(actionQueue.pop());
			}
			return true;
		}
		// Outside card choosing, the touch is reported as not consumed and nothing changes.
		return false;
	}

	@Override
	public boolean onMoveEvent(float pOriginX, float pOriginY) {
		return true;
	}
}
