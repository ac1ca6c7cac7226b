/*
 * Defines a 7-by-9 puzzle level that offers several routes from the start at (1, 1) to the finish
 * at (1, 8). Conveyors, three conveyor switches, three door switches and two turret-plus-door
 * fields sit between them. Each createBoard call builds a new Board and fills it grouped by the
 * second coordinate from 0 to 8, mixing LevelUtil placements with direct wall and disable calls.
 * The other overrides return constants, with EAST as the starting orientation.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

/**
 * You'll have to experiment with the conveyors and doors to see the different
 * paths to the finish.<br>
 */
public class LevelE2 extends AbstractLevel {
    /**
     * Returned verbatim by the getters below.
     */
    private static final String TITLE = "Life loss";
    private static final String AUTHOR = "Anna Weber";
    private static final String VERSION = "1.0";
    private static final String DESCRIPTION = "More than one way";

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
     * @see com.elridor.terminal.model.level.AbstractLevel#getProtagonistOrientation()
     */
    @Override
    public Orientation getProtagonistOrientation() {
        // The only level here whose protagonist starts facing EAST rather than NORTH.
        return Orientation.EAST;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getRounds()
     */
    @Override
    public int getRounds() {
        return 9;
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
        // The first coordinate runs 0 to 6 and the second 0 to 8 below.
        final Board board = new Board(7, 9);
        final LevelUtil lu = new LevelUtil(board);

        // The corner conveyor at (0, 0) sits where (1, 0), which faces WEST, meets the NORTH
        // conveyors at (0, 1) and (0, 2).
        lu.addRotationConveyor(0, 0, Orientation.EAST, Orientation.NORTH);

        lu.addConveyor(1, 0, Orientation.WEST);
        board.addWall(1, 0, Orientation.NORTH);
        board.addWall(2, 0, Orientation.NORTH);
        // Of columns 5 and 6, only (5, 1), (6, 1), (5, 2), (6, 2) and (5, 3) stay enabled; the
        // rest are disabled here and in the later row groups.
        board.disableField(5, 0);
        board.disableField(6, 0);

        lu.addConveyor(0, 1, Orientation.NORTH);
        // The start gets walls on its west and north sides, and (2, 1) beside it is walled on the
        // east.
        lu.addStartMarker(1, 1);
        lu.addConveyor(5, 1, Orientation.WEST);
        // Door switches are at (6, 1), (0, 4) and (4, 6). Conveyor switches are at (6, 2), (3, 4)
        // and (4, 5).
        lu.addDoorSwitch(6, 1);
        board.addWall(1, 1, Orientation.WEST);
        board.addWall(1, 1, Orientation.NORTH);
        board.addWall(2, 1, Orientation.EAST);

        lu.addConveyor(0, 2, Orientation.NORTH);
        lu.addConveyor(2, 2, Orientation.EAST);
        lu.addRotationConveyor(3, 2, Orientation.WEST, Orientation.NORTH);
        lu.addConveyor(5, 2, Orientation.EAST);
        lu.addConveyorSwitch(6, 2);
        board.addWall(6, 2, Orientation.NORTH);

        // The turret and the door share this field and the WEST orientation. (3, 7) repeats the
        // pairing, but its door's last argument is false.
        lu.addXRayTurret(5, 3, Orientation.WEST);
        lu.addDoor(5, 3, Orientation.WEST, true);
        board.addWall(1, 3, Orientation.NORTH);
        board.addWall(3, 3, Orientation.NORTH);
        board.addWall(4, 3, Orientation.NORTH);
        board.disableField(6, 3);

        lu.addDoorSwitch(0, 4);
        lu.addConveyorSwitch(3, 4);
        board.addWall(0, 4, Orientation.NORTH);
        board.addWall(0, 4, Orientation.EAST);
        board.addWall(2, 4, Orientation.NORTH);
        board.addWall(3, 4, Orientation.NORTH);
        board.addWall(3, 4, Orientation.EAST);
        // (1, 4) to (1, 7) form an unbroken column of NORTH conveyors ending at the finish field
        // (1, 8).
        lu.addConveyor(1, 4, Orientation.NORTH);
        board.disableField(5, 4);
        board.disableField(6, 4);

        lu.addConveyor(1, 5, Orientation.NORTH);
        lu.addConveyorSwitch(4, 5);
        board.disableField(5, 5);
        board.disableField(6, 5);

        lu.addConveyor(1, 6, Orientation.NORTH);
        lu.addConveyor(3, 6, Orientation.EAST);
        lu.addDoorSwitch(4, 6);
        board.disableField(5, 6);
        board.disableField(6, 6);

        lu.addConveyor(1, 7, Orientation.NORTH);
        lu.addXRayTurret(3, 7, Orientation.WEST);
        lu.addDoor(3, 7, Orientation.WEST, false);
        board.disableField(5, 7);
        board.disableField(6, 7);

        // Only the finish stays enabled in row 8.
        lu.addFinishMarker(1, 8);
        board.disableField(0, 8);
        board.disableField(2, 8);
        board.disableField(3, 8);
        board.disableField(4, 8);
        board.disableField(5, 8);
        board.disableField(6, 8);

        return board;
    }

    /**
     * Two health points and 45 minimum actions, both fixed.
     */
    @Override
    public int getHealthPoints() {
        return 2;
    }

    @Override
    public int getMinNumberOfActions() {
        return 45;
    }
}
