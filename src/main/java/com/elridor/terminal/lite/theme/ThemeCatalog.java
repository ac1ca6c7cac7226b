/*
 * Builds the eight themes once and indexes them: six regular themes by position 0 to 5, with the
 * tutorial and level labs kept apart. The key methods index a theme's level array directly, so an
 * out-of-range number throws ArrayIndexOutOfBoundsException.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.levels.Level;

public final class ThemeCatalog
{

	private final Theme[] themes;
	private final TutorialTheme tutorial;
	private final LevelLabsTheme levelLabs;

	ThemeCatalog()
	{
		themes = new Theme[] { new AmaranthTheme(), new BlizzardTheme(),
			new CloverTheme(), new DarkScarletTheme(), new EarthTheme(),
			new FallowTheme() };
		tutorial = new TutorialTheme();
		levelLabs = new LevelLabsTheme();
	}

	public static ThemeCatalog getInstance()
	{
		return ThemeCatalogHolder.instance;
	}

	public final Level getKey( final int theme, final int level )
	{
		// Covers only the six regular themes; getKey(4, 2) returns the PathLevel8x8 instance of
		// the Earth theme.
		return themes[theme].getLevels()[level];
	}

	public final Theme getTheme( final int theme )
	{
		// -1 selects the tutorial, -2 the level labs
		switch( theme )
		{
			case -1:
				return tutorial;
			case -2:
				return levelLabs;
			default:
				// Any other negative number reaches the array and throws.
				return themes[theme];
		}
	}

	public final Level getTutorialKey( final int level )
	{
		return tutorial.getLevels()[level];
	}

	public final Theme[] getThemes()
	{
		return themes;
	}

	public final Level getLevelLabsKey( final int level )
	{
		return levelLabs.getLevels()[level];
	}

	public final TutorialTheme getTutorial()
	{
		return tutorial;
	}

	public final LevelLabsTheme getLevelLabs()
	{
		return levelLabs;
	}

}
