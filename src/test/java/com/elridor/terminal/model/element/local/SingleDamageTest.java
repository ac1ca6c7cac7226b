/*
 * Tests for SingleDamage. They check that one interaction takes a point of health from a real
 * Protagonist, that every orientation may enter the tile, and that the set interaction flag
 * survives a serialization round trip.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.game.Mortal;
import com.elridor.terminal.model.game.Protagonist;
import com.elridor.terminal.model.test.TestUtil;

import org.junit.Test;

import static com.elridor.terminal.model.board.Orientation.EAST;
import static com.elridor.terminal.model.board.Orientation.NORTH;
import static com.elridor.terminal.model.board.Orientation.SOUTH;
import static com.elridor.terminal.model.board.Orientation.WEST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SingleDamageTest {

  @Test
  public void testInteractWithMortal() {
    final SingleDamage singleDamage = new SingleDamage();
    final Mortal mortal = new Protagonist(5, 0, 0, WEST);
    singleDamage.interactWithMortal(mortal);
    // The mortal starts from the 5 passed in; after one interaction it must report 4.
    assertEquals(4l, mortal.getHealthPoints());
  }

  @Test
  public void testIsAccessible() {
    final SingleDamage singleDamage = new SingleDamage();
    // All four orientations are checked because SingleDamage returns true without looking at the
    // entry side.
    assertTrue(singleDamage.isAccessible(SOUTH));
    assertTrue(singleDamage.isAccessible(WEST));
    assertTrue(singleDamage.isAccessible(NORTH));
    assertTrue(singleDamage.isAccessible(EAST));
  }

  @Test
  public void testSerialization() throws Exception {
    final SingleDamage singleDamage = new SingleDamage();
    // Interacting first sets the flag, so the round trip must keep true rather than the default
    // false. This proves the flag is really written and read back.
    singleDamage.interactWithMortal(new Protagonist(5, 0, 0, WEST));
    final byte[] serializedObject = TestUtil.serializeObject(singleDamage);
    final SingleDamage deserialized = (SingleDamage) TestUtil.deserializeObject(serializedObject);
    assertTrue(deserialized.hasInteraction());
  }
}
