/*
 * Supplies four levels plus a name, drawable and background color value. The addKey calls leave
 * every level without a LevelEntry, so ThemeRegistry uses the fallback. As catalog theme 2,
 * getKey(2, 0) returns the LevelFive2 instance.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.levels.LevelFive2;
import com.elridor.terminal.levels.LevelSix2;
import com.elridor.terminal.levels.Level1Layout;
import com.elridor.terminal.levels.Level2Layout;
import com.elridor.terminal.lite.R;

public final class CloverTheme extends Theme
{

	public CloverTheme()
	{
		super( 4 );

		super.addKey( new LevelFive2() );
		super.addKey( new LevelSix2() );
		super.addKey( new Level1Layout() );
		super.addKey( new Level2Layout() );
	}

	@Override
	public String getName()
	{
		return "Clover";
	}

	@Override
	public int getLSBackground()
	{
		return R.drawable.ls_bg_green;
	}

	@Override
	public int getBackgroundColor()
	{
		return 7962670;
	}

}
