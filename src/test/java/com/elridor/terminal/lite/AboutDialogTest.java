/*
 * Robolectric tests of the about dialog. One test opens it through the main menu's state. It
 * checks that the credits text holds the installed version name and at least one link, then clicks
 * the market button and checks the view intent that click starts. The other test sets the
 * "proVersion" development flag, shows the dialog directly, and checks that the market button and
 * its description are gone.
 */
package com.elridor.terminal.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elridor.terminal.lite.dialogs.AboutDialog;
import com.elridor.terminal.lite.render.DevelopmentFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {

	@Test
	public void aboutShowsVersionAndLinksAndOpensTheMarket() throws Exception {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		// Behind the licence gate, as the menu's about entry would after a granted licence.
		menu.menuState.show();
		// Runs the work queued on the main thread, so the dialog is showing before the latest one
		// is read.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		TextView credits = (TextView) about.findViewById(R.id.about_dialog_text_credits);
		// Read from the package manager, so the check follows whatever versionName the app
		// declares.
		String version = menu.getPackageManager().getPackageInfo(menu.getPackageName(), 0).versionName;
		assertTrue(credits.getText().toString().contains(version));
		assertTrue(credits.getUrls().length > 0);

		about.findViewById(R.id.about_dialog_button_market).performClick();
		// Robolectric records the started intent instead of leaving the app, so its action and
		// data can be checked.
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.elridor.terminal"), market.getData());
	}

	@Test
	public void proVersionHidesTheMarketButton() {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		DevelopmentFlags.getInstance().setEnabled(menu, "proVersion", true);
		try {
			new AboutDialog(menu).show();
			shadowOf(Looper.getMainLooper()).idle();

			AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(View.GONE, about.findViewById(R.id.about_dialog_button_market).getVisibility());
			assertEquals(View.GONE, about.findViewById(R.id.about_dialog_text_market_desc).getVisibility());
		} finally {
			DevelopmentFlags.getInstance().setEnabled(menu, "proVersion", false);
		}
	}
}
