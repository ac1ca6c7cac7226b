/*
 * Unit tests for Conveyor. They cover the push toward the exit, reversal through a shared
 * ConveyorDirection, a serialization round trip and resetState. Each test builds a fresh conveyor,
 * so no state is shared between them.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.board.Priority;
import com.elridor.terminal.model.test.TestUtil;

import static org.easymock.EasyMock.createMock;
import static org.easymock.EasyMock.replay;
import static org.easymock.EasyMock.verify;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConveyorTest {

    @Test
    public void testInteract() {
        Conveyor conveyor = new Conveyor(Orientation.NORTH);
        // Conveyor ignores the orientation argument, so even null counts as accessible.
        assertTrue(conveyor.isAccessible(null));

        Movable movableMock = createMock(Movable.class);
        // Recording phase: this call sets the single expected interaction, and verify fails unless
        // interactWithMovable made exactly this move call.
        movableMock.move(Orientation.NORTH, Priority.MEDIUM);
        replay(movableMock);

        conveyor.interactWithMovable(movableMock, 0);

        verify(movableMock);
    }

    /**
     * Switching the ConveyorDirection must flip the entry and exit orientations of its listening conveyor.
     * 
     * @throws Exception
     */
    @Test
    public void testSwitchDirection() throws Exception {
        ConveyorDirection conveyorDirection = new ConveyorDirection();
        Conveyor conveyor = new Conveyor(Orientation.NORTH);
        conveyorDirection.addListener(conveyor);

        assertTrue(conveyor.isAccessible(null));

        assertEquals(Orientation.NORTH, conveyor.getExitOrientation());
        assertEquals(Orientation.SOUTH, conveyor.getEntryOrientation());

        // Goes through the ConveyorDirection rather than the conveyor, to check that registering
        // the listener forwards the flip.
        conveyorDirection.switchDirection(0);

        assertEquals(Orientation.SOUTH, conveyor.getExitOrientation());
        assertEquals(Orientation.NORTH, conveyor.getEntryOrientation());
    }

    @Test
    public void testSerialization() throws Exception {
        Conveyor conveyor = new Conveyor(Orientation.EAST);

        byte[] serializedObject = TestUtil.serializeObject(conveyor);
        Conveyor deserializeObject = (Conveyor) TestUtil.deserializeObject(serializedObject);

        assertEquals(Orientation.EAST, deserializeObject.getExitOrientation());
        // WEST is not read from the stream; it is derived as the opposite of the restored exit
        // EAST.
        assertEquals(Orientation.WEST, deserializeObject.getEntryOrientation());
    }

    @Test
    public void testResetOriontation() throws Exception {
        Conveyor conveyor = new Conveyor(Orientation.NORTH);

        assertEquals(Orientation.NORTH, conveyor.getExitOrientation());
        assertEquals(Orientation.SOUTH, conveyor.getEntryOrientation());

        conveyor.switchDirection(0);

        assertEquals(Orientation.SOUTH, conveyor.getExitOrientation());
        assertEquals(Orientation.NORTH, conveyor.getEntryOrientation());

        // After one switch, resetState(true) must undo it by restoring the constructor
        // orientation.
        conveyor.resetState(true);

        assertEquals(Orientation.NORTH, conveyor.getExitOrientation());
        assertEquals(Orientation.SOUTH, conveyor.getEntryOrientation());

        // resetState(false) first restores NORTH and then reverses it, so the result is SOUTH
        // whatever the state was before.
        conveyor.resetState(false);

        assertEquals(Orientation.SOUTH, conveyor.getExitOrientation());
        assertEquals(Orientation.NORTH, conveyor.getEntryOrientation());
    }

}
