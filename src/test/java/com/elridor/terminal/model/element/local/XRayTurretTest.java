/*
 * Tests for XRayTurret. They check that the constructor keeps the given orientation and rejects
 * null, and that the turret cannot be entered. They check that the inherited interactWithMovable
 * leaves a movable's pending move and rotation exactly as they were, both when set and when still
 * null. Finally, they check that the orientation survives serialization.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.AbstractMovable;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.Priority;
import com.elridor.terminal.model.test.TestUtil;

import org.junit.Test;

import static com.elridor.terminal.model.board.Orientation.NORTH;
import static com.elridor.terminal.model.board.Orientation.SOUTH;
import static com.elridor.terminal.model.board.Orientation.WEST;
import static com.elridor.terminal.model.board.Rotation.CCW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class XRayTurretTest {

  @Test
  public void testGetOrientation() {
    final XRayTurret xRayTurret = new XRayTurret(NORTH);
    assertEquals(NORTH, xRayTurret.getOrientation());

    final XRayTurret otherTurret = new XRayTurret(WEST);
    assertEquals(WEST, otherTurret.getOrientation());

    try {
      // A null orientation must throw IllegalArgumentException; reaching fail means it did not.
      new XRayTurret(null);
      fail("An X-ray turret can not be instantiated without a direction");
    } catch (IllegalArgumentException ignore) {
      // expected
    }
  }

  @Test
  public void testIsAccessible() {
    // The turret returns false for any entry orientation, so even null is enough here.
    assertFalse(new XRayTurret(NORTH).isAccessible(null));
  }

  @Test
  public void testInteract() {
    // A real AbstractMovable is used instead of a mock, so its recorded move and rotation can be
    // compared before and after the interaction.
    final Movable movable = new AbstractMovable();
    movable.move(SOUTH, Priority.MEDIUM);
    movable.rotate(CCW);
    assertEquals(SOUTH, movable.getMove());
    assertEquals(CCW, movable.getRotation());

    // XRayTurret does not override interactWithMovable, so this exercises the inherited behaviour.
    // It must not alter either value.
    new XRayTurret(NORTH).interactWithMovable(movable, 0l);

    assertEquals(SOUTH, movable.getMove());
    assertEquals(CCW, movable.getRotation());
  }

  @Test
  public void testInteractWithIncoming() {
    final Movable movable = new AbstractMovable();
    // A fresh movable has no move and no rotation, and the interaction must not set one.
    assertNull(movable.getMove());
    assertNull(movable.getRotation());

    new XRayTurret(NORTH).interactWithMovable(movable, 0l);

    assertNull(movable.getMove());
    assertNull(movable.getRotation());
  }

  @Test
  public void testSerialization() throws Exception {
    final XRayTurret xRayTurret = new XRayTurret(WEST);
    final byte[] serializedObject = TestUtil.serializeObject(xRayTurret);
    final XRayTurret deserialized = (XRayTurret) TestUtil.deserializeObject(serializedObject);
    // The deserialized turret must face WEST, not the NORTH fallback used when the key is missing.
    assertEquals(WEST, deserialized.getOrientation());
  }
}
