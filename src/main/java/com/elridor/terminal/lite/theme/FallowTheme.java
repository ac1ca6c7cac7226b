/*
 * Supplies four levels, mixing one path level with three Fallow levels, plus a name, drawable and
 * background color value. With addKey, none gets a LevelEntry, so ThemeRegistry falls back. As
 * catalog theme 5, getKey(5, 0) is PathLevel5x5.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.core.levels.FallowLevelFour;
import com.elridor.terminal.core.levels.FallowLevelThree;
import com.elridor.terminal.core.levels.FallowLevelTwo;
import com.elridor.terminal.levels.PathLevel5x5;
import com.elridor.terminal.lite.R;

public final class FallowTheme extends Theme
{

	public FallowTheme()
	{
		super( 4 );

		super.addKey( new PathLevel5x5() );
		super.addKey( new FallowLevelTwo() );
		super.addKey( new FallowLevelThree() );
		super.addKey( new FallowLevelFour() );
	}

	@Override
	public String getName()
	{
		return "Fallow";
	}

	@Override
	public int getLSBackground()
	{
		return R.drawable.ls_bg_brown;
	}

	@Override
	public int getBackgroundColor()
	{
		return 7819791;
	}

}
