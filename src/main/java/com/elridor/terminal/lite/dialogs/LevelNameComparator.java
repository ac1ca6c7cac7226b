/*
 * Orders Level objects by the names ThemeRegistry.getPaint gives them, so RatingSendListener can
 * list ratings by name.
 */
package com.elridor.terminal.lite.dialogs;

import com.elridor.terminal.levels.Level;
import com.elridor.terminal.lite.LevelEntry;
import com.elridor.terminal.lite.theme.ThemeRegistry;

import java.util.Comparator;

final class LevelNameComparator implements Comparator
{

	private RatingSendListener owner;
	private final ThemeRegistry levelLabs;

	LevelNameComparator(RatingSendListener owner, ThemeRegistry levelLabs) {
		this.owner = owner;
		this.levelLabs = levelLabs;
	}

	public final int compare( Object lhs, Object rhs )
	{
		Level lhsLevel = (Level) lhs;
		Level rhsLevel = (Level) rhs;
		LevelEntry lhsEntry = levelLabs.getPaint( lhsLevel );
		LevelEntry rhsEntry = levelLabs.getPaint( rhsLevel );
		// String.compareTo is case-sensitive and compares UTF-16 code units, so "Zeta" sorts
		// before "alpha".
		return lhsEntry.getName().compareTo( rhsEntry.getName() );
	}
}
