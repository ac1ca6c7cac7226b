/*
 * Unit tests for Door covering accessibility by orientation, a serialization round trip and
 * resetState after a switch.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.test.TestUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DoorTest {

    @Test
    public void testIsAccessible() {
        Door door = new Door(Orientation.SOUTH, false);
        assertTrue(door.isAccessible(Orientation.NORTH));
        assertTrue(door.isAccessible(Orientation.EAST));
        assertTrue(door.isAccessible(Orientation.WEST));
        // A closed door facing SOUTH blocks only entry from SOUTH; the other three sides stay
        // open.
        assertFalse(door.isAccessible(Orientation.SOUTH));

        Door door2 = new Door(Orientation.EAST, true);
        assertTrue(door2.isAccessible(Orientation.NORTH));
        assertTrue(door2.isAccessible(Orientation.WEST));
        assertTrue(door2.isAccessible(Orientation.SOUTH));
        assertTrue(door2.isAccessible(Orientation.EAST));
    }

    @Test
    public void testSerialization() throws Exception {
        Door door = new Door(Orientation.EAST, true);

        byte[] serializedObject = TestUtil.serializeObject(door);
        Door deserializedObject = (Door) TestUtil.deserializeObject(serializedObject);

        assertEquals(Orientation.EAST, deserializedObject.getOrientation());
        // The constructor stamps lastStateChange with the current clock, so the value should still
        // be positive after a round trip.
        assertTrue(deserializedObject.getLastStateChange() > 0);
        assertTrue(deserializedObject.isOpen());
    }

    @Test
    public void testResetSate() throws Exception {
        Door door = new Door(Orientation.EAST, true);
        assertTrue(door.isOpen());
        // switchActivated toggles open whatever timestamp is passed.
        door.switchActivated(0);
        assertFalse(door.isOpen());
        door.resetState(true);
        assertTrue(door.isOpen());
        // resetState(false) restores the start value true and then inverts it, which gives a
        // closed door.
        door.resetState(false);
        assertFalse(door.isOpen());
    }

}
