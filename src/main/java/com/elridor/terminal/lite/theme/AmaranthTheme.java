/*
 * Supplies four levels, a name, a drawable and a background color value. addKey gives each level
 * no LevelEntry, so ThemeRegistry returns the fallback for them. Order follows the calls:
 * ThemeCatalog.getKey(0, 0) is the LevelFive instance.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.levels.LevelTwo;
import com.elridor.terminal.levels.LevelThree;
import com.elridor.terminal.levels.LevelFour;
import com.elridor.terminal.levels.LevelFive;
import com.elridor.terminal.lite.R;

public final class AmaranthTheme extends Theme
{

	public AmaranthTheme()
	{
		super( 4 );

		super.addKey( new LevelFive() );
		super.addKey( new LevelTwo() );
		super.addKey( new LevelThree() );
		super.addKey( new LevelFour() );
	}

	@Override
	public String getName()
	{
		return "Amaranth";
	}

	@Override
	public int getLSBackground()
	{
		return R.drawable.ls_bg_red;
	}

	@Override
	public int getBackgroundColor()
	{
		return 9260846;
	}

}
