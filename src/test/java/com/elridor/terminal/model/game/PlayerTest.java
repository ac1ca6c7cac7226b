/*
 * Chooses from the first four stacks of LevelA2 into a five-slot queue. After a fifth choice, a
 * sixth choice of card 3 is rejected, either because its stack is empty or because the queue
 * refuses the offer.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.level.LevelA2;

import org.junit.Assert;
import org.junit.Test;

public class PlayerTest {

    @Test
    public void testChooseCard() throws Exception {
        Queue<Action> actionQueue = new Queue<Action>(5);
        Player player = new Player(actionQueue, new LevelA2());
        
        Assert.assertTrue(player.chooseCard(3));
        player.chooseCard(2);
        player.chooseCard(1);
        player.chooseCard(0);
        
        player.chooseCard(3);
        Assert.assertFalse(player.chooseCard(3));
    }
}
