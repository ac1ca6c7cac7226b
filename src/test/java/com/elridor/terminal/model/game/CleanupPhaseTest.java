/*
 * Shows that the cleanup phase lets an X-ray that has already hit the protagonist deal damage
 * again.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.global.XRay;
import com.elridor.terminal.model.game.phase.CleanupPhase;

import org.junit.Assert;
import org.junit.Test;

public class CleanupPhaseTest {

    @Test
    public void testCleanupPhase() {
        Board board = new Board(10, 10);
        XRay xRay = new XRay(board, 1, 3, Orientation.EAST);
        board.addGlobalBoardElement(xRay);
        Protagonist protagonist = new Protagonist(5, 3, 3, Orientation.NORTH);
        CleanupPhase cleanupPhase = new CleanupPhase(new Queue<Action>(3), board, new Counter(100));
        // The X-ray at (1,3) facing east reaches the protagonist at (3,3), and health drops from 5
        // to 4. A second hit before cleanup changes nothing.
        xRay.interactWithMortal(protagonist);
        Assert.assertEquals(4, protagonist.getHealthPoints());
        xRay.interactWithMortal(protagonist);
        Assert.assertEquals(4, protagonist.getHealthPoints());
        // After cleanup the X-ray damages once more, from 4 to 3. The queue and counter only
        // satisfy the constructor.
        cleanupPhase.execute();
        xRay.interactWithMortal(protagonist);
        Assert.assertEquals(3, protagonist.getHealthPoints());
    }
}
