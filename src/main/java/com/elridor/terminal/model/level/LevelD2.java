/*
 * Builds a 5 by 5 level through a LevelUtil, adding every element before disabling eight fields,
 * none of which receives an element. The other overrides return fixed rounds, health and minimum
 * actions, an EAST facing and constant texts.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

public class LevelD2 extends AbstractLevel {

    private static final String AUTHOR = "Jordan Example";
    private static final String DESCRIPTION = "An endless here and there";
    private static final String TITLE = "Crossing";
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
    protected Board createBoard() {
        Board board = new Board(5, 5);

        LevelUtil levelUtil = new LevelUtil(board);
        // Start (0,3) and finish (0,0) share column 0, with the NORTH conveyor at (0,1) and the
        // EAST one at (0,2) between them.
        levelUtil.addStartMarker(0, 3);
        levelUtil.addFinishMarker(0, 0);
        levelUtil.addConveyor(0, 1, Orientation.NORTH);
        levelUtil.addConveyor(0, 2, Orientation.EAST);
        levelUtil.addConveyor(1, 2, Orientation.EAST);
        levelUtil.addConveyor(1, 3, Orientation.EAST);
        levelUtil.addConveyor(2, 4, Orientation.WEST);
        levelUtil.addSingleDamage(2, 2);
        levelUtil.addSingleDamage(2, 3);
        levelUtil.addConveyorSwitch(3, 4);
        // Once fields are disabled, the switch at (3,1) keeps (2,1) as its only enabled neighbour,
        // and the door switch at (4,4) keeps only (3,4).
        levelUtil.addConveyorSwitch(3, 1);
        levelUtil.addDoorSwitch(4, 4);
        // The door sits on the NORTH side of the finish field, and the next field in row 0, (1,0),
        // gets a NORTH wall.
        levelUtil.addDoor(0, 0, Orientation.NORTH, false);
        board.addWall(1, 0, Orientation.NORTH);
        board.disableField(2, 0);
        board.disableField(3, 0);
        board.disableField(4, 0);
        board.disableField(4, 1);
        board.disableField(3, 2);
        board.disableField(4, 2);
        board.disableField(3, 3);
        board.disableField(4, 3);

        return board;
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
        return TITLE;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public int getHealthPoints() {
        return 3;
    }

	@Override
	public int getMinNumberOfActions() {
		return 33;
	}

}
