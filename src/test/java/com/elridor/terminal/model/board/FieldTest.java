/*
 * Checks Field on its own: the wall set, the list of local board elements and the enabled flag
 * with its disable rules. Each test builds a new Field, and the local board elements are EasyMock
 * mocks used only as list entries, never replayed. The two tests that declare TerminalException as
 * expected pass only if their last call throws it.
 */
package com.elridor.terminal.model.board;

import com.elridor.terminal.model.TerminalException;

import java.util.EnumSet;

import org.easymock.EasyMock;
import org.junit.Assert;
import org.junit.Test;

/**
 * JUnit tests for {@link Field}.
 */
public class FieldTest {

    /**
     * Test {@link Field#addWall(Orientation)}.
     */
    @Test
    public void testAddWall() {
        // The default constructor starts with an empty wall set; addWall returns the result of
        // EnumSet.add, true for a new side and false for one already present, as with the second
        // NORTH.
        Field field = new Field();
        Assert.assertFalse(field.hasWall(Orientation.NORTH));
        Assert.assertFalse(field.hasWall(Orientation.EAST));
        Assert.assertFalse(field.hasWall(Orientation.SOUTH));
        Assert.assertFalse(field.hasWall(Orientation.WEST));
        Assert.assertTrue(field.addWall(Orientation.NORTH));
        Assert.assertTrue(field.hasWall(Orientation.NORTH));
        Assert.assertFalse(field.addWall(Orientation.NORTH));
        Assert.assertTrue(field.addWall(Orientation.WEST));
        Assert.assertTrue(field.addWall(Orientation.SOUTH));
        Assert.assertFalse(field.addWall(Orientation.WEST));
        Assert.assertFalse(field.addWall(Orientation.SOUTH));
        Assert.assertTrue(field.hasWall(Orientation.WEST));
        Assert.assertTrue(field.hasWall(Orientation.WEST));
        Assert.assertTrue(field.hasWall(Orientation.NORTH));
        Assert.assertTrue(field.hasWall(Orientation.SOUTH));
        Assert.assertFalse(field.hasWall(Orientation.EAST));
    }

    /**
     * Test {@link Field#removeWall(Orientation)}.
     */
    @Test
    public void testRemoveWall() {
        // EnumSet.allOf gives all four sides; removeWall returns the result of EnumSet.remove,
        // true once per side and false on a repeat, and no walls remain at the end.
        Field field = new Field(EnumSet.allOf(Orientation.class));
        Assert.assertTrue(field.hasWall(Orientation.NORTH));
        Assert.assertTrue(field.hasWall(Orientation.EAST));
        Assert.assertTrue(field.hasWall(Orientation.SOUTH));
        Assert.assertTrue(field.hasWall(Orientation.WEST));
        Assert.assertTrue(field.removeWall(Orientation.NORTH));
        Assert.assertFalse(field.removeWall(Orientation.NORTH));
        Assert.assertTrue(field.removeWall(Orientation.EAST));
        Assert.assertFalse(field.removeWall(Orientation.EAST));
        Assert.assertTrue(field.removeWall(Orientation.SOUTH));
        Assert.assertFalse(field.removeWall(Orientation.SOUTH));
        Assert.assertTrue(field.removeWall(Orientation.WEST));
        Assert.assertFalse(field.removeWall(Orientation.WEST));
        Assert.assertFalse(field.hasWall(Orientation.NORTH));
        Assert.assertFalse(field.hasWall(Orientation.EAST));
        Assert.assertFalse(field.hasWall(Orientation.SOUTH));
        Assert.assertFalse(field.hasWall(Orientation.WEST));
    }

    /**
     * Test {@link Field#addLocalBoardElement(LocalBoardElement)}.
     */
    @Test
    public void testLocalBoardElements() {
        Field field = new Field();
        LocalBoardElement localBoardElement = EasyMock.createMock(LocalBoardElement.class);
        Assert.assertTrue(field.getAllLocalBoardElements().isEmpty());
        field.addLocalBoardElement(localBoardElement);
        Assert.assertFalse(field.getAllLocalBoardElements().isEmpty());
        field.removeLocalBoardElement(localBoardElement);
        Assert.assertTrue(field.getAllLocalBoardElements().isEmpty());
        // addLocalBoardElement ignores null and returns false, so the list stays empty.
        field.addLocalBoardElement(null);
        Assert.assertTrue(field.getAllLocalBoardElements().isEmpty());
    }

    /**
     * Test {@link Field#hasLocalBoardElements()}.
     * 
     * @throws Exception if something goes wrong.
     */
    @Test
    public void testhasLocalBoardElements() throws Exception {
        Field field = new Field();
        Assert.assertFalse(field.hasLocalBoardElements());
        LocalBoardElement localBoardElement = EasyMock.createMock(LocalBoardElement.class);
        field.addLocalBoardElement(localBoardElement);
        Assert.assertTrue(field.hasLocalBoardElements());
    }

    /**
     * Test {@link Field#disable()}.
     * 
     * @throws Exception if something goes wrong.
     */
    @Test(expected = TerminalException.class)
    public void testExceptionDisable() throws Exception {
        // disable throws because the field already holds an element, which is the exception this
        // test expects.
        Field field = new Field();
        LocalBoardElement localBoardElement = EasyMock.createMock(LocalBoardElement.class);
        field.addLocalBoardElement(localBoardElement);
        field.disable();
    }

    /**
     * Test {@link Field#addLocalBoardElement(LocalBoardElement)}.
     * 
     * @throws Exception if something goes wrong.
     */
    @Test(expected = TerminalException.class)
    public void testExceptionDisabled() throws Exception {
        Field field = new Field();
        // disable succeeds on a field with no walls or elements; the add that follows throws,
        // since a disabled field refuses new elements.
        field.disable();
        LocalBoardElement localBoardElement = EasyMock.createMock(LocalBoardElement.class);
        field.addLocalBoardElement(localBoardElement);
    }
}
