/*
 * Supplies four path levels plus a name, drawable and background color value. addKey leaves each
 * level without a LevelEntry, so ThemeRegistry uses the fallback. As catalog theme 4, getKey(4, 0)
 * returns the PathLevel6x6 instance.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.levels.PathLevel8x8;
import com.elridor.terminal.levels.PathLevel7x9;
import com.elridor.terminal.levels.PathLevel5x7;
import com.elridor.terminal.levels.PathLevel6x6;
import com.elridor.terminal.lite.R;

public final class EarthTheme extends Theme
{

	public EarthTheme()
	{
		super( 4 );

		super.addKey( new PathLevel6x6() );
		super.addKey( new PathLevel7x9() );
		super.addKey( new PathLevel8x8() );
		super.addKey( new PathLevel5x7() );
	}

	@Override
	public String getName()
	{
		return "Earth";
	}

	@Override
	public int getLSBackground()
	{
		return R.drawable.ls_bg_yellow;
	}

	@Override
	public int getBackgroundColor()
	{
		return 9137934;
	}

}
