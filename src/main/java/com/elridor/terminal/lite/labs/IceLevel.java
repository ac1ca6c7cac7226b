/*
 * Supplies the Ice level entry: a fixed display name plus string and drawable resource ids for its
 * description and image.
 */
package com.elridor.terminal.lite.labs;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.LevelEntry;

public class IceLevel implements LevelEntry {

	@Override
	public int getDescriptionRes() {
		return R.string.level_ice_desc;
	}

	@Override
	public int getImageRes() {
		return R.drawable.level_labs_i;
	}

	@Override
	public String getName() {
		return "Ice";
	}
}
