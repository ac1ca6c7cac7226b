/*
 * Defines an 8-by-8 puzzle level. Its start at (4, 4) is boxed in by walls, and its finish is at
 * (0, 6). It combines two turrets, four doors, one door switch, three conveyor switches,
 * conveyors, rotation conveyors and damage fields. createBoard creates a new Board per call and
 * groups its calls by element kind rather than by row: markers, disabled fields, walls, turrets
 * and doors, conveyors, rotation conveyors, switches, then damage. The other overrides return
 * constants.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

public class LevelE3 extends AbstractLevel {
    /**
     * Returned unchanged by the getters below.
     */
    private static final String TITLE = "D\ufffdj\ufffd vu";
    private static final String AUTHOR = "Lukas Brandt";
    private static final String VERSION = "1.0";
    private static final String DESCRIPTION = "Been there. Done that.";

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
        return Orientation.NORTH;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elridor.terminal.model.level.AbstractLevel#getRounds()
     */
    @Override
    public int getRounds() {
        return 15;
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
        final Board board = new Board(8, 8);
        final LevelUtil lu = new LevelUtil(board);
        lu.addStartMarker(4, 4);
        lu.addFinishMarker(0, 6);
        // The disabled fields are the block with the first coordinate 0 to 1 and the second 0 to
        // 3, plus (2, 0) and (2, 1). All of row 0 is disabled except (3, 0), which later receives
        // a conveyor switch.
        board.disableField(0, 0);
        board.disableField(0, 1);
        board.disableField(0, 2);
        board.disableField(0, 3);
        board.disableField(1, 0);
        board.disableField(1, 1);
        board.disableField(1, 2);
        board.disableField(1, 3);
        board.disableField(2, 0);
        board.disableField(2, 1);
        board.disableField(4, 0);
        board.disableField(5, 0);
        board.disableField(6, 0);
        board.disableField(7, 0);
        board.addWall(2, 3, Orientation.EAST);
        // The start (4, 4) is walled south and west, and (5, 4) east and south. The pair is also
        // walled from the row below by the north walls on (4, 5) and (5, 5).
        board.addWall(4, 4, Orientation.SOUTH);
        board.addWall(4, 4, Orientation.WEST);
        board.addWall(5, 4, Orientation.EAST);
        board.addWall(5, 4, Orientation.SOUTH);
        board.addWall(2, 5, Orientation.WEST);
        board.addWall(4, 5, Orientation.NORTH);
        board.addWall(5, 5, Orientation.NORTH);
        board.addWall(5, 5, Orientation.EAST);
        board.addWall(4, 6, Orientation.EAST);
        board.addWall(1, 7, Orientation.EAST);

        // Both turrets face along the first axis. Every door faces EAST, with the last argument
        // false for (1, 6) and (1, 4) and true for (4, 3) and (4, 7).
        lu.addXRayTurret(2, 7, Orientation.EAST);
        lu.addXRayTurret(5, 3, Orientation.WEST);
        lu.addDoor(1, 6, Orientation.EAST, false);
        lu.addDoor(1, 4, Orientation.EAST, false);
        lu.addDoor(4, 3, Orientation.EAST, true);
        lu.addDoor(4, 7, Orientation.EAST, true);
        // The single door switch is the only one in this level.
        lu.addDoorSwitch(6, 6);

        // (6, 1), (6, 2) and column 7 from row 2 to row 6 are NORTH conveyors, while (3, 3) and
        // (3, 4) run SOUTH.
        lu.addConveyor(2, 2, Orientation.EAST);
        lu.addConveyor(3, 4, Orientation.SOUTH);
        lu.addConveyor(3, 3, Orientation.SOUTH);
        lu.addConveyor(3, 1, Orientation.NORTH);
        lu.addConveyor(4, 5, Orientation.WEST);
        lu.addConveyor(6, 1, Orientation.NORTH);
        lu.addConveyor(6, 2, Orientation.NORTH);
        lu.addConveyor(7, 2, Orientation.NORTH);
        lu.addConveyor(7, 3, Orientation.NORTH);
        lu.addConveyor(7, 4, Orientation.NORTH);
        lu.addConveyor(7, 5, Orientation.NORTH);
        lu.addConveyor(7, 6, Orientation.NORTH);

        // The rotation conveyors at (3, 2) and (4, 2) sit next to each other, with (3, 1) NORTH
        // and (3, 3) SOUTH around the first one.
        lu.addRotationConveyor(3, 5, Orientation.EAST, Orientation.SOUTH);
        lu.addRotationConveyor(3, 2, Orientation.SOUTH, Orientation.EAST);
        lu.addRotationConveyor(4, 2, Orientation.WEST, Orientation.NORTH);

        lu.addConveyorSwitch(3, 0);
        // (4, 3) holds both this conveyor switch and the door added earlier.
        lu.addConveyorSwitch(4, 3);
        lu.addConveyorSwitch(7, 7);

        // (2, 5) is also walled on its west side. Column 6 from row 3 to row 5 is all damage, next
        // to the column-7 conveyors.
        lu.addSingleDamage(2, 5);
        lu.addSingleDamage(4, 1);
        lu.addSingleDamage(6, 3);
        lu.addSingleDamage(6, 4);
        lu.addSingleDamage(6, 5);
        lu.addSingleDamage(7, 1);

        return board;
    }

    /**
     * Three health points and 49 minimum actions, both fixed.
     */
    @Override
    public int getHealthPoints() {
        return 3;
    }

    @Override
    public int getMinNumberOfActions() {
        return 49;
    }
}
