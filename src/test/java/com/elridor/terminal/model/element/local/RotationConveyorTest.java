/*
 * Unit tests for RotationConveyor. They check that the constructor rejects an entry and exit that
 * are opposite or equal. They check that a movable entering through the entry side is rotated
 * clockwise or counter-clockwise, depending on the turn, and that one entering from any other side
 * is left alone. They also check that serialization keeps both orientations, and how
 * switchDirection and resetState exchange and restore them.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.test.TestUtil;

import org.easymock.EasyMock;
import org.junit.Test;

import static com.elridor.terminal.model.board.Orientation.EAST;
import static com.elridor.terminal.model.board.Orientation.NORTH;
import static com.elridor.terminal.model.board.Orientation.SOUTH;
import static com.elridor.terminal.model.board.Orientation.WEST;
import static com.elridor.terminal.model.board.Rotation.CCW;
import static com.elridor.terminal.model.board.Rotation.CW;
import static org.easymock.EasyMock.replay;
import static org.easymock.EasyMock.verify;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

public class RotationConveyorTest {

  @Test
  public void testCreateRotationConveyor() {
    try {
      // Opposite orientations must throw, and the exception must carry a message; reaching fail
      // means no exception was thrown.
      new RotationConveyor(NORTH, SOUTH);
      fail();
    } catch (IllegalArgumentException exception) {
      assertNotNull(exception.getMessage());
    }

    try {
      new RotationConveyor(WEST, EAST);
      fail();
    } catch (IllegalArgumentException exception) {
      assertNotNull(exception.getMessage());
    }

    try {
      // Equal entry and exit are rejected as well.
      new RotationConveyor(SOUTH, SOUTH);
      fail();
    } catch (IllegalArgumentException exception) {
      assertNotNull(exception.getMessage());
    }

    // legal conveyor
    new RotationConveyor(NORTH, EAST);
  }

  @Test
  public void testInteractWithLocalEntryDirectionCCW() throws Exception {
    final RotationConveyor conveyor = new RotationConveyor(NORTH, EAST);

    final Movable movableMock = EasyMock.createMock(Movable.class);
    // Recording phase: the mock expects exactly one rotate(CCW). A conveyor from NORTH to EAST,
    // entered at NORTH, must turn the movable counter-clockwise.
    movableMock.rotate(CCW);

    replay(movableMock);

    conveyor.interactWithIncoming(movableMock, NORTH, 0l);

    verify(movableMock);
  }

  @Test
  public void testInteractWithLocalEntryDirectionCW() throws Exception {
    final RotationConveyor conveyor = new RotationConveyor(SOUTH, EAST);

    final Movable movableMock = EasyMock.createMock(Movable.class);
    // A turn from SOUTH to EAST is expected to be clockwise, the mirror of the previous case.
    movableMock.rotate(CW);

    replay(movableMock);

    conveyor.interactWithIncoming(movableMock, SOUTH, 0l);

    verify(movableMock);
  }

  @Test
  public void testInteractWithLocalOtherDirection() throws Exception {
    final RotationConveyor conveyor = new RotationConveyor(NORTH, EAST);

    final Movable movableMock = EasyMock.createMock(Movable.class);

    // No calls are recorded, so any call on the strict-by-default mock fails the test. Entering
    // from SOUTH is not the NORTH entry side, so nothing may happen.
    replay(movableMock);

    conveyor.interactWithIncoming(movableMock, SOUTH, 0l);

    verify(movableMock);
  }

  @Test
  public void testSerialization() throws Exception {
    final RotationConveyor rotationConveyor = new RotationConveyor(EAST, SOUTH);

    final byte[] serializedObject = TestUtil.serializeObject(rotationConveyor);
    final RotationConveyor deserialized = (RotationConveyor) TestUtil.deserializeObject(serializedObject);
    assertEquals(EAST, deserialized.getEntryOrientation());
    assertEquals(SOUTH, deserialized.getExitOrientation());
  }

  @Test
  public void testResetConveyor() throws Exception {
    final RotationConveyor rotationConveyor = new RotationConveyor(EAST, SOUTH);

    assertEquals(EAST, rotationConveyor.getEntryOrientation());
    assertEquals(SOUTH, rotationConveyor.getExitOrientation());

    // switchDirection swaps the pair: EAST to SOUTH becomes SOUTH to EAST.
    rotationConveyor.switchDirection(0l);

    assertEquals(SOUTH, rotationConveyor.getEntryOrientation());
    assertEquals(EAST, rotationConveyor.getExitOrientation());

    // resetState(true) restores the orientations given at construction.
    rotationConveyor.resetState(true);

    assertEquals(EAST, rotationConveyor.getEntryOrientation());
    assertEquals(SOUTH, rotationConveyor.getExitOrientation());

    // resetState(false) switches the pair again, from EAST/SOUTH back to SOUTH/EAST, as the
    // asserts below show.
    rotationConveyor.resetState(false);

    assertEquals(SOUTH, rotationConveyor.getEntryOrientation());
    assertEquals(EAST, rotationConveyor.getExitOrientation());
  }
}
