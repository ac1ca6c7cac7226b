package com.elridor.terminal.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The host behind the README's start command: Robolectric starts the application as Android
 * would (TerminalApplication), then the launcher activity or the one named, and this class does
 * what the device and the user would do: taps views, presses keys, chooses menu items and dialog
 * buttons, lets time pass and, for the stage, calls the GL renderer with the GL stand-in. After
 * each step it prints what the screen shows; at the end it saves a PNG of the screen.
 * Not a test: surefire runs it only when named (./start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AssetSoundPool.class)
public class AppHost
{

	private Activity activity;
	private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
	private boolean surfaceReady;

	@Test
	public void run() throws Exception
	{
		String line = System.getProperty( "app.args", "" ).trim();
		String[] args = line.isEmpty() ? new String[0] : line.split( "\\s+" );
		int i = 0;
		Intent intent;
		if ( args.length > 0 && Character.isUpperCase( args[0].charAt( 0 ) ) )
		{
			intent = new Intent().setClassName( "com.elridor.terminal.lite",
					"com.elridor.terminal.lite." + args[i++] );
		}
		else
		{
			// The launcher, as the home screen would start it.
			intent = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage( "com.elridor.terminal.lite" );
			if ( intent == null )
			{
				intent = new Intent().setClassName( "com.elridor.terminal.lite",
						"com.elridor.terminal.lite.MainMenu" );
			}
		}
		for ( ; i < args.length && args[i].contains( "=" ); i++ )
		{
			String[] kv = args[i].split( "=", 2 );
			intent.putExtra( kv[0], Integer.parseInt( kv[1] ) );
		}
		start( intent );
		for ( ; i < args.length; i++ )
		{
			step( args[i] );
			show( args[i] );
		}
		save( "target/screen.png" );
	}

	@SuppressWarnings( "unchecked" )
	private void start( Intent intent ) throws Exception
	{
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName( intent
				.getComponent().getClassName() );
		ActivityController<? extends Activity> controller = Robolectric.buildActivity( type, intent );
		if ( activity != null )
		{
			shadowOf( activity ).receiveResult( intent, 0, null );
		}
		controller.setup();
		started.add( controller );
		activity = controller.get();
		surfaceReady = false;
		show( "start " + type.getSimpleName() );
	}

	private void step( String arg ) throws Exception
	{
		String[] p = arg.split( ":", 2 );
		String what = p[0];
		String value = p.length > 1 ? p[1] : "";
		if ( what.equals( "tap" ) )
		{
			View view = find( value );
			view.performClick();
		}
		else if ( what.equals( "key" ) )
		{
			int code = KeyEvent.keyCodeFromString( "KEYCODE_" + value );
			activity.onKeyDown( code, new KeyEvent( KeyEvent.ACTION_DOWN, code ) );
			activity.onKeyUp( code, new KeyEvent( KeyEvent.ACTION_UP, code ) );
		}
		else if ( what.equals( "menu" ) )
		{
			shadowOf( activity ).clickMenuItem( id( value ) );
		}
		else if ( what.equals( "button" ) )
		{
			Dialog dialog = ShadowDialog.getLatestDialog();
			int which = value.equals( "positive" ) ? AlertDialog.BUTTON_POSITIVE
					: value.equals( "negative" ) ? AlertDialog.BUTTON_NEGATIVE
							: AlertDialog.BUTTON_NEUTRAL;
			( (AlertDialog) dialog ).getButton( which ).performClick();
		}
		else if ( what.equals( "item" ) )
		{
			Dialog dialog = ShadowDialog.getLatestDialog();
			shadowOf( ( (AlertDialog) dialog ).getListView() ).performItemClick( Integer
					.parseInt( value ) );
		}
		else if ( what.equals( "touch" ) )
		{
			String[] xy = value.split( "," );
			long now = SystemClock.uptimeMillis();
			float x = Float.parseFloat( xy[0] );
			float y = Float.parseFloat( xy[1] );
			View view = content();
			view.dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_DOWN, x, y, 0 ) );
			view.dispatchTouchEvent( MotionEvent.obtain( now, now + 50, MotionEvent.ACTION_UP, x, y, 0 ) );
		}
		else if ( what.equals( "frames" ) )
		{
			frames( Integer.parseInt( value ) );
		}
		else if ( what.equals( "wait" ) )
		{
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
			started.get( started.size() - 1 ).pause();
		}
		else if ( what.equals( "resume" ) )
		{
			started.get( started.size() - 1 ).resume();
			surfaceReady = false;
		}
		else
		{
			throw new IllegalArgumentException( "unknown step " + arg );
		}
		ShadowLooper.idleMainLooper();
		Intent next = shadowOf( activity ).getNextStartedActivity();
		if ( next != null && next.getComponent() != null
				&& next.getComponent().getPackageName().equals( activity.getPackageName() ) )
		{
			start( next );
		}
		else if ( next != null )
		{
			System.out.println( "  started outside the app: " + next );
		}
	}

	/** Calls the stage's renderer as the GL thread would, with the GL stand-in. */
	private void frames( int count )
	{
		View content = content();
		GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) content;
		javax.microedition.khronos.opengles.GL10 gl = org.khronos.stub.StubGL.create();
		if ( !surfaceReady )
		{
			renderer.onSurfaceCreated( gl, null );
			renderer.onSurfaceChanged( gl, content.getWidth(), content.getHeight() );
			surfaceReady = true;
		}
		for ( int f = 0; f < count; f++ )
		{
			renderer.onDrawFrame( gl );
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

	private View find( String name )
	{
		int id = id( name );
		Dialog dialog = ShadowDialog.getLatestDialog();
		if ( dialog != null && dialog.isShowing() && dialog.findViewById( id ) != null )
		{
			return dialog.findViewById( id );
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
			GameEngine engine = (GameEngine) field( activity, "stageBoard" );
			Robot robot = engine.getRobot();
			System.out.println( "  stage: " + engine.getState() + ", robot at " + robot.getX() + ","
					+ robot.getY() + " facing " + robot.getContent() + ", lives " + robot.getLives()
					+ ", queued actions " + engine.getQueue().size() );
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if ( dialog != null && dialog.isShowing() )
		{
			StringBuilder d = new StringBuilder();
			collect( dialog.getWindow().getDecorView(), d );
			System.out.println( "  dialog: " + d );
		}
		if ( ShadowToast.getLatestToast() != null )
		{
			System.out.println( "  toast: " + ShadowToast.getTextOfLatestToast() );
			ShadowToast.reset();
		}
	}

	private static Object field( Object owner, String name ) throws Exception
	{
		java.lang.reflect.Field field = owner.getClass().getDeclaredField( name );
		field.setAccessible( true );
		return field.get( owner );
	}

	private static void collect( View view, StringBuilder out )
	{
		if ( view.getVisibility() != View.VISIBLE )
		{
			return;
		}
		if ( view instanceof TextView && ( (TextView) view ).getText().length() > 0 )
		{
			out.append( '[' ).append( ( (TextView) view ).getText() ).append( "] " );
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
		Bitmap bitmap = Bitmap.createBitmap( Math.max( 1, root.getWidth() ),
				Math.max( 1, root.getHeight() ), Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas( bitmap );
		root.draw( canvas );
		Dialog dialog = ShadowDialog.getLatestDialog();
		if ( dialog != null && dialog.isShowing() )
		{
			View top = dialog.getWindow().getDecorView();
			canvas.translate( ( root.getWidth() - top.getWidth() ) / 2f,
					( root.getHeight() - top.getHeight() ) / 2f );
			top.draw( canvas );
		}
		try ( FileOutputStream out = new FileOutputStream( path ) )
		{
			bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
		}
		System.out.println( "saved " + path );
	}
}
