package com.elridor.terminal.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.Robot;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The host behind the README's start command: Robolectric starts the application as Android
 * would (TerminalApplication), then the launcher activity or the one named, and this class does
 * what the device and the user would do: taps views, presses keys, chooses menu items, settings
 * entries and dialog buttons, lets time pass and, for the stage, calls the GL renderer with the GL
 * stand-in. It keeps the activities' back stack: a started activity goes on top, and when the one
 * in front finishes, the one below comes back, with the result if it asked for one. After each
 * step it prints what the screen shows; at the end it saves a PNG of the screen.
 * Not a test: surefire runs it only when named (./start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AssetSoundPool.class)
public class AppHost
{

	/** An activity on the back stack. */
	private static final class Screen
	{
		final ActivityController<? extends Activity> controller;
		final Intent intent;
		/** The request code of the one below, which started it for a result; -1 when it did not. */
		final int requestCode;
		/** A finished screen above, whose result waits for this one to come back. */
		Screen returned;

		Screen( ActivityController<? extends Activity> controller, Intent intent, int requestCode )
		{
			this.controller = controller;
			this.intent = intent;
			this.requestCode = requestCode;
		}
	}

	/**
	 * The activity in front: always the top of the stack once one is started.
	 */
	private Activity activity;
	private final List<Screen> stack = new ArrayList<>();
	/**
	 * Cleared whenever an activity is started or resumed, so frames() creates and sizes the GL
	 * surface again.
	 */
	private boolean surfaceReady;

	@Test
	public void run() throws Exception
	{
		String line = System.getProperty( "app.args", "" ).trim();
		// Arguments are whitespace-separated. A trimmed, non-empty line never yields an empty
		// first token, so charAt(0) is safe.
		String[] args = line.isEmpty() ? new String[0] : line.split( "\\s+" );
		int i = 0;
		// A first argument starting with a capital letter names the activity to open; otherwise
		// the launcher starts.
		if ( args.length > 0 && Character.isUpperCase( args[0].charAt( 0 ) ) )
		{
			i = open( args[0], args, 1 );
		}
		else
		{
			// The launcher, as the home screen would start it.
			Intent intent = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage( "com.elridor.terminal.lite" );
			// Falls back to MainMenu when the package manager knows no launch intent.
			if ( intent == null )
			{
				intent = new Intent().setClassName( "com.elridor.terminal.lite",
						"com.elridor.terminal.lite.MainMenu" );
			}
			start( intent, -1 );
		}
		// Settles first, so an activity started during the first one's creation is on top before
		// any step runs.
		settle();
		for ( ; i < args.length; i++ )
		{
			String arg = args[i];
			if ( arg.startsWith( "start:" ) )
			{
				// Minus one because the loop's i++ follows. For example, with "start:Foo a=1 b=2
				// back" at index 1, open returns 4 and "back" runs next.
				i = open( arg.substring( 6 ), args, i + 1 ) - 1;
			}
			else
			{
				step( arg );
			}
			settle();
			// Printed after settle, so the output shows the screen now in front.
			show( arg );
		}
		save( "target/screen.png" );
	}

	/**
	 * Starts the app's activity of that name, as a launcher shortcut would, with the extras
	 * (name=number) that follow it; returns the index of the first argument after them.
	 */
	private int open( String name, String[] args, int i ) throws Exception
	{
		Intent intent = new Intent().setClassName( "com.elridor.terminal.lite",
				"com.elridor.terminal.lite." + name );
		// Every following argument containing '=' is taken as an extra. Values must parse as int
		// or NumberFormatException is thrown.
		for ( ; i < args.length && args[i].contains( "=" ); i++ )
		{
			String[] kv = args[i].split( "=", 2 );
			intent.putExtra( kv[0], Integer.parseInt( kv[1] ) );
		}
		// No activity yet, so it is started directly; otherwise settle() picks up the started
		// intent.
		if ( activity == null )
		{
			start( intent, -1 );
		}
		else
		{
			// settle() puts it on top, as for an activity that a step starts
			activity.startActivity( intent );
		}
		return i;
	}

	/** Creates, starts and resumes the activity and puts it on top of the stack. */
	@SuppressWarnings( "unchecked" )
	private void start( Intent intent, int requestCode ) throws Exception
	{
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName( intent
				.getComponent().getClassName() );
		ActivityController<? extends Activity> controller = Robolectric.buildActivity( type, intent );
		// setup() runs create, start and resume.
		controller.setup();
		stack.add( new Screen( controller, intent, requestCode ) );
		activity = controller.get();
		surfaceReady = false;
		show( "start " + type.getSimpleName() );
	}

	/**
	 * Does what Android does after the screen in front acted: starts the activity it started, and
	 * when it finishes, brings back the one below, which gets the result if it asked for one.
	 */
	private void settle() throws Exception
	{
		while ( true )
		{
			// Lets posted work run first, so starts and finishes it queues are recorded.
			ShadowLooper.idleMainLooper();
			Screen top = stack.get( stack.size() - 1 );
			// Each call takes the next started intent off the list. Intents outside the app are
			// printed and dropped, and the loop looks again.
			IntentForResult next = shadowOf( activity ).getNextStartedActivityForResult();
			if ( next != null && ( next.intent.getComponent() == null || !next.intent.getComponent()
					.getPackageName().equals( activity.getPackageName() ) ) )
			{
				System.out.println( "  started outside the app: " + next.intent );
				continue;
			}
			// The last screen on the stack is never taken off, so something is always left to show
			// and save.
			boolean finishing = activity.isFinishing() && ( next != null || stack.size() > 1 );
			if ( next == null && !finishing )
			{
				return;
			}
			// The same order as Android: pause the old top, bring up the new one, then stop the
			// old one and destroy it if it is finishing.
			top.controller.pause();
			if ( finishing )
			{
				stack.remove( top );
				// The result is kept only for a screen started for one (request code 0 or more).
				if ( top.requestCode >= 0 && !stack.isEmpty() )
				{
					stack.get( stack.size() - 1 ).returned = top;
				}
			}
			if ( next != null )
			{
				start( next.intent, next.requestCode );
			}
			else
			{
				// The stack is not empty here: finishing without a next intent needs more than one
				// screen.
				comeBack( stack.get( stack.size() - 1 ) );
			}
			top.controller.stop();
			if ( finishing )
			{
				top.controller.destroy();
			}
		}
	}

	/** Restarts the screen below, hands it the result waiting for it and resumes it. */
	private void comeBack( Screen below ) throws Exception
	{
		// The result is handed over after restart and before resume, as Android delivers it before
		// onResume.
		below.controller.restart();
		activity = below.controller.get();
		if ( below.returned != null )
		{
			Activity done = below.returned.controller.get();
			shadowOf( activity ).receiveResult( below.returned.intent, shadowOf( done ).getResultCode(),
					shadowOf( done ).getResultIntent() );
			below.returned = null;
		}
		below.controller.resume();
		surfaceReady = false;
		show( "back to " + activity.getClass().getSimpleName() );
	}

	private void step( String arg ) throws Exception
	{
		String[] p = arg.split( ":", 2 );
		String what = p[0];
		// A step is "what:value", split at the first colon; without a colon the value is empty.
		String value = p.length > 1 ? p[1] : "";
		if ( what.equals( "tap" ) )
		{
			View view = find( value );
			view.performClick();
		}
		else if ( what.equals( "key" ) )
		{
			// The value is the key constant's name without its prefix, e.g. "key:BACK" for
			// KEYCODE_BACK.
			int code = KeyEvent.keyCodeFromString( "KEYCODE_" + value );
			// Down and up go straight to the activity's handlers, not through the view tree.
			activity.onKeyDown( code, new KeyEvent( KeyEvent.ACTION_DOWN, code ) );
			activity.onKeyUp( code, new KeyEvent( KeyEvent.ACTION_UP, code ) );
		}
		else if ( what.equals( "menu" ) )
		{
			shadowOf( activity ).clickMenuItem( id( value ) );
		}
		else if ( what.equals( "pref" ) )
		{
			// A tap on the settings entry's row.
			ListView list = ( (PreferenceActivity) activity ).getListView();
			Object preference = ( (PreferenceActivity) activity ).findPreference( value );
			for ( int row = 0; row < list.getAdapter().getCount(); row++ )
			{
				// Rows are matched by identity with the preference found by its key.
				if ( list.getAdapter().getItem( row ) == preference )
				{
					list.performItemClick( null, row, 0 );
				}
			}
		}
		else if ( what.equals( "button" ) )
		{
			AlertDialog dialog = topAlert();
			// Any value other than "positive" or "negative" presses the neutral button.
			int which = value.equals( "positive" ) ? AlertDialog.BUTTON_POSITIVE
					: value.equals( "negative" ) ? AlertDialog.BUTTON_NEGATIVE
							: AlertDialog.BUTTON_NEUTRAL;
			dialog.getButton( which ).performClick();
		}
		else if ( what.equals( "item" ) )
		{
			shadowOf( topAlert().getListView() ).performItemClick( Integer.parseInt( value ) );
		}
		else if ( what.equals( "touch" ) )
		{
			String[] xy = value.split( "," );
			long now = SystemClock.uptimeMillis();
			float x = Float.parseFloat( xy[0] );
			float y = Float.parseFloat( xy[1] );
			View view = content();
			// A down and an up at the same point, 50 ms apart, act as a tap; x and y are in the
			// content view's pixels.
			view.dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_DOWN, x, y, 0 ) );
			view.dispatchTouchEvent( MotionEvent.obtain( now, now + 50, MotionEvent.ACTION_UP, x, y, 0 ) );
		}
		else if ( what.equals( "frames" ) )
		{
			frames( Integer.parseInt( value ) );
		}
		else if ( what.equals( "wait" ) )
		{
			// A wall-clock wait. Sleeping and idling the looper 20 ms at a time keeps looper time
			// in step with work on other threads; wait:1000 takes about 50 turns.
			long end = System.currentTimeMillis() + Long.parseLong( value );
			while ( System.currentTimeMillis() < end )
			{
				Thread.sleep( 20 );
				ShadowLooper.idleMainLooper( 20, java.util.concurrent.TimeUnit.MILLISECONDS );
			}
		}
		else if ( what.equals( "back" ) )
		{
			activity.onBackPressed();
		}
		else if ( what.equals( "pause" ) )
		{
			// Pause and resume act on the top screen only; the stack stays as it is.
			stack.get( stack.size() - 1 ).controller.pause();
		}
		else if ( what.equals( "resume" ) )
		{
			stack.get( stack.size() - 1 ).controller.resume();
			surfaceReady = false;
		}
		else
		{
			throw new IllegalArgumentException( "unknown step " + arg );
		}
	}

	/** Calls the stage's renderer as the GL thread would, with the GL stand-in. */
	private void frames( int count )
	{
		View content = content();
		// The content view must itself be the renderer; any other activity throws
		// ClassCastException here.
		GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) content;
		javax.microedition.khronos.opengles.GL10 gl = org.khronos.stub.StubGL.create();
		// Created and sized only once per surface, until a start or resume clears surfaceReady.
		if ( !surfaceReady )
		{
			renderer.onSurfaceCreated( gl, null );
			renderer.onSurfaceChanged( gl, content.getWidth(), content.getHeight() );
			surfaceReady = true;
		}
		for ( int f = 0; f < count; f++ )
		{
			renderer.onDrawFrame( gl );
			// Runs main-thread work the frame posted before the next frame is drawn.
			ShadowLooper.idleMainLooper();
		}
	}

	/** The view the activity set as its content. */
	private View content()
	{
		return ( (ViewGroup) activity.findViewById( android.R.id.content ) ).getChildAt( 0 );
	}

	private int id( String name )
	{
		return activity.getResources().getIdentifier( name, "id", activity.getPackageName() );
	}

	/** The current activity's showing dialogs, the topmost last. */
	private List<Dialog> dialogs()
	{
		List<Dialog> showing = new ArrayList<>();
		for ( Dialog dialog : ShadowDialog.getShownDialogs() )
		{
			Context owner = dialog.getContext();
			// A dialog's context may wrap the activity, so wrappers are unwrapped until the owning
			// activity is reached.
			while ( owner instanceof ContextWrapper && !( owner instanceof Activity ) )
			{
				owner = ( (ContextWrapper) owner ).getBaseContext();
			}
			// Only the activity in front's showing dialogs count, each once.
			if ( dialog.isShowing() && owner == activity && !showing.contains( dialog ) )
			{
				showing.add( dialog );
			}
		}
		return showing;
	}

	private AlertDialog topAlert()
	{
		List<Dialog> showing = dialogs();
		// Searched from the end, so the most recently shown AlertDialog wins.
		for ( int d = showing.size() - 1; d >= 0; d-- )
		{
			if ( showing.get( d ) instanceof AlertDialog )
			{
				return (AlertDialog) showing.get( d );
			}
		}
		throw new IllegalStateException( "no dialog with buttons is showing" );
	}

	private View find( String name )
	{
		int id = id( name );
		List<Dialog> showing = dialogs();
		// Showing dialogs are searched topmost first, then the activity, as a tap would reach the
		// view in front.
		for ( int d = showing.size() - 1; d >= 0; d-- )
		{
			if ( showing.get( d ).findViewById( id ) != null )
			{
				return showing.get( d ).findViewById( id );
			}
		}
		View view = activity.findViewById( id );
		if ( view == null )
		{
			throw new IllegalArgumentException( "no view " + name );
		}
		return view;
	}

	private void show( String step ) throws Exception
	{
		System.out.println( "== " + step + " -> " + activity.getClass().getSimpleName()
				+ ( activity.isFinishing() ? " (finishing)" : "" ) );
		StringBuilder texts = new StringBuilder();
		collect( activity.getWindow().getDecorView(), texts );
		System.out.println( "  screen: " + texts );
		if ( activity instanceof StageActivity )
		{
			// The board is drawn with GL, which the stand-in does not draw: tell the game's state.
			GameEngine engine = (GameEngine) field( activity, "game" );
			Robot robot = engine.getRobot();
			System.out.println( "  stage: " + engine.getState() + ", robot at " + robot.getX() + ","
					+ robot.getY() + " facing " + robot.getFacing() + ", lives " + robot.getLives()
					+ ", queued actions " + engine.getQueue().size() );
		}
		for ( Dialog dialog : dialogs() )
		{
			StringBuilder d = new StringBuilder();
			collect( dialog.getWindow().getDecorView(), d );
			System.out.println( "  dialog: " + d );
		}
		if ( ShadowToast.getLatestToast() != null )
		{
			System.out.println( "  toast: " + ShadowToast.getTextOfLatestToast() );
			// Reset so the same toast is not printed again after the next step.
			ShadowToast.reset();
		}
	}

	private static Object field( Object owner, String name ) throws Exception
	{
		// getDeclaredField looks only in the activity's own class, so "game" must be declared
		// there.
		java.lang.reflect.Field field = owner.getClass().getDeclaredField( name );
		field.setAccessible( true );
		return field.get( owner );
	}

	private static void collect( View view, StringBuilder out )
	{
		// Skips both invisible and gone views along with their children.
		if ( view.getVisibility() != View.VISIBLE )
		{
			return;
		}
		if ( view instanceof TextView && ( (TextView) view ).getText().length() > 0 )
		{
			out.append( '[' ).append( ( (TextView) view ).getText() ).append( "] " );
		}
		if ( view instanceof Checkable )
		{
			out.append( ( (Checkable) view ).isChecked() ? "[on] " : "[off] " );
		}
		if ( view instanceof ViewGroup )
		{
			ViewGroup group = (ViewGroup) view;
			for ( int c = 0; c < group.getChildCount(); c++ )
			{
				collect( group.getChildAt( c ), out );
			}
		}
	}

	private void save( String path ) throws Exception
	{
		View root = activity.getWindow().getDecorView();
		// At least 1x1, since a bitmap cannot be created with zero width or height.
		Bitmap bitmap = Bitmap.createBitmap( Math.max( 1, root.getWidth() ),
				Math.max( 1, root.getHeight() ), Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas( bitmap );
		root.draw( canvas );
		for ( Dialog dialog : dialogs() )
		{
			View top = dialog.getWindow().getDecorView();
			canvas.save();
			// Each dialog is drawn centred on the screen, in the order shown. For example, a
			// 900x600 dialog on 1080x1920 is drawn at (90, 660).
			canvas.translate( ( root.getWidth() - top.getWidth() ) / 2f,
					( root.getHeight() - top.getHeight() ) / 2f );
			top.draw( canvas );
			canvas.restore();
		}
		try ( FileOutputStream out = new FileOutputStream( path ) )
		{
			bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
		}
		System.out.println( "saved " + path );
	}
}
