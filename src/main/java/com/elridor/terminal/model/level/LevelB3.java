/*
 * Declares a level on a 7 by 7 board that keeps AbstractLevel's default card stacks of 99 per
 * action and grants eight rounds, one health point, a north-facing start and a minimum of forty
 * actions.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

public class LevelB3 extends AbstractLevel {

    private static final String AUTHOR = "Jane Doe";
    private static final String DESCRIPTION = "?";
    private static final String TITLE = "Sweden 1";
    private static final String VERSION = "1.0";

    @Override
    public String getAuthor() {
        return AUTHOR;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    /**
     * AbstractLevel does not implement getRounds, so each concrete subclass must supply its own
     * round count.
     */
    @Override
    public int getRounds() {
        return 8;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.NORTH;
    }

    @Override
    protected Board createBoard() {
        Board board = new Board(7, 7);

        return board;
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
        return 40;
    }
}
