/*
 * Builds a 5 by 10 level that narrows to columns 1 to 3 by disabling most of columns 0 and 4. It
 * then places elements through a LevelUtil, plus a few direct walls. The layout is nearly mirrored
 * from row 0 to row 9: damage pairs sit in rows 1 and 8, spinners at (2,2) and (2,7), and start,
 * finish and door in row 0 face two switches in row 9. The other overrides return fixed values and
 * constant texts.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.board.Rotation;

public class LevelC4 extends AbstractLevel {

    private static final String AUTHOR = "Alex Sample";
    private static final String DESCRIPTION = "Back and forth.";
    private static final String TITLE = "Sweden 7";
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
        Board board = new Board(5, 10);

        // Columns 0 and 4 each lose eight fields, all but rows 3 and 6, so 34 of 50 stay enabled.
        // The turrets at (0,3) and (4,6) occupy two of the four edge fields left, while (0,6) and
        // (4,3) stay empty.
        board.disableField(0, 0);
        board.disableField(0, 1);
        board.disableField(0, 2);
        board.disableField(0, 4);
        board.disableField(0, 5);
        board.disableField(0, 7);
        board.disableField(0, 8);
        board.disableField(0, 9);
        board.disableField(4, 0);
        board.disableField(4, 1);
        board.disableField(4, 2);
        board.disableField(4, 4);
        board.disableField(4, 5);
        board.disableField(4, 7);
        board.disableField(4, 8);
        board.disableField(4, 9);

        LevelUtil levelUtil = new LevelUtil(board);
        levelUtil.addFinishMarker(1, 0);
        levelUtil.addStartMarker(2, 0);
        // The door goes on the EAST side of the finish (1,0), whose row-0 neighbour is the start
        // at (2,0). A NORTH wall is then added on the same field.
        levelUtil.addDoor(1, 0, Orientation.EAST, false);
        board.addWall(1, 0, Orientation.NORTH);
        levelUtil.addSingleDamage(1, 1);
        levelUtil.addConveyor(2, 1, Orientation.NORTH);
        levelUtil.addSingleDamage(3, 1);
        levelUtil.addConveyor(1, 2, Orientation.NORTH);
        levelUtil.addSpinner(2, 2, Rotation.CCW);
        levelUtil.addConveyor(3, 2, Orientation.NORTH);
        levelUtil.addXRayTurret(0, 3, Orientation.EAST);
        // Rows 3 to 6 are NORTH conveyors across all of columns 1 to 3, twelve fields in total.
        // EAST walls are added on (2,3) and (1,6) inside this block.
        levelUtil.addConveyor(1, 3, Orientation.NORTH);
        levelUtil.addConveyor(2, 3, Orientation.NORTH);
        levelUtil.addConveyor(3, 3, Orientation.NORTH);
        board.addWall(2, 3, Orientation.EAST);
        levelUtil.addConveyor(1, 4, Orientation.NORTH);
        levelUtil.addConveyor(2, 4, Orientation.NORTH);
        levelUtil.addConveyor(3, 4, Orientation.NORTH);
        levelUtil.addConveyor(1, 5, Orientation.NORTH);
        levelUtil.addConveyor(2, 5, Orientation.NORTH);
        levelUtil.addConveyor(3, 5, Orientation.NORTH);
        levelUtil.addConveyor(1, 6, Orientation.NORTH);
        levelUtil.addConveyor(2, 6, Orientation.NORTH);
        levelUtil.addConveyor(3, 6, Orientation.NORTH);
        levelUtil.addXRayTurret(4, 6, Orientation.WEST);
        board.addWall(1, 6, Orientation.EAST);
        levelUtil.addConveyor(1, 7, Orientation.NORTH);
        levelUtil.addSpinner(2, 7, Rotation.CCW);
        levelUtil.addConveyor(3, 7, Orientation.NORTH);
        levelUtil.addSingleDamage(1, 8);
        levelUtil.addConveyor(2, 8, Orientation.NORTH);
        levelUtil.addSingleDamage(3, 8);
        levelUtil.addConveyorSwitch(1, 9);
        levelUtil.addDoorSwitch(3, 9);

        return board;
    }

    @Override
    public int getHealthPoints() {
        return 2;
    }

	@Override
	public int getMinNumberOfActions() {
		return 28;
	}
}
