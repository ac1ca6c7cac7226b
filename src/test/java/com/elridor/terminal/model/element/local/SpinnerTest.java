/*
 * Tests for Spinner using EasyMock. Each test records the exact rotate calls a movable should
 * receive and replays the mock. It then drives the spinner and verifies that every expected call
 * happened. The last test traces how the interaction flag and cleanUp decide which calls rotate.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.test.TestUtil;

import org.easymock.EasyMock;
import org.junit.Test;

import static com.elridor.terminal.model.board.Orientation.SOUTH;
import static com.elridor.terminal.model.board.Rotation.CCW;
import static com.elridor.terminal.model.board.Rotation.CW;
import static org.junit.Assert.assertEquals;

public class SpinnerTest {

  @Test
  public void testGetRotation() {
    final Movable movable = EasyMock.createMock(Movable.class);
    movable.rotate(CW);
    EasyMock.replay(movable);
    // The single recorded rotate(CW) must be produced by interactWithMovable, since no incoming
    // interaction has set the flag.
    final Spinner spinner = new Spinner(CW);

    spinner.interactWithMovable(movable, System.currentTimeMillis());
    EasyMock.verify(movable);
  }

  @Test
  public void testSerialization() throws Exception {
    final Spinner spinner = new Spinner(CCW);
    final byte[] serializedObject = TestUtil.serializeObject(spinner);
    final Spinner deserialized = (Spinner) TestUtil.deserializeObject(serializedObject);
    // Only the rotation is serialized, so this is the one value to check.
    assertEquals(CCW, deserialized.getRotation());
  }

  @Test
  public void testRotationAfterIncoming() throws Exception {
    final Movable movable = EasyMock.createMock(Movable.class);
    movable.rotate(CW);
    movable.rotate(CW);
    movable.rotate(CW);
    EasyMock.replay(movable);
    // Three CW rotations are expected. The first incoming rotates (1). After cleanUp, the second
    // incoming rotates (2) and sets the flag, so the next interactWithMovable adds nothing. After
    // the second cleanUp, interactWithMovable rotates (3).
    final Spinner spinner = new Spinner(CW);

    spinner.interactWithIncoming(movable, SOUTH, System.currentTimeMillis());
    spinner.cleanUp();

    spinner.interactWithIncoming(movable, SOUTH, System.currentTimeMillis());
    spinner.interactWithMovable(movable, System.currentTimeMillis());
    spinner.cleanUp();
    spinner.interactWithMovable(movable, System.currentTimeMillis());
    EasyMock.verify(movable);
  }
}
