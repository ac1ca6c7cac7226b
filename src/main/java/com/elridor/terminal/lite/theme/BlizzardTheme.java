/*
 * Supplies four levels with a name, drawable and background color value. Because they are added
 * through addKey, none has a LevelEntry and ThemeRegistry falls back for each. As catalog theme 1,
 * getKey(1, 0) returns the EastStartLevel instance.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.levels.EastStartLevel;
import com.elridor.terminal.levels.LevelOne;
import com.elridor.terminal.levels.Level3Layout;
import com.elridor.terminal.levels.SouthStartLevel;
import com.elridor.terminal.lite.R;

public final class BlizzardTheme extends Theme
{

	public BlizzardTheme()
	{
		super( 4 );

		super.addKey( new EastStartLevel() );
		super.addKey( new LevelOne() );
		super.addKey( new Level3Layout() );
		super.addKey( new SouthStartLevel() );
	}

	@Override
	public String getName()
	{
		return "Blizzard";
	}

	@Override
	public int getLSBackground()
	{
		return R.drawable.ls_bg_blue;
	}

	@Override
	public int getBackgroundColor()
	{
		return 6714488;
	}

}
