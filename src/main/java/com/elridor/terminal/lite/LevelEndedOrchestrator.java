/*
 * Reacts to game state changes by playing the protagonist's end-of-level animation and sound, then
 * hands the same state change to LevelEndedProcessor after a delay. On reaching the finish it
 * saves the level result first, then plays a randomly chosen cheer animation with a half turn. On
 * death or when the rounds run out it plays a random death animation, holds the last frame and
 * switches to the death texture. Both cases schedule a timer task that forwards the change on the
 * UI thread once the animation length plus a fixed offset has passed. Every other state is
 * forwarded at once.
 */
package com.elridor.terminal.lite;

import android.app.Activity;

import com.elridor.terminal.lite.entity.ProtagonistEntity;
import com.elridor.terminal.lite.util.FrameRange;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.GameStateListener;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class LevelEndedOrchestrator implements GameStateListener {

	private final Activity activity;

	private final ProtagonistEntity protEntity;

	private final LevelEndedProcessor levelEndedProcessor;

	/**
	 * Semi-hardcoded wait time in ms which is used to bridge prot animation and
	 * showing the result dialog. This time is extended with prot's md2
	 * animation duration.
	 */
	private static final int FINISHING_TIME_OFFSET = 1500;

	private final Random animRandom;

	private final Timer timer;

	private ProcessResultTimerTask resultTimerTask;

	public LevelEndedOrchestrator(Activity activity, ProtagonistEntity protEntity, LevelEndedProcessor levelEndedProcessor) {
		this.activity = activity;
		this.protEntity = protEntity;
		this.levelEndedProcessor = levelEndedProcessor;
		this.animRandom = new Random();
		this.timer = new Timer();
	}

	@Override
	public void stateChanged(GameState oldState, GameState newState) {
		if (GameState.PROT_ON_FINISH.equals(newState)) {
			// Frame timing worked through: factor 0.75 gives timeFactor 1.5, so each frame lasts
			// 1.5 / 24 = 0.0625 s, and the rotation below takes 500 * 1.5 = 750 ms.
			float factor = Float.parseFloat("0.75");
			float timeFactor = factor * 2.0f;
			float frameDurationInSec = timeFactor / 24.0f;

			protEntity.setMD2FrameDuration(frameDurationInSec);
			// Must run before the dialog is scheduled, because the solved dialog reads the result
			// and the record flag that this call fills in.
			levelEndedProcessor.persistCampaignProgress();
			FrameRange framerange = ProtagonistEntity.CHEERS[animRandom.nextInt(ProtagonistEntity.CHEERS.length)];
			protEntity.playMD2Animation(framerange);
			protEntity.playRotationAnimation(-180f, (long) (500 * timeFactor));
			// For example, a 20-frame range lasts 20 * 0.0625 = 1.25 s, so the dialog task fires
			// after 1250 + 1500 = 2750 ms.
			scheduleResultDialog(oldState, newState, framerange.getNumberOfFrames() * frameDurationInSec);
			SoundManager.getInstance().playSound("cheer.mp3");
		} else if (GameState.PROT_DEAD.equals(newState) || GameState.ROUNDS_ELAPSED.equals(newState)) {
			float factor = Float.parseFloat("0.75");
			float timeFactor = factor * 2.0f;
			float frameDurationInSec = timeFactor / 24.0f;

			protEntity.setMD2FrameDuration(frameDurationInSec);
			FrameRange framerange = ProtagonistEntity.DEATHS[animRandom.nextInt(ProtagonistEntity.DEATHS.length)];
			// Passes the range's last frame as both pose arguments, so the protagonist rests on
			// the final death frame.
			protEntity.setDefaultPose(framerange.getEnd(), framerange.getEnd());
			protEntity.playMD2Animation(framerange);
			protEntity.setDeathTexture();
			scheduleResultDialog(oldState, newState, framerange.getNumberOfFrames() * frameDurationInSec);
			SoundManager.getInstance().playSound("death.mp3");
		} else {
			// The processor acts only on the three end states, so any other state forwarded here
			// is ignored there.
			levelEndedProcessor.stateChanged(oldState, newState);
		}
	}

	private void scheduleResultDialog(GameState oldState, GameState newState, float timeOffset) {
		resultTimerTask = new ProcessResultTimerTask(oldState, newState);
		// One-shot delay in milliseconds; each call replaces the stored task reference, so only
		// the newest task can later be interrupted.
		timer.schedule(resultTimerTask, (long) (1000 * timeOffset + FINISHING_TIME_OFFSET));
	}

	/**
	 * Does not cancel the Timer itself; a pending task still runs but skips forwarding the state
	 * change.
	 */
	public void interrupTimer() {
		if (resultTimerTask != null) {
			resultTimerTask.interruptTimer();
		}
	}

	class ProcessResultTimerTask extends TimerTask {

		private final GameState oldState;
		private final GameState newState;

		/**
		 * Checked on the UI thread just before forwarding, so setting it suppresses the dialog.
		 */
		private boolean timerIterrupted;

		public ProcessResultTimerTask(GameState oldState, GameState newState) {
			this.oldState = oldState;
			this.newState = newState;
			timerIterrupted = false;
		}

		@Override
		public void run() {
			// The Timer runs tasks on its own background thread, while the dialogs must be shown
			// on the UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Also skips forwarding when the activity is already closing.
					if (!timerIterrupted && !activity.isFinishing()) {
						levelEndedProcessor.stateChanged(oldState, newState);
					}
				}
			});
		}

		public void interruptTimer() {
			timerIterrupted = true;
		}

	}
}
