/*
 * Builds a 6 by 5 level with four fields disabled, all in column 0 or row 4. It then uses a
 * LevelUtil for the start, the finish, eight conveyor fields and five damage fields, and adds two
 * walls directly. The other overrides return fixed rounds, health and minimum actions, a NORTH
 * facing and constant texts.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

public class LevelD1 extends AbstractLevel {

    private static final String AUTHOR = "Alex Sample";
    private static final String DESCRIPTION = "?";
    private static final String TITLE = "Sweden 2";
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
        return 7;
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
        Board board = new Board(6, 5);

        board.disableField(0, 3);
        board.disableField(0, 4);
        board.disableField(1, 4);
        board.disableField(2, 4);

        LevelUtil levelUtil = new LevelUtil(board);
        // Finish (0,0) and start (1,0) are neighbours in row 0. EAST walls go on the finish and on
        // its neighbour (0,1).
        levelUtil.addFinishMarker(0, 0);
        levelUtil.addStartMarker(1, 0);
        levelUtil.addConveyor(5, 0, Orientation.NORTH);
        board.addWall(0, 0, Orientation.EAST);
        levelUtil.addSingleDamage(3, 1);
        // Of the eight conveyor fields, only (5,1) and (1,2) are RotationConveyors.
        levelUtil.addRotationConveyor(5, 1, Orientation.SOUTH, Orientation.WEST);
        levelUtil.addSingleDamage(4, 1);
        board.addWall(0, 1, Orientation.EAST);
        levelUtil.addRotationConveyor(1, 2, Orientation.EAST, Orientation.NORTH);
        levelUtil.addConveyor(2, 2, Orientation.WEST);
        levelUtil.addConveyor(3, 2, Orientation.WEST);
        levelUtil.addSingleDamage(4, 2);
        levelUtil.addSingleDamage(1, 3);
        levelUtil.addConveyor(3, 3, Orientation.NORTH);
        levelUtil.addConveyor(4, 3, Orientation.WEST);
        levelUtil.addSingleDamage(3, 4);
        levelUtil.addConveyor(4, 4, Orientation.SOUTH);

        return board;
    }

    @Override
    public int getHealthPoints() {
        return 3;
    }

	@Override
	public int getMinNumberOfActions() {
		return 16;
	}
}
