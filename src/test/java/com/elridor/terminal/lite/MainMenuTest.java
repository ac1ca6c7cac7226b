/*
 * Robolectric tests that drive the main menu activity through clicks on its entries, the menu key,
 * connectivity broadcasts and main-looper time, so that timed status flips and robot animations
 * run. The helpers keep no state. Each test builds a fresh activity with setupActivity and reads
 * the result back from the views, toasts, dialogs and started activities.
 */
package com.elridor.terminal.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.elridor.terminal.lite.view.TextFlipper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Clearing the active network info makes the shadowed connectivity manager report no network.
	 * Tests call this before setupActivity, or before sending the connectivity broadcast, so that
	 * the menu reads the offline state afterwards.
	 */
	private static void disconnect() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	/**
	 * Advances the main looper's clock by the given time and runs the tasks due by then; idle(0)
	 * only runs tasks that are already posted.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The status tests compare this text against string resources, so it must be the flipper's
	 * currently displayed line and not its whole list.
	 */
	private static String shownStatus(MainMenu menu) {
		TextFlipper flipper = (TextFlipper) menu.findViewById(R.id.main_menu_achievement_status_flipper);
		return flipper.getDisplayedText().toString();
	}

	@Test
	public void everyEntryAndTheMenuKeyMeetTheRefusingLicenceGate() {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		View tutorial = menu.findViewById(R.id.main_menu_entry_tutorial_icon);
		tutorial.performClick();
		// A second tap while the licence server has not answered yet only tells so.
		tutorial.performClick();
		assertEquals(menu.getString(R.string.license_check_in_progress), ShadowToast.getTextOfLatestToast());
		// Running the posted work lets the licence answer arrive before the loop below, so every
		// later click meets the refusal and not the in-progress toast.
		idle(0);

		int[] entries = { R.id.main_menu_entry_tutorial_text, R.id.main_menu_entry_campaign_icon,
				R.id.main_menu_entry_campaign_text, R.id.main_menu_entry_level_labs_icon,
				R.id.main_menu_entry_level_labs_text, R.id.main_menu_entry_achievements_icon,
				R.id.main_menu_entry_achievements_text, R.id.main_menu_entry_settings_icon,
				R.id.main_menu_entry_settings_text, R.id.main_menu_entry_about_icon,
				R.id.main_menu_entry_about_text, R.id.main_menu_footer_content };
		// Each click, the footer included, is followed by idle(0) so that anything it posts runs
		// before the next click and before the final null checks.
		for (int i = 0; i < entries.length; i++) {
			menu.findViewById(entries[i]).performClick();
			idle(0);
		}
		// The menu key must still count as handled even though nothing may open behind the gate.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		idle(0);

		assertNull(shadowOf(menu).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void statusFlipperShowsTheOfflineLinesInTurn() {
		disconnect();
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);

		assertEquals(menu.getString(R.string.of_offline_network_disconnected_), shownStatus(menu));
		// The offline lines change every 4000 ms: disconnected at start, local achievements after
		// 4000 ms, disconnected again after 8000 ms.
		idle(4000);
		assertEquals(menu.getString(R.string.of_offline_local_achievements), shownStatus(menu));
		idle(4000);
		assertEquals(menu.getString(R.string.of_offline_network_disconnected_), shownStatus(menu));
	}

	@Test
	public void connectivityChangeRefreshesTheStatus() {
		// Online, but nobody is signed in to OpenFeint.
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		assertEquals(menu.getString(R.string.of_status_offline_tab_login_of), shownStatus(menu));

		disconnect();
		// disconnect() alone changes nothing on screen. The CONNECTIVITY_ACTION broadcast,
		// delivered by idle(0), makes the menu read the network state again and switch its line.
		menu.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(0);

		assertEquals(menu.getString(R.string.of_offline_network_disconnected_), shownStatus(menu));
	}

	@Test
	public void robotJumpsOrShakesOnTapAndWhenIdle() {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		View robot = menu.findViewById(R.id.main_menu_robot);

		robot.performClick();
		// A tap sets one of the menu's two entryAnimations on the robot view, the jump or the
		// shake.
		assertTrue(Arrays.asList(menu.entryAnimations).contains(robot.getAnimation()));

		// Taken off before it played, so only the idle animation can play below.
		robot.clearAnimation();
		// After 5000 ms of looper time, one of the same two animations must have started as the
		// idle animation.
		idle(5000);
		assertTrue(menu.entryAnimations[0].hasStarted() || menu.entryAnimations[1].hasStarted());
	}
}
