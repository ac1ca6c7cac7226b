/*
 * Declares a level on a 6 by 5 board with its own card stacks: 10 moves, 15 of each single turn
 * and 5 reverse turns. It grants ten rounds, one health point, an east-facing start and a minimum
 * of six actions. The board gets its surrounding walls from AbstractLevel.resetState.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

public class LevelB1 extends AbstractLevel {

    public LevelB1() {
        // Replacing the list discards the default stacks from AbstractLevel's constructor while
        // keeping the same action order.
        cards = new ArrayList<CardStack>();
        cards.add(new CardStack(new Card(Action.MOVE), 10));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 15));
        cards.add(new CardStack(new Card(Action.TURN_CW), 15));
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 5));
    }

    @Override
    protected Board createBoard() {
        Board board = new Board(6, 5);

        return board;
    }

    @Override
    public String getAuthor() {
        return "Jane Doe";
    }

    @Override
    public String getDescription() {
        return "Suddenly you see a lot of conveyors. The exit is directly behind you. But the only way is using the conveyors.";
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.EAST;
    }

    @Override
    public int getRounds() {
        return 10;
    }

    @Override
    public String getTitle() {
        return "Rhea";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getHealthPoints() {
        return 1;
    }

    @Override
    public int getMinNumberOfActions() {
        return 6;
    }
}
