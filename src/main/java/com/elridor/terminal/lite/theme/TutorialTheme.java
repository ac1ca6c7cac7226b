/*
 * Supplies the five tutorial levels, sized by super(5) to match the five addKey calls. None of
 * them has a LevelEntry, so ThemeRegistry returns the fallback. ThemeCatalog reaches this theme as
 * number -1, and getTutorialKey(0) returns the TutorialLevelOne instance.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.core.levels.TutorialLevelFive;
import com.elridor.terminal.core.levels.TutorialLevelFour;
import com.elridor.terminal.core.levels.TutorialLevelOne;
import com.elridor.terminal.core.levels.TutorialLevelThree;
import com.elridor.terminal.core.levels.TutorialLevelTwo;
import com.elridor.terminal.lite.R;

public final class TutorialTheme extends Theme
{

	public TutorialTheme()
	{
		super( 5 );

		super.addKey( new TutorialLevelOne() );
		super.addKey( new TutorialLevelTwo() );
		super.addKey( new TutorialLevelThree() );
		super.addKey( new TutorialLevelFour() );
		super.addKey( new TutorialLevelFive() );
	}

	@Override
	public String getName()
	{
		return "Tutorial";
	}

	@Override
	public int getLSBackground()
	{
		return R.drawable.ls_bg_yellow;
	}

	@Override
	public int getBackgroundColor()
	{
		return 7111582;
	}

}
