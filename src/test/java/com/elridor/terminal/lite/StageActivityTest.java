/*
 * End-to-end tests for StageActivity. start builds the activity from the same extras a level
 * selection sends, surface calls the renderer's GL callbacks and draws frames by hand, and touch
 * turns HUD coordinates into touch events. hud walks the HUD's cell tree by reflection to find the
 * card, go and reset buttons. play taps cards and then go, and waits for the GameLoop thread to
 * finish the round. The fields controller, stage and gl are set by start and surface and read by
 * every later helper, so each test must call start or open first.
 */
package com.elridor.terminal.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.Robot;
import com.elridor.terminal.actions.TurnController;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.lite.db.AchievementDao;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.game.ui.CardButton;
import com.elridor.terminal.lite.game.ui.GoButton;
import com.elridor.terminal.lite.game.ui.ResetButton;
import com.elridor.terminal.lite.grid.GridCell;
import com.elridor.terminal.lite.view.CameraController;
import com.elridor.terminal.lite.view.StageSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.khronos.stub.StubGL;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The stage as the app joins it: StageActivity with its GL view, driven as the GL thread and the
 * player would (frames drawn with the GL stand-in, HUD taps as touch events), the rounds running on
 * the game's own thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AssetSoundPool.class)
public class StageActivityTest
{
	/** Blizzard I: MOVE, TURN_CCW, MOVE, MOVE, TURN_CCW, MOVE reaches the finish in one round. */
	private static final int[] EAST_START_SOLUTION = { 0, 1, 0, 0, 1, 0 };

	/**
	 * Kept so that tests can drive lifecycle steps such as pause and resume after setup.
	 */
	private ActivityController<StageActivity> controller;
	private StageActivity stage;
	/**
	 * Set by surface() and read by frames(), so a surface must exist before any frame is drawn.
	 */
	private GL10 gl;

	/**
	 * Runs before every test, so each stage opens at speed 0.01 with the gameplay dialog off
	 * unless a test commits other values before open.
	 */
	@Before
	public void setUp()
	{
		// Short turn and move delays, through the player's own game speed setting.
		PreferenceManager.getDefaultSharedPreferences( RuntimeEnvironment.getApplication() ).edit()
				.putString( "game_speed", "0.01" ).putBoolean( "display_game_play_dialog", false )
				.commit();
	}

	/** The stage started as a level selection starts it, before its GL surface exists. */
	private void start( int mode, int campaign, int level )
	{
		// setup() takes the activity through create, start and resume, but no GL callback has run
		// yet, so the scene is not loaded.
		Intent intent = new Intent( RuntimeEnvironment.getApplication(), StageActivity.class )
				.putExtra( "selectedMode", mode ).putExtra( "selectedCampaign", campaign )
				.putExtra( "selectedLevel", level );
		controller = Robolectric.buildActivity( StageActivity.class, intent ).setup();
		stage = controller.get();
	}

	private void open( int mode, int campaign, int level )
	{
		// start followed by surface: the usual opening for tests that need a loaded board.
		start( mode, campaign, level );
		surface();
	}

	/** A new GL surface, as after a start or a resume, and the frames that load the scene. */
	private void surface()
	{
		gl = StubGL.create();
		view().onSurfaceCreated( gl, null );
		// onSurfaceChanged gets the view's own laid-out size, the same size touch() uses to place
		// HUD points.
		view().onSurfaceChanged( gl, view().getWidth(), view().getHeight() );
		frames( 2 );
	}

	private StageSurfaceView view()
	{
		// The surface view is taken as the content frame's first child; the cast requires it to be
		// the StageSurfaceView.
		return (StageSurfaceView) ( (ViewGroup) stage.findViewById( android.R.id.content ) )
				.getChildAt( 0 );
	}

	private void frames( int count )
	{
		for ( int i = 0; i < count; i++ )
		{
			view().onDrawFrame( gl );
			// Idling after each frame runs what the renderer posted to the UI thread before the
			// next frame is drawn.
			ShadowLooper.idleMainLooper();
		}
	}

	private GameEngine engine()
	{
		// The engine is read from the activity's private "game" field, so renaming that field
		// breaks these tests at run time, not at compile time.
		return ReflectionHelpers.getField( stage, "game" );
	}

	/** The HUD cells of a type, each with its centre on the screen, in layout order. */
	private List<float[]> hud( Class<?> type )
	{
		List<float[]> found = new ArrayList<>();
		Object hud = ReflectionHelpers.getField( view(), "hud" );
		// The walk starts at the active panel with offset (0, 0); each child's posX/posY is added
		// to its parent's, so a child at posX 10 inside a panel at posX 30 is reported at x 40.
		collect( (GridCell) ReflectionHelpers.getField( hud, "activePanel" ), 0, 0, type, found );
		return found;
	}

	private static void collect( GridCell cell, float x, float y, Class<?> type, List<float[]> found )
	{
		if ( type.isInstance( cell ) )
		{
			found.add( new float[] { x, y } );
		}
		try
		{
			// Cells without a "children" field make getField throw, and the catch ends the
			// recursion there.
			List<?> children = ReflectionHelpers.getField( cell, "children" );
			for ( Object child : children )
			{
				GridCell c = (GridCell) child;
				// The walk is depth-first in list order, so the list keeps layout order and index
				// 0 of CardButton is the first card.
				collect( c, x + c.posX, y + c.posY, type, found );
			}
		}
		catch ( RuntimeException notAGroup )
		{
			// a plain cell
		}
	}

	/** A finger on the HUD point (centre based, y up), as the touch screen reports it. */
	private void touch( float[] point )
	{
		float x = view().getWidth() / 2f + point[0];
		// HUD points are centred with y up, while touch coordinates start top-left with y down. On
		// a 480×800 view, HUD point (-100, 50) becomes (140, 350).
		float y = view().getHeight() / 2f - point[1];
		long now = SystemClock.uptimeMillis();
		view().dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_DOWN, x, y, 0 ) );
		// A down and an up 50 ms apart at one point form a tap.
		view().dispatchTouchEvent( MotionEvent.obtain( now, now + 50, MotionEvent.ACTION_UP, x, y, 0 ) );
		ShadowLooper.idleMainLooper();
	}

	private void play( int... cards ) throws InterruptedException
	{
		// Positions are gathered once before any tap, and each card number indexes that list; in
		// EAST_START_SOLUTION, 0 and 1 are the MOVE and TURN_CCW cards.
		List<float[]> buttons = hud( CardButton.class );
		for ( int card : cards )
		{
			touch( buttons.get( card ) );
		}
		touch( hud( GoButton.class ).get( 0 ) );
		// Go starts the round on another thread, so play only returns after waiting for it.
		joinRound();
	}

	/** Waits for the round, which runs on the game's own thread. */
	private static void joinRound() throws InterruptedException
	{
		// The round thread is found by its name. If none is running, nothing is joined and the
		// main looper is only idled; each join waits at most 20000 ms, so a stuck round cannot
		// hang the run.
		for ( Thread thread : Thread.getAllStackTraces().keySet() )
		{
			if ( thread.getName().equals( "GameLoop" ) )
			{
				thread.join( 20000 );
			}
		}
		ShadowLooper.idleMainLooper();
	}

	/** The level's end shows its dialog after the robot's animation, on a timer. */
	private AlertDialog awaitDialog() throws InterruptedException
	{
		// Polls up to 300 times, 50 ms apart (about 15 s), idling the looper each time so the
		// timer can fire; only an AlertDialog that is showing is returned.
		for ( int i = 0; i < 300; i++ )
		{
			Dialog dialog = ShadowDialog.getLatestDialog();
			if ( dialog instanceof AlertDialog && dialog.isShowing() )
			{
				return (AlertDialog) dialog;
			}
			Thread.sleep( 50 );
			ShadowLooper.idleMainLooper();
		}
		throw new AssertionError( "no dialog" );
	}

	private String text( Dialog dialog, int id )
	{
		return ( (TextView) dialog.findViewById( id ) ).getText().toString();
	}

	@Test
	public void tappedCardsRunAndTheRobotMovesByTheBoard() throws Exception
	{
		open( 1, 1, 0 );
		Robot robot = engine().getRobot();
		// Mode 1, campaign 1, level 0 puts the robot at x 3 at the start.
		assertEquals( 3, robot.getX() );

		play( 0 );

		// one step east to (4, 2), then the conveyor there carries it north
		assertEquals( GameState.CHOOSE_CARDS, engine().getState() );
		assertEquals( 4, robot.getX() );
		assertEquals( 3, robot.getY() );
		// After the round the queue is empty and the game is back to choosing cards.
		assertEquals( 0, engine().getQueue().size() );
	}

	@Test
	public void resetButtonTakesTheLastActionBackToItsCard()
	{
		open( 1, 1, 0 );
		TurnController turns = ReflectionHelpers.getField( stage, "turnController" );
		int moves = turns.getSlots()[0].getCount();
		// Counts are read before any tap; slot 0 is the one MOVE draws from and slot 1 the one
		// card 1 draws from.
		int turnsLeft = turns.getSlots()[1].getCount();
		List<float[]> cards = hud( CardButton.class );
		touch( cards.get( 0 ) );
		touch( cards.get( 1 ) );

		// Reset takes back only the last action, the one from card 1, and returns it to slot 1;
		// the MOVE from card 0 stays queued, so slot 0 stays one lower.
		touch( hud( ResetButton.class ).get( 0 ) );

		assertEquals( 1, engine().getQueue().size() );
		assertEquals( Action.MOVE, engine().getQueue().get( 0 ) );
		assertEquals( moves - 1, turns.getSlots()[0].getCount() );
		assertEquals( turnsLeft, turns.getSlots()[1].getCount() );
	}

	@Test
	public void solvedLevelShowsMedalStoresRecordAndUnlocksAchievement() throws Exception
	{
		open( 1, 1, 0 );

		play( EAST_START_SOLUTION );

		AlertDialog solved = awaitDialog();
		assertEquals( stage.getString( R.string.level_solvel_dialog_level_solved ),
				shadowOf( solved ).getTitle().toString() );
		// Six actions, one for each card tapped.
		assertEquals( "6", text( solved, R.id.level_solved_actions_text ) );
		assertEquals( "0", text( solved, R.id.level_solved_health_text ) );
		assertEquals( stage.getString( R.string.level_ended_new_record ),
				text( solved, R.id.level_solved_record_text ) );
		// The record is stored under campaign 1, level 0 with those 6 actions, and StarRating
		// rates it GOLD against the level's data.
		LevelRecord record = new LevelDao( stage ).getLevel( 1, 0 );
		assertEquals( 6, record.getActions() );
		assertEquals( CheckmarkType.GOLD, StarRating.rate( stage.getLevelSelection().getLevel(), record ) );
		assertTrue( new AchievementDao( stage ).hasAchievement( "670422" ) );

		// the popup follows the result dialog a second later
		SystemClock.sleep( 1000 );
		// Both clock steps cover the one-second delay before the achievement popup shows.
		ShadowLooper.idleMainLooper( 1000, java.util.concurrent.TimeUnit.MILLISECONDS );
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue( popup.isShowing() );
		assertEquals( stage.getString( R.string.achievement_earn_1_gold_medal ),
				text( popup, R.id.achievement_title ) );
	}

	@Test
	public void wrongProgramEndsNotSolvedAndRetryRestarts() throws Exception
	{
		// Amaranth II: two steps west, a left turn and a step lead off the path
		open( 1, 0, 1 );

		play( 0, 0, 1, 0 );

		AlertDialog over = awaitDialog();
		assertEquals( stage.getString( R.string.level_ended_dead ),
				text( over, R.id.level_not_solved_text ) );
		// The positive button of the not-solved dialog restarts StageActivity with the same three
		// extras and finishes this one.
		over.getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
		ShadowLooper.idleMainLooper();
		Intent retry = shadowOf( stage ).getNextStartedActivity();
		assertEquals( StageActivity.class.getName(), retry.getComponent().getClassName() );
		assertEquals( 1, retry.getIntExtra( "selectedMode", -1 ) );
		assertEquals( 0, retry.getIntExtra( "selectedCampaign", -1 ) );
		assertEquals( 1, retry.getIntExtra( "selectedLevel", -1 ) );
		assertTrue( stage.isFinishing() );
	}
	@Test
	public void tutorialOpensWithBoardHelpAndLeadsOnToTheNextTutorial() throws Exception
	{
		// Mode 0 with campaign -1 selects the tutorial. Its board help shows on open and is
		// dismissed so that the end dialog becomes the latest one.
		open( 0, -1, 0 );
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue( help.isShowing() );
		help.dismiss();

		play( 0, 0, 3, 0, 0, 0, 3, 0 );

		// On a solved tutorial the positive button leads on; the intent it starts carries level 1,
		// one past level 0.
		Button next = awaitDialog().getButton( AlertDialog.BUTTON_POSITIVE );
		assertEquals( stage.getString( R.string.level_solved_dialog_next_tutorial ),
				next.getText().toString() );
		next.performClick();
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf( stage ).getNextStartedActivity();
		assertEquals( StageActivity.class.getName(), intent.getComponent().getClassName() );
		assertEquals( 0, intent.getIntExtra( "selectedMode", -1 ) );
		assertEquals( 1, intent.getIntExtra( "selectedLevel", -1 ) );
	}

	@Test
	public void pauseMidRoundRollsTheRoundBack() throws Exception
	{
		// moves slow enough for the pause to fall inside the round
		PreferenceManager.getDefaultSharedPreferences( RuntimeEnvironment.getApplication() ).edit()
				.putString( "game_speed", "0.25" ).commit();
		open( 1, 1, 0 );
		Robot robot = engine().getRobot();
		List<float[]> cards = hud( CardButton.class );
		touch( cards.get( 0 ) );
		touch( cards.get( 0 ) );
		touch( cards.get( 0 ) );
		touch( hud( GoButton.class ).get( 0 ) );
		// Wall-clock wait of up to 10 s, polling every 5 ms, until the round thread moves the
		// robot off x 3.
		long deadline = System.currentTimeMillis() + 10000;
		while ( robot.getX() == 3 )
		{
			assertTrue( "the robot did not move", System.currentTimeMillis() < deadline );
			Thread.sleep( 5 );
		}

		// Pausing ends the round, and joinRound waits for the thread to stop.
		controller.pause();
		joinRound();
		// At that point the robot is not yet back on its start, so the rollback comes with the
		// resume and the new surface.
		assertFalse( robot.getX() == 3 && robot.getY() == 2 );
		controller.resume();
		surface();

		// After the rollback the robot stands on (3, 2) facing east, and all three MOVE actions
		// are queued again.
		assertEquals( 3, robot.getX() );
		assertEquals( 2, robot.getY() );
		assertEquals( Direction.EAST, robot.getFacing() );
		assertEquals( 3, engine().getQueue().size() );
		assertEquals( Action.MOVE, engine().getQueue().get( 0 ) );
		assertEquals( GameState.CHOOSE_CARDS, engine().getState() );
	}

	@Test
	public void loadingDialogClosesWhenTheGlThreadHasLoadedTheScene() throws Exception
	{
		// Only start runs here, so the loading dialog is up and no GL callback has run yet.
		start( 1, 1, 0 );
		// the first frames run on their own thread, as GLSurfaceView's are, before the UI thread
		// gets to the dialog
		StageSurfaceView view = view();
		// onSurfaceCreated and two frames run on a separate thread, without onSurfaceChanged. The
		// thread is joined before idling, so whatever it posted to the main looper runs in that
		// idle.
		Thread glThread = new Thread( () -> {
			gl = StubGL.create();
			view.onSurfaceCreated( gl, null );
			view.onDrawFrame( gl );
			view.onDrawFrame( gl );
		} );
		glThread.start();
		glThread.join();
		ShadowLooper.idleMainLooper();

		// The latest dialog is still the progress dialog, and it is no longer showing.
		assertTrue( ShadowDialog.getLatestDialog() instanceof ProgressDialog );
		assertFalse( ShadowDialog.getLatestDialog().isShowing() );
	}

	@Test
	public void dragDPadAndDoubleTapMoveTheCamera()
	{
		open( 1, 1, 0 );
		CameraController camera = view().getCamera();
		// panX before any gesture, to compare with afterwards.
		float panX = ReflectionHelpers.getField( camera, "panX" );
		long now = SystemClock.uptimeMillis();
		// A drag 60 px to the left, from x 100 to x 40, must raise panX.
		view().dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_DOWN, 100, 100, 0 ) );
		view().dispatchTouchEvent( MotionEvent.obtain( now, now + 50, MotionEvent.ACTION_MOVE, 40, 100, 0 ) );
		view().dispatchTouchEvent( MotionEvent.obtain( now, now + 100, MotionEvent.ACTION_UP, 40, 100, 0 ) );

		// DPAD left turns the camera to -90 degrees.
		stage.onKeyDown( KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent( KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_DPAD_LEFT ) );
		now = SystemClock.uptimeMillis();
		// Two taps 60 ms apart on the same point form the double tap that sets tilted.
		for ( int i = 0; i < 2; i++ )
		{
			view().dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_DOWN, 100, 100, 0 ) );
			view().dispatchTouchEvent( MotionEvent.obtain( now, now + 20, MotionEvent.ACTION_UP, 100, 100, 0 ) );
			now += 60;
		}
		ShadowLooper.idleMainLooper();

		assertTrue( (Float) ReflectionHelpers.getField( camera, "panX" ) > panX );
		assertEquals( -90f, (Float) ReflectionHelpers.getField( camera, "rotationAngle" ), 0f );
		assertTrue( (Boolean) ReflectionHelpers.getField( camera, "tilted" ) );
	}

	@Test
	public void menuRestartStartsTheLevelAgain()
	{
		open( 1, 1, 0 );

		// The restart item asks for confirmation first, and the positive button restarts the level
		// with the same campaign and level extras.
		shadowOf( stage ).clickMenuItem( R.id.stage_menu_restart );
		( (AlertDialog) ShadowDialog.getLatestDialog() ).getButton( AlertDialog.BUTTON_POSITIVE )
				.performClick();
		ShadowLooper.idleMainLooper();

		Intent restart = shadowOf( stage ).getNextStartedActivity();
		assertEquals( StageActivity.class.getName(), restart.getComponent().getClassName() );
		assertEquals( 1, restart.getIntExtra( "selectedCampaign", -1 ) );
		assertEquals( 0, restart.getIntExtra( "selectedLevel", -1 ) );
		assertTrue( stage.isFinishing() );
	}

	@Test
	public void menuGameSpeedSetsTheDelays()
	{
		open( 1, 1, 0 );

		shadowOf( stage ).clickMenuItem( R.id.stage_menu_game_speed );
		AlertDialog speeds = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 0 is the 1.0 speed, giving 1000 ms delays; the toast joins the dialog title, ": "
		// and the item's label, here "Slow".
		shadowOf( speeds.getListView() ).performItemClick( 0 );

		assertEquals( "1.0", PreferenceManager.getDefaultSharedPreferences( stage ).getString(
				"game_speed", null ) );
		assertEquals( 1000, Delays.getMoveDelay() );
		assertEquals( 1000, Delays.getTurnDelay() );
		assertEquals( stage.getString( R.string.settings_game_speed_dialogTitle ) + ": Slow",
				ShadowToast.getTextOfLatestToast() );
		assertFalse( speeds.isShowing() );
	}

	@Test
	public void campaignLevelOpensWithGameplayInfo()
	{
		// Turned back on after setUp turned it off, so the dialog shows on open with its
		// don't-show check box visible.
		PreferenceManager.getDefaultSharedPreferences( RuntimeEnvironment.getApplication() ).edit()
				.putBoolean( "display_game_play_dialog", true ).commit();

		open( 1, 1, 0 );

		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue( info.isShowing() );
		assertEquals( stage.getString( R.string.gameplay_dialog_playing_terminal5 ),
				shadowOf( info ).getTitle().toString() );
		assertEquals( View.VISIBLE,
				info.findViewById( R.id.gameplay_dialog_dont_show_check_box ).getVisibility() );
	}

	@Test
	public void menuGameplayInfoShowsTheGameplayDialog()
	{
		open( 1, 1, 0 );

		// When opened from the menu, the same dialog hides the check box.
		shadowOf( stage ).clickMenuItem( R.id.stage_menu_game_play_infos );

		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue( info.isShowing() );
		assertEquals( View.GONE,
				info.findViewById( R.id.gameplay_dialog_dont_show_check_box ).getVisibility() );
	}

	@Test
	public void menuBoardHelpPagesThroughTheBoardsElements()
	{
		open( 1, 1, 0 );

		shadowOf( stage ).clickMenuItem( R.id.board_elements_help );
		Dialog help = ShadowDialog.getLatestDialog();
		String first = shadowOf( help ).getTitle().toString();
		// Next and then prev must return to the first page's title.
		help.findViewById( R.id.board_element_help_next_button ).performClick();
		String second = shadowOf( help ).getTitle().toString();
		help.findViewById( R.id.board_element_help_prev_button ).performClick();

		assertTrue( help.isShowing() );
		assertFalse( first.equals( second ) );
		assertEquals( first, shadowOf( help ).getTitle().toString() );
	}

	@Test
	public void soundsFollowThePlaySoundsSetting()
	{
		open( 1, 1, 0 );
		SoundManager sounds = MessageHandlerHolder.handler;
		// soundIds is keyed by the hash code of the asset file name, so the id of choose_card.mp3
		// is looked up the same way.
		int chooseCard = ( (android.util.SparseIntArray) ReflectionHelpers.getField( sounds,
				"soundIds" ) ).get( "choose_card.mp3".hashCode() );
		touch( hud( CardButton.class ).get( 0 ) );
		// Shadow.extract returns the AssetSoundPool shadow set in @Config, whose played list
		// records each played id.
		AssetSoundPool pool = org.robolectric.shadow.api.Shadow.extract( ReflectionHelpers.getField(
				sounds, "soundPool" ) );
		assertEquals( java.util.Arrays.asList( chooseCard ), pool.played );

		// the setting is read when the stage comes back
		PreferenceManager.getDefaultSharedPreferences( stage ).edit()
				.putBoolean( "play_sounds", false ).commit();
		// The setting is read again on pause and resume, and a new surface is needed, as after any
		// resume.
		controller.pause().resume();
		surface();
		touch( hud( CardButton.class ).get( 0 ) );

		// The pool is fetched again after the resume before it is checked.
		pool = org.robolectric.shadow.api.Shadow.extract( ReflectionHelpers.getField( sounds,
				"soundPool" ) );
		assertTrue( pool.played.isEmpty() );
		// With sounds off the card still queues its action: two actions, one from each tap.
		assertEquals( 2, engine().getQueue().size() );
	}

	@Test
	public void unknownSelectionShowsItsErrorDialog()
	{
		// Mode 1 with no selectedCampaign extra leaves the selection unknown, and the error dialog
		// still shows after the pause.
		Intent intent = new Intent( RuntimeEnvironment.getApplication(), StageActivity.class )
				.putExtra( "selectedMode", 1 ).putExtra( "selectedLevel", 0 );
		stage = Robolectric.buildActivity( StageActivity.class, intent ).setup().pause().get();

		Dialog error = ShadowDialog.getLatestDialog();
		assertTrue( error.isShowing() );
		assertEquals( stage.getString( R.string.no_campaign_selected ),
				shadowOf( error ).getTitle().toString() );
	}
}
