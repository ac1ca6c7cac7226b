/*
 * Supplies the Humite level entry: a fixed display name plus string and drawable resource ids for
 * its description and image.
 */
package com.elridor.terminal.lite.labs;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.LevelEntry;

public class HumiteLevel implements LevelEntry {

	@Override
	public String getName() {
		return "Humite";
	}

	@Override
	public int getDescriptionRes() {
		return R.string.level_humite_desc;
	}

	@Override
	public int getImageRes() {
		return R.drawable.level_labs_h;
	}
}
