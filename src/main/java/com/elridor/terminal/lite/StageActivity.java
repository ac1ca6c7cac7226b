/*
 * Hosts one level. It reads the LevelSelection from the launching intent and builds a GameEngine
 * around an 8-slot BoundedQueue shared with TurnController and the Hud. It assembles a scene of
 * protagonist, level sprites and HUD for StageSurfaceView, and registers listeners for game
 * events, turn control and state saving. onPause captures the phase and sets PAUSED; onResume
 * reopens the DAOs and restores that state. If the selection cannot be read, onCreate returns
 * early with game null, and both lifecycle methods then skip their work. The menu offers restart,
 * game speed, gameplay info and board help, and the D-pad rotates or zooms the camera.
 */
package com.elridor.terminal.lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.elridor.terminal.actions.BoundedQueue;
import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.TurnController;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.engine.TerminalException;
import com.elridor.terminal.lite.achievement.AchievementPopup;
import com.elridor.terminal.lite.achievement.AchievementRegistry;
import com.elridor.terminal.lite.achievement.OpenFeintDisabledListener;
import com.elridor.terminal.lite.db.AchievementDao;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.dialogs.BoardHelpBuilder;
import com.elridor.terminal.lite.dialogs.BoardHelpDialog;
import com.elridor.terminal.lite.dialogs.GameplayDialog;
import com.elridor.terminal.lite.render.DialogHelper;
import com.elridor.terminal.lite.scene.BlankSprite;
import com.elridor.terminal.lite.scene.LevelSprites;
import com.elridor.terminal.lite.scene.Protagonist;
import com.elridor.terminal.lite.game.ui.Hud;
import com.elridor.terminal.lite.view.CameraController;
import com.elridor.terminal.lite.view.StageSurfaceView;

/**
 * The central place for displaying and exchange game data.
 */
public class StageActivity extends TerminalActivity {
	/**
	 * Applies the game speed preference to the turn and move delays.
	 */
	public static void applyGameSpeed(Context context) {
		// The stored string defaults to "0.75" and is parsed as a float, which throws
		// NumberFormatException for a non-numeric value; the same factor sets both delays.
		final float gameSpeedDouble = Float.parseFloat(PreferenceManager
				.getDefaultSharedPreferences(context).getString("game_speed",
						"0.75"));
		Delays.setTurnDelay(gameSpeedDouble);
		Delays.setMoveDelay(gameSpeedDouble);
	}

	private void showGameSpeedDialog() {
		// Declared outside the loop so its final value is used below: the index of the stored
		// value, or values.length if none matches. For example, values {"0.5", "0.75", "1"} with
		// "0.75" stored gives 1.
		int i;
		final SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(this);
		final String currentValue = pref.getString("game_speed", "0.75");
		final String[] values = getResources().getStringArray(
				R.array.settings_game_speed_values);
		final String[] entries = getResources().getStringArray(
				R.array.settings_game_speed_entries);

		// find the index of the current value
		for (i = 0; i < values.length && !currentValue.equals(values[i]); i++) {
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.settings_game_speed_dialogTitle);
		// values and entries must be parallel arrays in the same order, since the checked index
		// and the listener rely on matching positions.
		builder.setSingleChoiceItems(entries, i,
				new GameSpeedListener(this, pref, values, entries));

		builder.show();

	}

	public final boolean isPaused() {
		return paused;
	}

	public final LevelSelection getLevelSelection() {
		return levelSelection;
	}

	/**
	 * Package-private so other classes in the package can read it directly as well as through
	 * getLevelSelection.
	 */
	LevelSelection levelSelection;
	private GameEngine game;
	private StageSurfaceView surfaceView;
	private TurnController turnController;
	private GameEventHandler gameEventHandler;
	private GameStateSaver gameStateSaver;
	private LevelDao levelDao;
	private AchievementDao achievementDao;
	/** The popup used for achievements. */
	private AchievementPopup achievementPopup;
	private DialogHelper dialogHelper;
	/**
	 * Set false only by onCreate on a fresh start; onPause sets it true and onResume leaves it
	 * unchanged.
	 */
	private boolean paused;
	private Protagonist protagonist;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.openfeint.api.e.a(new OpenFeintDisabledListener());

		achievementPopup = new AchievementPopup(this,
				new Handler());
		levelDao = new LevelDao(this);
		achievementDao = new AchievementDao(this);
		dialogHelper = new DialogHelper(this);

		AchievementRegistry
				.getInstance().setDatabase(achievementDao);
		AchievementRegistry
				.getInstance().setPopup(achievementPopup);

		try {
			levelSelection = LevelSelection.fromIntent(this, dialogHelper);
		} catch (TerminalException e) {
			// The error dialog is posted; the setup ends here so it can show.
			return;
		}
		// A missing or empty bundle means a fresh start; a restored instance starts paused.
		if (savedInstanceState == null || savedInstanceState.isEmpty()) {
			paused = false;
		} else {
			paused = true;
		}

		// The capacity of 8 bounds the actions queued between the Hud, TurnController and the
		// engine, all of which share this one queue.
		BoundedQueue actionQueue = new BoundedQueue(8);

		// The board is reset before the engine is built, so the engine starts from the level's
		// initial board.
		levelSelection.getLevel().resetBoard();
		game = new GameEngine(levelSelection.getLevel(),
				actionQueue);
		// The delays are set before init runs.
		applyGameSpeed(this);
		game.init();
		turnController = new TurnController(
				actionQueue, levelSelection.getLevel());

		BlankSprite scene = new BlankSprite();
		protagonist = new Protagonist(game.getRobot());

		scene.addChild(protagonist);

		final Board board = levelSelection.getLevel().getBoard();
		LevelSprites levelSprites = new LevelSprites(board);
		scene.addChild(levelSprites);
		CameraController cameraController = new CameraController(board);

		// true for large screens and bigger
		final boolean hide = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL);
		Hud hud = new Hud(
				turnController, actionQueue, game, cameraController, hide);

		scene.addChild(hud);

		// The two branches differ only in the final flag, which is true for tutorial mode.
		if (ActiveLevelMode.TUTORIAL.equals(levelSelection.getMode())) {
			surfaceView = new StageSurfaceView(this, game,
					scene, cameraController, hud, true);
		} else {
			surfaceView = new StageSurfaceView(this, game,
					scene, cameraController, hud, false);
		}

		// LevelEndListener receives the turn stats of this same engine, so level-end handling sees
		// the turns counted here.
		gameEventHandler = new GameEventHandler(this,
				protagonist, new LevelEndListener(this,
						levelDao, achievementPopup, levelSelection,
						game.getTurnStats()));

		game.addStateListener(gameEventHandler);
		game.addStateListener(turnController);
		// Turn counting starts only after the event handler and turn controller are registered.
		game.getTurnStats().markStart();

		gameStateSaver = new GameStateSaver(game);
		game.addStateListener(gameStateSaver);
		// Registered after the state saver, so its snapshot is taken before the loop thread runs.
		new GameLoopController(game);

		setContentView(surfaceView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater m = this.getMenuInflater();
		m.inflate(R.menu.stage_menu, menu);

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super runs first; the four D-pad keys then force true, and any other key keeps super's
		// answer. Down and up both toggle zoom.
		boolean handled = super.onKeyDown(keyCode, event);

		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			surfaceView.getCamera().rotateLeft();
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			surfaceView.getCamera().rotateRight();
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			surfaceView.getCamera().toggleZoom();
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			surfaceView.getCamera().toggleZoom();
			handled = true;
		}

		return handled;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// super's return value is ignored, and every item, including ids not in the switch,
		// returns true.
		super.onMenuItemSelected(featureId, item);
		switch (item.getItemId()) {
		case R.id.stage_menu_restart: {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.restart_dialog_title);
			builder.setMessage(R.string.restart_dialog_message);
			builder.setIcon(R.drawable.icon);
			// Only OK triggers a restart; the null Cancel listener just dismisses the dialog.
			builder.setPositiveButton(R.string.button_ok,
					new RestartStageListener(this));
			builder.setNegativeButton(R.string.button_cancel, null);

			builder.show();
			break;
		}
		case R.id.stage_menu_game_speed: {
			showGameSpeedDialog();
			break;
		}
		case R.id.stage_menu_game_play_infos: {
			new GameplayDialog(this, true).show();
			break;
		}
		case R.id.board_elements_help: {
			new BoardHelpDialog(this, new BoardHelpBuilder(this, game
					.getLevel().getBoard()).getHelpEntries()).show();
			break;
		}
		}

		return true;
	}

	/**
	 * See onResume for recreation details.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Matches the early return in onCreate, which leaves game and the other fields null.
		if (game == null) {
			return;
		}
		paused = true;
		// Capturing before setState(PAUSED) records the state the game had while running.
		gameEventHandler.cancelPendingTask();
		gameStateSaver.capturePhase();
		game.setState(GameState.PAUSED);
		surfaceView.onPause();
		// Both DAOs are closed here and reopened in onResume.
		levelDao.close();
		achievementDao.close();

		this.achievementPopup.dismissAll();
		// Released here and initialized again with this activity in onResume, after the state is
		// restored.
		MessageHandlerHolder.handler.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// game is set in onCreate, so this guard only skips the body if onCreate did not
		// finish.
		if (game != null) {
			// The surface view resumes before the DAOs reopen and the saved state is restored.
			surfaceView.onResume();

			// reopen all dao connections
			levelDao.open();
			achievementDao.open();

			// restore level state
			gameStateSaver.restoreState();

			MessageHandlerHolder.handler.init(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
