/*
 * Walks a protagonist's health through damage, capped healing and death.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.Orientation;

import org.junit.Assert;
import org.junit.Test;

public class ProtagonistTest {

	@Test
	public void testMortalForProtagonist() {
		final Mortal mortal = new Protagonist(5, 1, 1, Orientation.NORTH);

		Assert.assertEquals(5, mortal.getHealthPoints());
		Assert.assertFalse(mortal.isDead());
		
		mortal.receiveDamage();
		Assert.assertEquals(4, mortal.getHealthPoints());
		Assert.assertFalse(mortal.isDead());

		mortal.receiveDamage(2);
		Assert.assertEquals(2, mortal.getHealthPoints());
		Assert.assertFalse(mortal.isDead());

		// Healing 7 from 2 gives 9, which the cap of the starting 5 points cuts back to 5.
		mortal.receiveHealing(7);
		Assert.assertEquals(5, mortal.getHealthPoints());
		Assert.assertFalse(mortal.isDead());

		// Damage is not clamped, so 5 minus 6 leaves -1, and any value at or below zero counts as
		// dead.
		mortal.receiveDamage(6);
		Assert.assertEquals(-1, mortal.getHealthPoints());
		Assert.assertTrue(mortal.isDead());
	}

}
