package com.elridor.terminal.lite.paint;

import com.elridor.terminal.lite.LevelEntry;
import com.elridor.terminal.lite.R;

/**
 * Level entry for levels registered without their own entry: a plain name, the app name as
 * description and the empty level picture.
 */
public class FallbackLevel implements LevelEntry {

	@Override
	public String getName() {
		// Every level using this entry gets the same name, so such levels cannot be told apart by
		// name.
		return "Level";
	}

	@Override
	public int getDescriptionRes() {
		return R.string.app_name;
	}

	@Override
	public int getImageRes() {
		return R.drawable.level_no_button;
	}
}
