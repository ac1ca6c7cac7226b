/*
 * Builds a conveyor level on a 5 by 6 board, keeping AbstractLevel's default card stacks of 99 per
 * action but allowing one health point and ten rounds. createBoard disables eleven fields, then
 * places a start marker, a finish marker and a chain of straight and rotation conveyors through
 * LevelUtil. AbstractLevel.getBoard reaches createBoard lazily through resetState, which adds the
 * surrounding walls afterwards.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

/**
 * There are only conveyors. You have to create a way with your action cards to reach the finish.
 */
public class LevelA1 extends AbstractLevel {

    private static final String AUTHOR = "Jane Doe";
    private static final String DESCRIPTION = "Kind of a tutorial level for conveyors.";
    private static final String TITLE = "Sweden 5";
    private static final String VERSION = "1.0";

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
        return 10;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.NORTH;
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
        Board board = new Board(5, 6);

        // In the calls below the first coordinate runs from 0 to 4 and the second from 0 to 5,
        // matching the 5 and 6 passed to Board; no disabled field is reused for an element.
        board.disableField(0, 0);
        board.disableField(0, 1);
        board.disableField(2, 1);
        board.disableField(3, 1);
        board.disableField(0, 2);

        board.disableField(4, 3);
        board.disableField(4, 4);

        board.disableField(1, 5);
        board.disableField(2, 5);
        board.disableField(3, 5);
        board.disableField(4, 5);

        LevelUtil levelUtil = new LevelUtil(board);
        levelUtil.addRotationConveyor(1, 0, Orientation.EAST, Orientation.NORTH);
        levelUtil.addConveyor(2, 0, Orientation.WEST);
        levelUtil.addStartMarker(4, 0);
        levelUtil.addConveyor(4, 1, Orientation.SOUTH);
        levelUtil.addRotationConveyor(1, 2, Orientation.SOUTH, Orientation.EAST);
        levelUtil.addConveyor(2, 2, Orientation.EAST);
        levelUtil.addConveyor(3, 2, Orientation.EAST);
        levelUtil.addRotationConveyor(4, 2, Orientation.WEST, Orientation.SOUTH);
        levelUtil.addRotationConveyor(0, 4, Orientation.EAST, Orientation.SOUTH);
        levelUtil.addConveyor(1, 4, Orientation.WEST);
        levelUtil.addConveyor(2, 4, Orientation.WEST);
        levelUtil.addConveyor(3, 4, Orientation.WEST);
        levelUtil.addFinishMarker(0, 5);

        return board;
    }

    /**
     * Overrides AbstractLevel's default of 5 health points.
     */
    @Override
    public int getHealthPoints() {
        return 1;
    }

    @Override
    public int getMinNumberOfActions() {
        // Overrides AbstractLevel's default minimum of 0.
        return 11;
    }
}
