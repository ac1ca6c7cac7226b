/*
 * Builds the main menu screen and wires the icon and text view of each entry to a click listener;
 * campaign, level labs and settings go through StartActivityClickListener. The tutorial entry uses
 * the same listener with a prepared Intent. A Handler runs idle robot animations with message code
 * 2, each scheduled after a random delay. A connectivity receiver is registered in onResume and
 * unregistered in onPause. refreshOpenFeintStatus sets the button image and the status lines in
 * the text flipper from network and login state. The menu key opens settings only after
 * checkLicense passes, and a child result of 2 rebuilds the menu.
 */
package com.elridor.terminal.lite;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.elridor.terminal.lite.achievement.AchievementUnlocker;
import com.elridor.terminal.lite.achievement.LoginAchievementListener;
import com.elridor.terminal.lite.dialogs.AboutDialog;
import com.elridor.terminal.lite.render.LicenseCallback;
import com.elridor.terminal.lite.render.LicenseFactory;
import com.elridor.terminal.lite.render.TextFlipperController;
import com.elridor.terminal.lite.view.TextFlipper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * Main menu which allows for navigating to the game modes as well as the
 * settings and handles background animations.
 */
public class MainMenu extends Activity {
	/**
	 * Used both to pick an entry animation and to vary the idle delay; created in onCreate before
	 * onResume first needs it.
	 */
	Random random;
	Animation[] entryAnimations;
	AboutDialog menuState;
	ImageView robotView;
	private ImageView openFeintButton;
	private TextFlipperController statusFlipperAdapter;
	/**
	 * These three lists are swapped into the flipper; the two offline lists are filled once in
	 * onCreate, and the online list is rebuilt on each refresh.
	 */
	private ArrayList onlineStatusLines;
	private ArrayList offlineNetworkLines;
	private ArrayList offlineLoginLines;
	private LicenseCallback licenseManager;

	/**
	 * Shared with scheduleIdleAnimation, which posts message code 2 to it.
	 */
	private Handler idleHandler = new MenuHandler(this);

	private BroadcastReceiver connectivityReceiver = new MenuReceiver(this);

	/**
	 * Binds the icon and text views with the given ids to start the given
	 * activity.
	 * 
	 * @param iconId
	 *            Id of the icon.
	 * @param textId
	 *            Id of the text.
	 * @param activityClass
	 *            The activity to start.
	 */
	private void bindEntry(int iconId, int textId, Class activityClass) {
		// Icon and text get the same target and no prepared Intent, so tapping either one behaves
		// the same.
		final View iconEntryView = findViewById(iconId);
		final View textEntryView = findViewById(textId);
		bindLaunchClick(iconEntryView, activityClass, null);
		bindLaunchClick(textEntryView, activityClass, null);
	}

	private void bindAchievementsClick(View entryView) {
		entryView.setOnClickListener(new AchievementsClickListener(this));
	}

	/**
	 * entryIntent is null for plain class launches; the tutorial passes a prepared Intent carrying
	 * its extras.
	 */
	private void bindLaunchClick(View entryView, Class activityClass, Intent entryIntent) {
		entryView.setOnClickListener(new StartActivityClickListener(this, entryIntent, activityClass));
	}

	/** Starts one of the entry animations, picked at random, on the given view. */
	static void playRandomAnimation(MainMenu menu, View view) {
		// nextInt(length) yields 0 or 1 for the two animations loaded in onCreate; the array must
		// not be empty or nextInt throws.
		int index = menu.random.nextInt(menu.entryAnimations.length);
		view.startAnimation(menu.entryAnimations[index]);
	}

	/**
	 * Schedules the next idle animation unless one is already pending.
	 */
	final void scheduleIdleAnimation() {
		// The hasMessages check keeps repeated resumes from stacking several pending animations,
		// and isFinishing stops scheduling once the activity is closing.
		if (!isFinishing() && !idleHandler.hasMessages(2)) {
			// The delay below is 3000 plus 0, 1000 or 2000 ms, so the next animation comes after
			// 3, 4 or 5 seconds.
			final Message msg = idleHandler.obtainMessage(2);
			// the robot is dancing/moving randomly
			idleHandler.sendMessageDelayed(msg, 3000 + random.nextInt(3) * 1000);
		}
	}

	private void bindAboutClick(View entryView) {
		entryView.setOnClickListener(new MenuPlayClickListener(this));
	}

	/**
	 * Returns true if the license is valid. Otherwise the user is notified
	 * about a running check or the license check is requested.
	 */
	final boolean checkLicense() {
		// A running check is reported rather than started again. An unlicensed state starts a new
		// check and still returns false, so callers go ahead only on true.
		if (licenseManager.isCheckInProgress()) {
			Toast.makeText(this, getString(R.string.license_check_in_progress), Toast.LENGTH_LONG)
					.show();
			return false;
		} else if (!licenseManager.isLicensed()) {
			licenseManager.requestLicenseCheck(null);
			return false;
		} else {
			return true;
		}
	}

	public final void refreshOpenFeintStatus() {
		// Three outcomes: network and ready gives the enabled image and fresh welcome lines;
		// network but not ready gives the disabled image and login lines; no network gives the
		// disabled image and network lines.
		if (AchievementUnlocker.isNetworkAvailable(this)) {
			if (AchievementUnlocker.isOpenFeintReady()) {
				openFeintButton.setImageResource(R.drawable.menu_openfeint);
				// Clearing first means repeated refreshes replace the two online lines instead of
				// adding to them.
				onlineStatusLines.clear();
				onlineStatusLines.add(MessageFormat.format(
						getString(R.string.of_online_welcome_back),
						com.openfeint.internal.r.a().e().a));
				onlineStatusLines.add(getString(R.string.of_online_tab_of));
				statusFlipperAdapter.setMessages(onlineStatusLines);
			} else {
				openFeintButton.setImageResource(R.drawable.menu_openfeint_disabled);
				statusFlipperAdapter.setMessages(offlineLoginLines);
			}
		} else {
			openFeintButton.setImageResource(R.drawable.menu_openfeint_disabled);
			statusFlipperAdapter.setMessages(offlineNetworkLines);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 from a child started with startActivityForResult makes the menu finish and
		// launch a fresh instance of its own class, so onCreate runs again and reapplies the saved
		// language.
		if (resultCode == 2) {
			finish();
			startActivity(new Intent(this, getClass()));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MainMenu extends Activity rather than TerminalActivity, so it repeats the same pro-flag
		// and language steps itself.
		LicenseFactory.checkProFlag(this);

		// Used by checkLicense and released in onDestroy.
		licenseManager = LicenseFactory.createLicenseCallback(this);

		LocaleHelper.applySavedLanguage(this);

		setContentView(R.layout.main_menu_activity);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.format = PixelFormat.TRANSPARENT;

		openFeintButton = (ImageView) findViewById(R.id.main_menu_openfeint);
		TextFlipper flipper = (TextFlipper) findViewById(R.id.main_menu_achievement_status_flipper);
		statusFlipperAdapter = new TextFlipperController(flipper);

		// These are created before onResume calls refreshOpenFeintStatus, which hands them to the
		// flipper.
		onlineStatusLines = new ArrayList();
		offlineNetworkLines = new ArrayList();
		offlineLoginLines = new ArrayList();
		offlineLoginLines.add(getString(R.string.of_status_offline_tab_login_of));
		offlineLoginLines.add(getString(R.string.of_offline_local_achievements));
		offlineNetworkLines.add(getString(R.string.of_offline_network_disconnected_));
		offlineNetworkLines.add(getString(R.string.of_offline_local_achievements));

		com.openfeint.api.e.a(new LoginAchievementListener(this));

		menuState = new AboutDialog(this);

		// The tutorial opens StageActivity in TUTORIAL mode with level 0 and campaign -1; one
		// Intent object serves both the icon and the text listener.
		final Intent tutorialCode = new Intent(this, StageActivity.class);
		tutorialCode.putExtra("selectedMode", ActiveLevelMode.TUTORIAL.getValue());
		tutorialCode.putExtra("selectedLevel", 0);
		tutorialCode.putExtra("selectedCampaign", -1);
		bindLaunchClick(findViewById(R.id.main_menu_entry_tutorial_icon), StageActivity.class,
				tutorialCode);
		bindLaunchClick(findViewById(R.id.main_menu_entry_tutorial_text), StageActivity.class,
				tutorialCode);
		bindEntry(R.id.main_menu_entry_campaign_icon, R.id.main_menu_entry_campaign_text, CampaignActivity.class);
		bindEntry(R.id.main_menu_entry_level_labs_icon, R.id.main_menu_entry_level_labs_text, LevelLabsActivity.class);

		bindAchievementsClick(findViewById(R.id.main_menu_entry_achievements_icon));
		bindAchievementsClick(findViewById(R.id.main_menu_entry_achievements_text));
		bindEntry(R.id.main_menu_entry_settings_icon, R.id.main_menu_entry_settings_text,
				SettingsActivity.class);
		bindAboutClick(findViewById(R.id.main_menu_entry_about_icon));
		bindAboutClick(findViewById(R.id.main_menu_entry_about_text));

		final View dashboardButton = findViewById(R.id.main_menu_footer_content);
		dashboardButton.setOnClickListener(new DashboardClickListener(this));

		random = new Random();

		// Exactly two animations, jump and shake, which playRandomAnimation chooses between.
		entryAnimations = new Animation[] {
				AnimationUtils.loadAnimation(this, R.anim.jump),
				AnimationUtils.loadAnimation(this, R.anim.shake) };
		robotView = (ImageView) findViewById(R.id.main_menu_robot);
		robotView.setOnClickListener(new ModeClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		licenseManager.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key is always consumed, even when the license check fails. Settings is started
		// with request code 0 so its result reaches onActivityResult.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (checkLicense()) {
				startActivityForResult(new Intent(this, SettingsActivity.class), 0);
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the register call in onResume; unregistering a receiver that was never
		// registered throws, so the two must stay balanced.
		unregisterReceiver(connectivityReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(connectivityReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
		// Each resume reschedules idle animation and refreshes the status, so changes made while
		// another activity was in front show up.
		scheduleIdleAnimation();
		refreshOpenFeintStatus();
	}
}
