/*
 * Declares a level on a 6 by 5 board with twenty cards of each of the four actions, eight rounds,
 * two health points, a south-facing start and a minimum of 25 actions. Its metadata comes from
 * constants, and its board gains surrounding walls through AbstractLevel.resetState.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

public class LevelB4 extends AbstractLevel {

    private static final String AUTHOR = "Jane Doe";
    private static final String DESCRIPTION = "Don't move in the laser....";
    private static final String TITLE = "Sweden 9";
    private static final String VERSION = "1.0";

    public LevelB4() {
        // Replacing the list discards the default stacks of 99 set by AbstractLevel's constructor,
        // leaving 80 cards in the same action order.
        cards = new ArrayList<CardStack>();
        cards.add(new CardStack(new Card(Action.MOVE), 20));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 20));
        cards.add(new CardStack(new Card(Action.TURN_CW), 20));
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 20));
    }

    @Override
    public String getAuthor() {
        return AUTHOR;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    @Override
    public int getRounds() {
        return 8;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.SOUTH;
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    protected Board createBoard() {
        Board board = new Board(6, 5);

        return board;
    }

    @Override
    public int getMinNumberOfActions() {
        return 25;
    }

    @Override
    public int getHealthPoints() {
        // Overrides AbstractLevel's default of 5 health points.
        return 2;
    }
}
