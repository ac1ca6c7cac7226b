/*
 * Maps every level of the tutorial, level labs and six regular themes to its LevelEntry, reading
 * them from ThemeCatalog once at construction. getPaint returns the fallback when the stored value
 * is null, as it is for levels added with addKey, or when the level is absent.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.LevelEntry;
import com.elridor.terminal.lite.paint.FallbackLevel;

import java.util.HashMap;

public final class ThemeRegistry
{

	private HashMap entries;

	private final FallbackLevel fallback = new FallbackLevel();

	ThemeRegistry()
	{
		init();
	}

	public static ThemeRegistry getInstance()
	{
		return ThemeRegistryHolder.instance;
	}

	private void register( final Theme theme )
	{
		final Level[] levels = theme.getLevels();
		for( int i = 0; i < levels.length; i++ )
		{
			// HashMap.put replaces the value for an equal key, so an entry from a theme registered
			// later wins.
			entries.put( levels[i], theme.getValues()[i] );
		}
	}

	private void init()
	{
		entries = new HashMap();
		register( ThemeCatalog.getInstance().getTutorial() );
		register( ThemeCatalog.getInstance().getLevelLabs() );

		final Theme[] themes = ThemeCatalog.getInstance().getThemes();
		for( int i = 0; i < themes.length; i++ )
		{
			register( themes[i] );
		}
	}

	public final LevelEntry getPaint( final Level level )
	{
		final LevelEntry paint = (LevelEntry) entries.get( level );
		return paint != null ? paint : fallback;
	}

}
