package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.global.XRay;
import com.elridor.terminal.model.element.local.SingleDamage;
import com.elridor.terminal.model.game.phase.HealthPhase;

import org.junit.Assert;
import org.junit.Test;

/**
 * Checks health phase damage from a global X-ray and from a local damage field.
 */
public class HealthPhaseTest {

    @Test
    public void testHealthPhaseWithGlobal() {
        Board board = new Board(10, 10);
        XRay xRay = new XRay(board, 1, 3, Orientation.EAST);
        board.addGlobalBoardElement(xRay);
        // The X-ray at (1,3) facing east covers the protagonist at (3,3). Health goes from 5 to 4,
        // stays at 4 on a repeat, drops to 3 after cleanUp, drops to 2 after another cleanUp, and
        // then stays at 2. So the X-ray hits once per cleanUp.
        Protagonist protagonist = new Protagonist(5, 3, 3, Orientation.NORTH);
        HealthPhase healthPhase = new HealthPhase(board, protagonist); 
        healthPhase.execute();
        Assert.assertEquals(4, protagonist.getHealthPoints());
        healthPhase.execute();
        Assert.assertEquals(4, protagonist.getHealthPoints());
        xRay.cleanUp();
        healthPhase.execute();
        Assert.assertEquals(3, protagonist.getHealthPoints());
        xRay.cleanUp();
        healthPhase.execute();
        Assert.assertEquals(2, protagonist.getHealthPoints());
        healthPhase.execute();
        Assert.assertEquals(2, protagonist.getHealthPoints());
    }
    
    @Test
    public void testHealthPhaseWithLocal() throws Exception {
        Board board = new Board(10, 10);
        SingleDamage singleDamage = new SingleDamage();
        board.addLocalBoardElement(1, 3, singleDamage);
        // Standing on the single-damage field at (1,3), one execute lowers health from 5 to 4.
        Protagonist protagonist = new Protagonist(5, 1, 3, Orientation.NORTH);
        HealthPhase healthPhase = new HealthPhase(board, protagonist);
        healthPhase.execute();
        Assert.assertEquals(4, protagonist.getHealthPoints());
    }

}
