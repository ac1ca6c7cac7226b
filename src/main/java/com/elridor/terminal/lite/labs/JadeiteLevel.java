/*
 * Supplies the Jadeite level entry: a fixed display name plus string and drawable resource ids for
 * its description and image.
 */
package com.elridor.terminal.lite.labs;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.LevelEntry;

public class JadeiteLevel implements LevelEntry {

	@Override
	public String getName() {
		return "Jadeite";
	}

	@Override
	public int getDescriptionRes() {
		return R.string.level_jadeite_desc;
	}

	@Override
	public int getImageRes() {
		return R.drawable.level_labs_j;
	}
}
