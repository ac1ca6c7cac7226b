/*
 * Builds a 7 by 6 level whose playable shape comes from disabling fields. It then places elements
 * through a LevelUtil wrapped around the same board, mixed with direct addWall calls. createBoard
 * returns the board after all placements. The other overrides return fixed rounds, health and
 * minimum actions, a WEST start facing and the constant texts.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

public class LevelC2 extends AbstractLevel {

    private static final String AUTHOR = "Alex Sample";
    private static final String DESCRIPTION = "Ride the circle.";
    private static final String TITLE = "Sweden 8";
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
        return Orientation.WEST;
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
        Board board = new Board(7, 6);

        // Sixteen of the 42 fields are disabled, leaving 26. In row 0 only (0,0) and (3,0) stay
        // enabled, and those are exactly where the turret and a conveyor switch go.
        board.disableField(1, 0);
        board.disableField(2, 0);
        board.disableField(4, 0);
        board.disableField(5, 0);
        board.disableField(6, 0);
        board.disableField(5, 1);
        board.disableField(6, 1);
        board.disableField(5, 3);
        board.disableField(6, 3);
        board.disableField(0, 4);
        board.disableField(1, 4);
        board.disableField(6, 4);
        board.disableField(0, 5);
        board.disableField(4, 5);
        board.disableField(5, 5);
        board.disableField(6, 5);

        LevelUtil levelUtil = new LevelUtil(board);
        levelUtil.addXRayTurret(0, 0, Orientation.NORTH);
        levelUtil.addConveyorSwitch(3, 0);
        // Fields (1,1) to (4,1), (1,2), (4,2) and (1,3) to (4,3) form a ring of ten conveyor
        // fields around (2,2) and (3,2), with RotationConveyors on its four corners.
        levelUtil.addRotationConveyor(1, 1, Orientation.EAST, Orientation.NORTH);
        levelUtil.addConveyor(2, 1, Orientation.WEST);
        levelUtil.addConveyor(3, 1, Orientation.WEST);
        levelUtil.addRotationConveyor(4, 1, Orientation.NORTH, Orientation.WEST);
        levelUtil.addConveyor(1, 2, Orientation.NORTH);
        // The NORTH and SOUTH walls on (2,2) and (3,2), plus the EAST wall on (3,2), leave the
        // WEST side of (2,2) as the only unwalled outer side of these two fields. That side faces
        // the ring's conveyor at (1,2).
        board.addWall(2, 2, Orientation.SOUTH);
        board.addWall(2, 2, Orientation.NORTH);
        board.addWall(3, 2, Orientation.SOUTH);
        board.addWall(3, 2, Orientation.NORTH);
        board.addWall(3, 2, Orientation.EAST);
        levelUtil.addStartMarker(3, 2);
        levelUtil.addConveyor(4, 2, Orientation.SOUTH);
        levelUtil.addConveyor(5, 2, Orientation.WEST);
        // The door and the WEST conveyor share (5,2), which neighbours the finish at (6,2) in row
        // 2, a row with no disabled field.
        levelUtil.addDoor(5, 2, Orientation.EAST, false);
        levelUtil.addFinishMarker(6, 2);
        levelUtil.addRotationConveyor(1, 3, Orientation.SOUTH, Orientation.EAST);
        levelUtil.addConveyor(2, 3, Orientation.EAST);
        levelUtil.addConveyor(3, 3, Orientation.EAST);
        levelUtil.addRotationConveyor(4, 3, Orientation.WEST, Orientation.SOUTH);
        levelUtil.addConveyor(2, 4, Orientation.SOUTH);
        board.addWall(2, 4, Orientation.EAST);
        levelUtil.addXRayTurret(5, 4, Orientation.WEST);
        levelUtil.addDoorSwitch(1, 5);
        levelUtil.addConveyorSwitch(3, 5);

        return board;
    }

    @Override
    public int getHealthPoints() {
        return 3;
    }

	@Override
	public int getMinNumberOfActions() {
		return 31;
	}

}
