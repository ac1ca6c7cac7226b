/*
 * Defines a 6-by-6 puzzle level made mostly of doors, door switches and X-ray turrets, with the
 * start at (0, 1) and the finish at (4, 5). Each createBoard call creates a new Board, disables
 * six fields, then places elements through a LevelUtil bound to it while adding walls directly on
 * the board. The remaining overrides return constants.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

/**
 * You'll have to navigate, open doors and avoid/escape X-Ray turrets.<br>
 */
public class LevelE1 extends AbstractLevel {
    /**
     * Returned unchanged by the getters below.
     */
    private static final String TITLE = "Sweden 3";
    private static final String AUTHOR = "Anna Weber";
    private static final String VERSION = "1.0";
    private static final String DESCRIPTION = "?";

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getAuthor()
     */
    @Override
    public String getAuthor() {
        return AUTHOR;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getDescription()
     */
    @Override
    public String getDescription() {
        return DESCRIPTION;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getRounds()
     */
    @Override
    public int getRounds() {
        return 8;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getProtagonistOrientation()
     */
    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.NORTH;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getTitle()
     */
    @Override
    public String getTitle() {
        return TITLE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getVersion()
     */
    @Override
    public String getVersion() {
        return VERSION;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#createBoard()
     */
    @Override
    protected Board createBoard() {
        // The disabled fields are three corners, (0, 0), (0, 5) and (5, 5), plus (2, 0) to (4, 0).
        // That leaves only (1, 0) and (5, 0) usable in row 0, and both receive elements.
        final Board board = new Board(6, 6);
        board.disableField(0, 0);
        board.disableField(2, 0);
        board.disableField(3, 0);
        board.disableField(4, 0);
        board.disableField(0, 5);
        board.disableField(5, 5);

        final LevelUtil lu = new LevelUtil(board);

        // prepare elements
        lu.addDoorSwitch(1, 0);
        lu.addXRayTurret(5, 0, Orientation.NORTH);
        lu.addStartMarker(0, 1);
        lu.addConveyor(3, 1, Orientation.EAST);
        lu.addDoorSwitch(4, 1);
        // The last addDoor argument is true for the doors at (5, 1), (3, 2), (1, 3), (4, 3) and
        // (2, 5), and false for (3, 3), (5, 3), (4, 4) and (1, 5).
        lu.addDoor(5, 1, Orientation.SOUTH, true);
        // Column 0 gets an east wall in rows 1, 2 and 3, each added in its own row group.
        board.addWall(0, 1, Orientation.EAST);
        lu.addDoorSwitch(0, 2);
        // A turret and a door share a field and an orientation here, as they also do at (3, 3),
        // (1, 5) and (2, 5).
        lu.addXRayTurret(3, 2, Orientation.EAST);
        lu.addDoor(3, 2, Orientation.EAST, true);
        board.addWall(0, 2, Orientation.EAST);
        board.addWall(3, 2, Orientation.SOUTH);
        board.addWall(4, 2, Orientation.SOUTH);
        lu.addXRayTurret(3, 3, Orientation.EAST);
        // (5, 3) holds both a door switch and a door facing SOUTH.
        lu.addDoorSwitch(5, 3);
        lu.addDoor(1, 3, Orientation.SOUTH, true);
        lu.addDoor(3, 3, Orientation.EAST, false);
        lu.addDoor(4, 3, Orientation.EAST, true);
        lu.addDoor(5, 3, Orientation.SOUTH, false);
        board.addWall(0, 3, Orientation.EAST);
        lu.addXRayTurret(5, 4, Orientation.WEST);
        lu.addDoor(4, 4, Orientation.EAST, false);
        board.addWall(2, 4, Orientation.EAST);
        lu.addXRayTurret(1, 5, Orientation.SOUTH);
        lu.addXRayTurret(2, 5, Orientation.SOUTH);
        lu.addFinishMarker(4, 5);
        lu.addDoor(1, 5, Orientation.SOUTH, false);
        lu.addDoor(2, 5, Orientation.SOUTH, true);
        board.addWall(4, 5, Orientation.SOUTH);

        return board;
    }

    /**
     * Two health points and 36 minimum actions are fixed constants, separate from the eight rounds
     * above.
     */
    @Override
    public int getHealthPoints() {
        return 2;
    }

    @Override
    public int getMinNumberOfActions() {
        return 36;
    }
}
