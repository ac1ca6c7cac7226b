/*
 * Base activity whose onCreate applies the pro-flag check and the saved language after platform
 * setup, for each subclass that calls super.
 */
package com.elridor.terminal.lite;

import android.app.Activity;
import android.os.Bundle;

import com.elridor.terminal.lite.render.LicenseFactory;

public class TerminalActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LicenseFactory.checkProFlag(this);
		
		LocaleHelper.applySavedLanguage(this);
	}
}
