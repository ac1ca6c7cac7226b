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
		// The preference is stored as a string and parsed here, with a default of 0.75. The same
		// factor sets both the turn delay and the move delay.
		final float gameSpeedDouble = Float.parseFloat(PreferenceManager
				.getDefaultSharedPreferences(context).getString("game_speed",
						"0.75"));
		Delays.setTurnDelay(gameSpeedDouble);
		Delays.setMoveDelay(gameSpeedDouble);
	}

	private void showGameSpeedDialog() {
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
		// Entries and values are parallel arrays, so index i selects the matching label.
		builder.setSingleChoiceItems(entries, i,
				new GameSpeedListener(this, pref, values, entries));

		builder.show();

	}

	public final boolean isPaused() {
		return paused;
	}

	public final LevelSelection getLevelSelection() {
		return controller;
	}

	LevelSelection controller;
	private GameEngine stageBoard;
	private StageSurfaceView stageView;
	private TurnController stageSolver;
	private GameEventHandler stageListener;
	private GameStateSaver stageLogger;
	private LevelDao stageTimer;
	private AchievementDao stageSettings;
	/** The popup used for achievements. */
	private AchievementPopup stagePreferences;
	private DialogHelper inputBinder;
	private boolean paused;
	private Protagonist stageRenderer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.openfeint.api.e.a(new OpenFeintDisabledListener());

		stagePreferences = new AchievementPopup(this,
				new Handler());
		stageTimer = new LevelDao(this);
		stageSettings = new AchievementDao(this);
		inputBinder = new DialogHelper(this);

		AchievementRegistry
				.getInstance().setDatabase(stageSettings);
		AchievementRegistry
				.getInstance().setPopup(stagePreferences);

		try {
			controller = LevelSelection.fromIntent(this, inputBinder);
		} catch (TerminalException e) {
			// The error dialog is posted; the setup ends here so it can show.
			return;
		}
		// A non-empty saved state means the activity is being recreated, so it starts paused.
		if (savedInstanceState == null || savedInstanceState.isEmpty()) {
			paused = false;
		} else {
			paused = true;
		}

		LevelSelection levelSelect = controller;
		// The engine, the turn controller and the Hud share this queue, which has a capacity of 8.
		BoundedQueue handlerQueue = new BoundedQueue(8);

		// The level must be prepared before the engine is built from it.
		levelSelect.getLevel().resetBoard();
		stageBoard = new GameEngine(controller.getLevel(),
				handlerQueue);
		// Applied before init so the engine starts with the user's speed.
		applyGameSpeed(this);
		stageBoard.init();
		stageSolver = new TurnController(
				handlerQueue, controller.getLevel());

		BlankSprite scene = new BlankSprite();
		stageRenderer = new Protagonist(stageBoard.getRobot());

		scene.addChild(stageRenderer);

		final Board board = controller.getLevel().getBoard();
		LevelSprites activeBoardRenderer = new LevelSprites(board);
		scene.addChild(activeBoardRenderer);
		CameraController cc = new CameraController(board);

		// true for large screens and bigger
		final boolean hide = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL);
		Hud sse = new Hud(
				stageSolver, handlerQueue, stageBoard, cc, hide);

		scene.addChild(sse);

		// Only the tutorial mode passes true to the surface view.
		if (ActiveLevelMode.TUTORIAL.equals(controller.getMode())) {
			stageView = new StageSurfaceView(this, stageBoard,
					scene, cc, sse, true);
		} else {
			stageView = new StageSurfaceView(this, stageBoard,
					scene, cc, sse, false);
		}

		stageListener = new GameEventHandler(this,
				stageRenderer, new LevelEndListener(this,
						stageTimer, stagePreferences, controller,
						stageBoard.getCardDealer()));

		stageBoard.addStateListener(stageListener);
		stageBoard.addStateListener(stageSolver);
		// Listeners are registered before the card dealer is prepared and the state saver is
		// attached.
		stageBoard.getCardDealer().markStart();

		stageLogger = new GameStateSaver(stageBoard);
		stageBoard.addStateListener(stageLogger);
		// Registered after the state saver, so its snapshot is taken before the loop thread runs.
		new GameLoopController(stageBoard);

		setContentView(stageView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater m = this.getMenuInflater();
		m.inflate(R.menu.stage_menu, menu);

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Super's result is kept for keys other than the four D-pad directions, which are always
		// consumed.
		boolean handled = super.onKeyDown(keyCode, event);

		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			stageView.getCamera().rotateLeft();
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			stageView.getCamera().rotateRight();
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			// The up and down keys both toggle zoom.
			stageView.getCamera().toggleZoom();
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			stageView.getCamera().toggleZoom();
			handled = true;
		}

		return handled;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Returns true for every item, including ids not handled here.
		super.onMenuItemSelected(featureId, item);
		switch (item.getItemId()) {
		case R.id.stage_menu_restart: {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.restart_dialog_title);
			builder.setMessage(R.string.restart_dialog_message);
			builder.setIcon(R.drawable.icon);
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
			new BoardHelpDialog(this, new BoardHelpBuilder(this, stageBoard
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
		if (stageBoard == null) {
			return;
		}
		paused = true;
		stageListener.cancelPendingTask();
		stageLogger.capturePhase();
		stageBoard.setState(GameState.PAUSED);
		stageView.onPause();
		stageTimer.close();
		stageSettings.close();

		this.stagePreferences.dismissAll();
		MessageHandlerHolder.handler.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// stageBoard is set in onCreate, so this guard only skips the body if onCreate did not
		// finish.
		if (stageBoard != null) {
			stageView.onResume();

			// reopen all dao connections
			stageTimer.open();
			stageSettings.open();

			// restore level state
			stageLogger.restoreState();

			MessageHandlerHolder.handler.init(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
