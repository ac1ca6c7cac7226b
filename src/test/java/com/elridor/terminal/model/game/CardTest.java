/*
 * Checks that a card built with no actions has size 0, and that a three-action card keeps its
 * actions in the given order, duplicates included.
 */
package com.elridor.terminal.model.game;

import org.junit.Assert;
import org.junit.Test;

public class CardTest {
    @Test
    public void testCard() {
        Assert.assertEquals(0, new Card().getSize());
        Card card = new Card(Action.MOVE, Action.MOVE, Action.TURN_CW);
        Assert.assertEquals(3, card.getSize());
        Assert
                .assertArrayEquals(new Action[] { Action.MOVE, Action.MOVE,
                        Action.TURN_CW }, card.getActions());
    }
}
