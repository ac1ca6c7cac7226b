/*
 * Pairs each of four levels with its own LevelEntry through addEntry, so ThemeRegistry.getPaint
 * returns that entry instead of the fallback. ThemeCatalog builds one instance, reached with theme
 * number -2; getLevelLabsKey(1) returns the LevelEight instance, whose entry is the IceLevel.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.core.levels.LabsLevelOne;
import com.elridor.terminal.levels.LevelEight;
import com.elridor.terminal.levels.LevelSix;
import com.elridor.terminal.levels.LevelSeven;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.labs.HumiteLevel;
import com.elridor.terminal.lite.labs.IceLevel;
import com.elridor.terminal.lite.labs.JadeiteLevel;
import com.elridor.terminal.lite.labs.KyaniteLevel;

public final class LevelLabsTheme extends Theme
{

	public LevelLabsTheme()
	{
		super( 4 );

		super.addEntry( new LabsLevelOne(), new HumiteLevel() );
		super.addEntry( new LevelEight(), new IceLevel() );
		super.addEntry( new LevelSix(), new JadeiteLevel() );
		super.addEntry( new LevelSeven(), new KyaniteLevel() );
	}

	@Override
	public String getName()
	{
		return "Level Labs";
	}

	@Override
	public int getLSBackground()
	{
		return R.drawable.ls_bg_yellow;
	}

	@Override
	public int getBackgroundColor()
	{
		return 5531005;
	}

}
