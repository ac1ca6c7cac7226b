/*
 * Declares a level on a 5 by 7 board with twelve cards of each of the four actions, five rounds,
 * two health points, a north-facing start and a minimum of fifteen actions; surrounding walls come
 * from AbstractLevel.resetState.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

public class LevelB2 extends AbstractLevel {

    public LevelB2() {
        // Replaces the default stacks of 99 from AbstractLevel's constructor with 48 cards in
        // total, in the same action order.
        cards = new ArrayList<CardStack>();
        cards.add(new CardStack(new Card(Action.MOVE), 12));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 12));
        cards.add(new CardStack(new Card(Action.TURN_CW), 12));
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 12));
    }

    @Override
    protected Board createBoard() {
        Board board = new Board(5, 7);

        return board;
    }

    @Override
    public String getAuthor() {
        return "Jane Doe";
    }

    @Override
    public String getDescription() {
        return "There are two ways - right an left. Which one should I choose?";
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.NORTH;
    }

    @Override
    public int getRounds() {
        return 5;
    }

    @Override
    public String getTitle() {
        return "Iapetus";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getHealthPoints() {
        return 2;
    }

    @Override
    public int getMinNumberOfActions() {
        return 15;
    }
}
