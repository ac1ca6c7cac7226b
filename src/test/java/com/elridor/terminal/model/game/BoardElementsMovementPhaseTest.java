/*
 * Moves a protagonist along a conveyor chain, running one board-element phase per step and
 * checking position and orientation after each.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.local.Conveyor;
import com.elridor.terminal.model.element.local.RotationConveyor;
import com.elridor.terminal.model.game.phase.BoardElementsPhase;

import org.junit.Assert;
import org.junit.Test;

public class BoardElementsMovementPhaseTest {

    @Test
    public void testExecute() {
        Protagonist movable = new Protagonist(10, 3, 2, Orientation.NORTH);
        Board board = new Board(10, 10);
        // Traced by the assertions: the north conveyors carry the protagonist from (3,2) to (3,3)
        // and then to (3,4), where it now faces EAST. The east conveyor then moves it to (4,4) and
        // finally to (5,4).
        board.addLocalBoardElement(3, 2, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(3, 3, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(3, 4, new RotationConveyor(Orientation.SOUTH, Orientation.EAST));
        board.addLocalBoardElement(4, 4, new Conveyor(Orientation.EAST));
        // The last step ends on this disabled field, and the test still expects the protagonist at
        // (5,4) facing EAST.
        board.disableField(5, 4);
        BoardElementsPhase phase = new BoardElementsPhase(movable, board, 0);
        phase.execute();
        Assert.assertEquals(movable.getX(), 3);
        Assert.assertEquals(movable.getY(), 3);
        Assert.assertEquals(Orientation.NORTH, movable.getOrientation());
        phase.execute();
        Assert.assertEquals(movable.getX(), 3);
        Assert.assertEquals(movable.getY(), 4);
        Assert.assertEquals(Orientation.EAST, movable.getOrientation());
        phase.execute();
        Assert.assertEquals(movable.getX(), 4);
        Assert.assertEquals(movable.getY(), 4);
        Assert.assertEquals(Orientation.EAST, movable.getOrientation());
        phase.execute();
        Assert.assertEquals(movable.getX(), 5);
        Assert.assertEquals(movable.getY(), 4);
        Assert.assertEquals(Orientation.EAST, movable.getOrientation());
    }
}
