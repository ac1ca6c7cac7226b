/*
 * Supplies four levels plus a name, drawable and background color value. Each level enters through
 * addKey with no LevelEntry, so ThemeRegistry hands back the fallback. As catalog theme 3,
 * getKey(3, 0) is the LevelThree2 instance.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.levels.LevelOne2;
import com.elridor.terminal.levels.LevelTwo2;
import com.elridor.terminal.levels.LevelThree2;
import com.elridor.terminal.levels.LevelFour2;
import com.elridor.terminal.lite.R;

public final class DarkScarletTheme extends Theme
{

	public DarkScarletTheme()
	{
		super( 4 );

		super.addKey( new LevelThree2() );
		super.addKey( new LevelFour2() );
		super.addKey( new LevelOne2() );
		super.addKey( new LevelTwo2() );
	}

	@Override
	public String getName()
	{
		return "Dark Scarlet";
	}

	@Override
	public int getLSBackground()
	{
		return R.drawable.ls_bg_violet;
	}

	@Override
	public int getBackgroundColor()
	{
		return 8214875;
	}

}
