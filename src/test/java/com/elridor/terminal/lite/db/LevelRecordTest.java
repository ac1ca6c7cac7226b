/*
 * A plain JUnit test showing that a run which lost a life does not beat an otherwise equal run
 * with none lost.
 */
package com.elridor.terminal.lite.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelRecordTest
{

	@Test
	public void aRunThatLostLivesDoesNotBeatOneThatLostNone()
	{
		// campaign, level, actions, rounds, lives lost, seconds
		LevelRecord flawless = new LevelRecord( 0, 0, 10, 2, 0, 20 );
		// Same figures except one life lost, so only that field can decide the comparison.
		LevelRecord hurt = new LevelRecord( 0, 0, 10, 2, 1, 20 );

		assertFalse( hurt.isBetterThan( flawless ) );
		assertTrue( flawless.isBetterThan( hurt ) );
	}
}
