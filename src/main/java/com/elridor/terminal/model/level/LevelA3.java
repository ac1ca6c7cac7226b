/*
 * Builds a spinner level on a 4 by 4 board where the protagonist, facing north with one health
 * point and ten rounds, goes from a start marker at (0,0) to a finish marker at (3,2). The
 * constructor swaps the default card stacks for a set in which only MOVE and TURN_REVERSE_CW have
 * cards. createBoard adds five spinners, four clockwise and one counter-clockwise.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.board.Rotation;
import com.elridor.terminal.model.element.local.Spinner;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

public class LevelA3 extends AbstractLevel {

    private static final String AUTHOR = "Jane Doe";
    private static final String DESCRIPTION = "The board is turning.";
    private static final String TITLE = "Turn, turn, turn ...";
    private static final String VERSION = "1.0";

    public LevelA3() {
        // Assigns a fresh list instead of editing the one built by AbstractLevel's constructor,
        // which runs first and is discarded here; the stacks of 0 stay in the list, so
        // getCopyOfCards still returns four stacks.
        cards = new ArrayList<CardStack>();
        cards.add(new CardStack(new Card(Action.MOVE), 99));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 0));
        cards.add(new CardStack(new Card(Action.TURN_CW), 0));
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 99));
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
    protected Board createBoard() {
        Board board = new Board(4, 4);
        LevelUtil levelUtil = new LevelUtil(board);
        levelUtil.addStartMarker(0, 0);
        levelUtil.addFinishMarker(3, 2);

        board.addLocalBoardElement(0, 3, new Spinner(Rotation.CW));
        board.addLocalBoardElement(1, 3, new Spinner(Rotation.CW));
        board.addLocalBoardElement(1, 1, new Spinner(Rotation.CCW));
        board.addLocalBoardElement(3, 1, new Spinner(Rotation.CW));
        board.addLocalBoardElement(2, 1, new Spinner(Rotation.CW));

        return board;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.NORTH;
    }

    @Override
    public int getRounds() {
        return 10;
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
    public int getHealthPoints() {
        return 1;
    }

    @Override
    public int getMinNumberOfActions() {
        return 12;
    }
}
