/*
 * Drives Board through JUnit tests, each on its own fresh Board so no state is shared between
 * tests. Walls and field lookup are checked against the board edge, leavability against walls and
 * mocked local board elements, queued moves and turns of an AbstractMovable, enabled-field
 * counting and a serialization round trip. The assertions fix the coordinate convention: x grows
 * towards the east and y towards the north, so (0, 0) is the south-west corner. The EasyMock mocks
 * are recorded, replayed and then verified, so each expected isAccessible or isLeavable query must
 * actually be made.
 */
package com.elridor.terminal.model.board;

import com.elridor.terminal.model.element.global.XRay;
import com.elridor.terminal.model.element.local.Conveyor;
import com.elridor.terminal.model.element.local.XRayTurret;
import com.elridor.terminal.model.test.TestUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.easymock.EasyMock;
import org.junit.Assert;
import org.junit.Test;

/**
 * JUnit tests for {@link Board}.
 */
public class BoardTest {

    /**
     * Test the {@link Board#Board(int, int)} constructor.
     * 
     * @throws Exception if something goes wrong
     */
    @Test
    public void testBoardConstructor() throws Exception {
        // A 4 by 3 board runs x from 0 to 3 and y from 0 to 2, so the surrounding walls should be
        // WEST at x 0, EAST at x 3, SOUTH at y 0 and NORTH at y 2.
        Board board = new Board(4, 3);
        board.createSurroundingWalls();
        Assert.assertEquals(4, board.getWidth());
        Assert.assertEquals(3, board.getHeight());
        Assert.assertTrue(board.getField(0, 0).hasWall(Orientation.WEST));
        Assert.assertTrue(board.getField(0, 1).hasWall(Orientation.WEST));
        Assert.assertTrue(board.getField(0, 2).hasWall(Orientation.WEST));
        // Corners such as (0, 2) carry two walls, one for each outer side they touch.
        Assert.assertTrue(board.getField(0, 2).hasWall(Orientation.NORTH));
        Assert.assertTrue(board.getField(1, 2).hasWall(Orientation.NORTH));
        Assert.assertTrue(board.getField(2, 2).hasWall(Orientation.NORTH));
        Assert.assertTrue(board.getField(3, 2).hasWall(Orientation.NORTH));
        Assert.assertTrue(board.getField(3, 2).hasWall(Orientation.EAST));
        Assert.assertTrue(board.getField(3, 1).hasWall(Orientation.EAST));
        Assert.assertTrue(board.getField(3, 0).hasWall(Orientation.EAST));
        Assert.assertTrue(board.getField(3, 0).hasWall(Orientation.SOUTH));
        Assert.assertTrue(board.getField(2, 0).hasWall(Orientation.SOUTH));
        Assert.assertTrue(board.getField(1, 0).hasWall(Orientation.SOUTH));
        Assert.assertTrue(board.getField(0, 0).hasWall(Orientation.SOUTH));

        // Only outer sides get walls: inner sides of border fields, such as EAST of (0, 0) or
        // NORTH of (3, 1), and every side of the interior fields (1, 1) and (2, 1) stay open.
        Assert.assertFalse(board.getField(0, 0).hasWall(Orientation.EAST));
        Assert.assertFalse(board.getField(3, 1).hasWall(Orientation.NORTH));
        Assert.assertFalse(board.getField(3, 0).hasWall(Orientation.WEST));
        Assert.assertFalse(board.getField(1, 1).hasWall(Orientation.NORTH));
        Assert.assertFalse(board.getField(1, 1).hasWall(Orientation.EAST));
        Assert.assertFalse(board.getField(1, 1).hasWall(Orientation.SOUTH));
        Assert.assertFalse(board.getField(1, 1).hasWall(Orientation.WEST));
        Assert.assertFalse(board.getField(2, 1).hasWall(Orientation.NORTH));
        Assert.assertFalse(board.getField(2, 1).hasWall(Orientation.EAST));
        Assert.assertFalse(board.getField(2, 1).hasWall(Orientation.SOUTH));
        Assert.assertFalse(board.getField(2, 1).hasWall(Orientation.WEST));
    }

    /**
     * Test {@link Board#getAdjecentField(int, int, Orientation)} and
     * {@link Board#hasAdjacentField(int, int, Orientation)}.
     */
    @Test
    public void testGetAdjecentField() {
        // No surrounding walls are created here, so the null results come from the board edge
        // alone, not from walls.
        Board board = new Board(4, 3);
        Assert.assertNull(board.getAdjecentField(0, 0, Orientation.WEST));
        Assert.assertNull(board.getAdjecentField(0, 1, Orientation.WEST));
        Assert.assertNull(board.getAdjecentField(0, 2, Orientation.WEST));
        Assert.assertNull(board.getAdjecentField(0, 2, Orientation.NORTH));
        Assert.assertNull(board.getAdjecentField(1, 2, Orientation.NORTH));
        Assert.assertNull(board.getAdjecentField(2, 2, Orientation.NORTH));
        Assert.assertNull(board.getAdjecentField(3, 2, Orientation.NORTH));
        Assert.assertNull(board.getAdjecentField(3, 2, Orientation.EAST));
        Assert.assertNull(board.getAdjecentField(3, 1, Orientation.EAST));
        Assert.assertNull(board.getAdjecentField(3, 0, Orientation.EAST));
        Assert.assertNull(board.getAdjecentField(3, 0, Orientation.SOUTH));
        Assert.assertNull(board.getAdjecentField(2, 0, Orientation.SOUTH));
        Assert.assertNull(board.getAdjecentField(1, 0, Orientation.SOUTH));
        Assert.assertNull(board.getAdjecentField(0, 0, Orientation.SOUTH));

        // assertEquals relies on Field.equals, which falls back to Object identity, so these pass
        // only when the very same Field instance is returned; SOUTH from (1, 1) gives (1, 0)
        // because y shrinks towards the south.
        Assert.assertEquals(board.getField(1, 2), board.getAdjecentField(2, 2, Orientation.WEST));
        Assert.assertEquals(board.getField(1, 0), board.getAdjecentField(1, 1, Orientation.SOUTH));
        Assert.assertEquals(board.getField(1, 2), board.getAdjecentField(1, 1, Orientation.NORTH));
        Assert.assertEquals(board.getField(2, 1), board.getAdjecentField(1, 1, Orientation.EAST));
        Assert.assertEquals(board.getField(0, 1), board.getAdjecentField(1, 1, Orientation.WEST));

        Assert.assertTrue(board.hasAdjacentField(1, 1, Orientation.SOUTH));
        Assert.assertTrue(board.hasAdjacentField(1, 1, Orientation.NORTH));
        Assert.assertTrue(board.hasAdjacentField(1, 1, Orientation.EAST));
        Assert.assertTrue(board.hasAdjacentField(1, 1, Orientation.WEST));
        // hasAdjacentField is expected to report false on the same edge cases where
        // getAdjecentField returns null.
        Assert.assertFalse(board.hasAdjacentField(2, 0, Orientation.SOUTH));
        Assert.assertFalse(board.hasAdjacentField(1, 0, Orientation.SOUTH));
        Assert.assertFalse(board.hasAdjacentField(0, 0, Orientation.SOUTH));

        // Java evaluates arguments left to right, so getField(5, 5) on the 4 by 3 board throws
        // before getAdjecentField runs; the fail call is reached only if nothing is thrown.
        try {
            Assert.assertEquals(board.getField(5, 5), board.getAdjecentField(2, 2, Orientation.WEST));
            Assert.fail("IndexOutOfBoundsException expected");
        } catch (IndexOutOfBoundsException expected) {
        }

    }

    /**
     * Test {@link Board#addWall(int, int, Orientation)}.
     * 
     * @throws Exception if something goes wrong
     */
    @Test
    public void testAddWall() throws Exception {
        Board board = new Board(4, 3);
        board.addWall(2, 2, Orientation.NORTH);
        Assert.assertTrue(board.getField(2, 2).hasWall(Orientation.NORTH));
        Assert.assertFalse(board.getField(2, 2).hasWall(Orientation.WEST));
        // Walls belong to one field: adding NORTH and later WEST to (2, 2) must not add the
        // matching EAST wall on the neighbour (1, 2).
        Assert.assertFalse(board.getField(1, 2).hasWall(Orientation.EAST));

        board.addWall(2, 2, Orientation.WEST);
        Assert.assertTrue(board.getField(2, 2).hasWall(Orientation.WEST));
        Assert.assertFalse(board.getField(1, 2).hasWall(Orientation.EAST));
    }

    /**
     * Test {@link Board#isLeavable(int, int, Orientation)}.
     * 
     * @throws Exception if something goes wrong
     */
    @Test
    public void testIsLeavable() throws Exception {
        Board board = new Board(5, 5);
        board.createSurroundingWalls();
        // (2, 2) has no walls yet and a northern neighbour, so leaving is allowed, while the
        // surrounding wall blocks SOUTH from (0, 0).
        Assert.assertTrue(board.isLeavable(2, 2, Orientation.NORTH));
        Assert.assertFalse(board.isLeavable(0, 0, Orientation.SOUTH));
        board.addWall(2, 2, Orientation.NORTH);
        Assert.assertFalse(board.isLeavable(2, 2, Orientation.NORTH));
        // A NORTH wall on (2, 2) is expected to block leaving (2, 3) southwards as well, so
        // isLeavable must also check the facing side of the target field; (3, 3) is unaffected.
        Assert.assertFalse(board.isLeavable(2, 3, Orientation.SOUTH));
        Assert.assertTrue(board.isLeavable(3, 3, Orientation.NORTH));

        Assert.assertTrue(board.isLeavable(3, 3, Orientation.EAST)); // there is no wall
        // add a local board element that blocks access
        LocalBoardElement blockingElement = EasyMock.createMock(LocalBoardElement.class);
        // Leaving (3, 3) to the EAST enters (4, 3) from its WEST side, so the element there is
        // asked isAccessible(WEST); returning false blocks the move, and verify fails if that
        // query never happens.
        EasyMock.expect(blockingElement.isAccessible(Orientation.WEST)).andReturn(false);
        EasyMock.replay(blockingElement);
        board.getField(4, 3).addLocalBoardElement(blockingElement);
        Assert.assertFalse(board.isLeavable(3, 3, Orientation.EAST));
        EasyMock.verify(blockingElement);

        Assert.assertTrue(board.isLeavable(3, 3, Orientation.SOUTH));
        // add local board element that doesn't block access
        LocalBoardElement nonBlockingElement = EasyMock.createMock(LocalBoardElement.class);
        // Leaving (3, 3) SOUTH enters (3, 2) from its NORTH side; an element answering true keeps
        // the move allowed.
        EasyMock.expect(nonBlockingElement.isAccessible(Orientation.NORTH)).andReturn(true);
        EasyMock.replay(nonBlockingElement);
        board.getField(3, 2).addLocalBoardElement(nonBlockingElement);
        Assert.assertTrue(board.isLeavable(3, 3, Orientation.SOUTH));
        EasyMock.verify(nonBlockingElement);

        // A fresh board isolates the element on the starting field itself: its isLeavable answer
        // decides per direction, false for SOUTH and true for EAST.
        Board board1 = new Board(5, 5);
        Assert.assertTrue(board1.isLeavable(3, 3, Orientation.SOUTH)); // there is no wall
        // add a local board element that blocks moving
        LocalBoardElement blockingElement1 = EasyMock.createMock(LocalBoardElement.class);
        EasyMock.expect(blockingElement1.isLeavable(Orientation.SOUTH)).andReturn(false);
        EasyMock.expect(blockingElement1.isLeavable(Orientation.EAST)).andReturn(true);
        EasyMock.replay(blockingElement1);
        board1.getField(3, 3).addLocalBoardElement(blockingElement1);
        Assert.assertFalse(board1.isLeavable(3, 3, Orientation.SOUTH));
        Assert.assertTrue(board1.isLeavable(3, 3, Orientation.EAST));
        EasyMock.verify(blockingElement1);
    }

    /**
     * Test {@link Board#addLocalBoardElement(int, int, LocalBoardElement)}.
     * 
     * @throws Exception if something goes wrong
     */
    @Test
    public void testAddLocalBoardElements() throws Exception {
        // get(0) works because the XRayTurret is the first and only element added to (2, 2).
        Board board = new Board(10, 10);
        XRayTurret localBoardElement = new XRayTurret(Orientation.WEST);
        board.addLocalBoardElement(2, 2, localBoardElement);
        Assert.assertEquals(localBoardElement, board.getField(2, 2).getAllLocalBoardElements().get(0));
    }

    /**
     * Test moving and rotating an {@link AbstractMovable} on the {@link Board}.
     * 
     * @throws Exception if something goes wrong
     */
    @Test
    public void testMove() throws Exception {
        Board board = new Board(5, 5);

        // The movable is built with 3, 3 and NORTH; move only queues a pending move, and
        // moveAndRotate applies it, giving (3, 4), then clears the pending move and rotation,
        // hence the null checks.
        AbstractMovable movable = new AbstractMovable(3, 3, Orientation.NORTH);
        movable.move(Orientation.NORTH, Priority.MEDIUM);
        board.moveAndRotate(movable);
        Assert.assertEquals(3, movable.getX());
        Assert.assertEquals(4, movable.getY());
        Assert.assertEquals(Orientation.NORTH, movable.getOrientation());
        Assert.assertNull(movable.getMove());
        Assert.assertNull(movable.getRotation());

        // Rotating CCW from NORTH gives WEST; the position stays put because no move is queued.
        movable.rotate(Rotation.CCW);
        board.moveAndRotate(movable);
        Assert.assertEquals(3, movable.getX());
        Assert.assertEquals(4, movable.getY());
        Assert.assertEquals(Orientation.WEST, movable.getOrientation());
        Assert.assertNull(movable.getMove());
        Assert.assertNull(movable.getRotation());

        // The WEST wall on (3, 4) blocks the queued move, so the position stays (3, 4), yet the
        // pending move is still cleared.
        board.getField(3, 4).addWall(Orientation.WEST);
        movable.move(Orientation.WEST, Priority.MEDIUM);
        board.moveAndRotate(movable);
        Assert.assertEquals(3, movable.getX());
        Assert.assertEquals(4, movable.getY());
        Assert.assertEquals(Orientation.WEST, movable.getOrientation());
        Assert.assertNull(movable.getMove());
        Assert.assertNull(movable.getRotation());

        // Two moves are queued; the resulting x of 4 shows the HIGH priority EAST move replacing
        // the MEDIUM SOUTH one, and CCW turns WEST into SOUTH.
        movable.move(Orientation.SOUTH, Priority.MEDIUM);
        movable.move(Orientation.EAST, Priority.HIGH);
        movable.rotate(Rotation.CCW);
        board.moveAndRotate(movable);
        Assert.assertEquals(4, movable.getX());
        Assert.assertEquals(4, movable.getY());
        Assert.assertEquals(Orientation.SOUTH, movable.getOrientation());
        Assert.assertNull(movable.getMove());
        Assert.assertNull(movable.getRotation());

        // Two queued CW turns take SOUTH through WEST to NORTH, so the test expects queued
        // rotations to add up rather than the last one to win.
        movable.rotate(Rotation.CW);
        movable.rotate(Rotation.CW);
        board.moveAndRotate(movable);
        Assert.assertEquals(4, movable.getX());
        Assert.assertEquals(4, movable.getY());
        Assert.assertEquals(Orientation.NORTH, movable.getOrientation());
        Assert.assertNull(movable.getMove());
        Assert.assertNull(movable.getRotation());

        // CW followed by CCW cancels out, leaving NORTH unchanged.
        movable.rotate(Rotation.CW);
        movable.rotate(Rotation.CCW);
        board.moveAndRotate(movable);
        Assert.assertEquals(Orientation.NORTH, movable.getOrientation());
    }

    /**
     * Test {@link Board#getNumberOfEnabledFields()}.
     * 
     * @throws Exception if something goes wrong
     */
    @Test
    public void testNumberofEnabledFields() throws Exception {
        // 3 by 4 gives 12 fields, all enabled at creation, and disabling two leaves 10; no walls
        // are created first, and Field.disable throws TerminalException on any field holding a
        // wall or local board element.
        Board board = new Board(3, 4);
        Assert.assertEquals(12, board.getNumberOfEnabledFields());
        board.disableField(0, 0);
        board.disableField(0, 1);
        Assert.assertEquals(10, board.getNumberOfEnabledFields());
    }

    /**
     * Test serialization capabilities.
     * 
     * @throws IOException whenever serialization fails
     * @throws ClassNotFoundException if the class {@link Board} cannot be found
     */
    @Test
    public void testSerialization() throws IOException, ClassNotFoundException {
        // The board carries walls, a local Conveyor at (1, 2) and a global XRay built on the board
        // itself, so the round trip covers walls, local and global board elements together.
        Board board = new Board(3, 4);
        board.createSurroundingWalls();
        board.addLocalBoardElement(1, 2, new Conveyor(Orientation.EAST));
        board.addGlobalBoardElement(new XRay(board, 1, 1, Orientation.WEST));
        byte[] objectBytes = TestUtil.serializeObject(board);
        Assert.assertTrue(objectBytes.length > 0);
        Board board1 = (Board) TestUtil.deserializeObject(objectBytes);
        Assert.assertEquals(3, board1.getWidth());
        Assert.assertEquals(4, board1.getHeight());
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 4; y++) {
                Assert.assertNotNull(board1.getField(x, y));
            }
        }
        ArrayList<GlobalBoardElement> gbes = board1.getGlobalBoardElements();
        Assert.assertEquals(1, gbes.size());
        Assert.assertTrue(gbes.get(0) instanceof XRay);
        // The Conveyor must come back at index 0 with exit EAST and coordinates (1, 2); those
        // coordinates were never set directly, so the test expects Board.addLocalBoardElement to
        // assign them, and Field.readObject restores the element list under its stored key.
        Field field = board1.getField(1, 2);
        ArrayList<LocalBoardElement> allLocalBoardElements = field.getAllLocalBoardElements();
        Assert.assertEquals(1, allLocalBoardElements.size());
        Conveyor conveyor = (Conveyor) allLocalBoardElements.get(0);
        Assert.assertEquals(conveyor.getExitOrientation(), Orientation.EAST);
        Assert.assertEquals(conveyor.getX(), 1);
        Assert.assertEquals(conveyor.getY(), 2);
    }
}
