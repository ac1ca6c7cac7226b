/*
 * Holds a theme's levels and their optional LevelEntry values in two parallel arrays sized by the
 * constructor and filled in call order at slot count. A call past that size throws
 * ArrayIndexOutOfBoundsException, and unfilled slots stay null. getLevels and getValues return the
 * arrays themselves.
 */
package com.elridor.terminal.lite.theme;

import com.elridor.terminal.actions.LevelInfo;
import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.LevelEntry;

public abstract class Theme implements LevelInfo
{

	private final Level[] keys;
	private final LevelEntry[] values;

	private int count;

	public Theme( final int size )
	{
		keys = new Level[size];
		values = new LevelEntry[size];
	}

	protected final void addKey( final Level level )
	{
		addEntry( level, null );
	}

	protected final void addEntry( final Level level, final LevelEntry entry )
	{
		keys[count] = level;
		values[count] = entry;
		count++;
	}

	@Override
	public final Level[] getLevels()
	{
		return keys;
	}

	public final LevelEntry[] getValues()
	{
		return values;
	}

}
