/*
 * Defines an 8 by 5 level with start at (3,1), the protagonist facing west, finish at (1,2), eight
 * rounds, two health points and a minimum of thirty-two actions. It declares no constructor, so it
 * keeps whatever the inherited cards field holds. createBoard adds conveyors, six damage fields,
 * two conveyor switches and three south-facing turrets. Each turret shares its field and facing
 * with an open door, and all three doors are tied through LevelUtil to the one door switch at
 * (5,4).
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

public class LevelF3 extends AbstractLevel {

    private static final String AUTHOR = "Alex Sample";
    private static final String TITLE = "Side by Side";
    private static final String DESCRIPTION = "Going through and past";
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
        Board board = new Board(8, 5);
        // The placements below use x from 0 to 7 and y from 0 to 4, which fits the 8 and 5 given
        // to the board.
        LevelUtil levelUtil = new LevelUtil(board);

        levelUtil.addStartMarker(3,1);
        levelUtil.addFinishMarker(1,2);
        levelUtil.addRotationConveyor(3,3,Orientation.EAST,Orientation.SOUTH);
        levelUtil.addConveyor(4,3,Orientation.WEST);
        levelUtil.addConveyor(5,3,Orientation.WEST);
        levelUtil.addRotationConveyor(6,3,Orientation.SOUTH,Orientation.WEST);
        levelUtil.addRotationConveyor(6,2,Orientation.WEST,Orientation.NORTH);
        levelUtil.addConveyor(6,1,Orientation.EAST);
        levelUtil.addRotationConveyor(5,1,Orientation.SOUTH,Orientation.EAST);
        levelUtil.addConveyor(2,1,Orientation.WEST);
        levelUtil.addConveyor(1,1,Orientation.WEST);
        levelUtil.addConveyor(1,3,Orientation.WEST);
        levelUtil.addRotationConveyor(0,1,Orientation.EAST,Orientation.NORTH);
        levelUtil.addRotationConveyor(0,3,Orientation.EAST,Orientation.SOUTH);

        // All three turrets stand on row y=4. Further down, each one gets a door with the same
        // field and orientation.
        levelUtil.addXRayTurret(1,4,Orientation.SOUTH);
        levelUtil.addXRayTurret(2,4,Orientation.SOUTH);
        levelUtil.addXRayTurret(6,4,Orientation.SOUTH);

        levelUtil.addSingleDamage(0,2);
        levelUtil.addSingleDamage(1,0);
        levelUtil.addSingleDamage(2,0);
        levelUtil.addSingleDamage(4,2);
        levelUtil.addSingleDamage(5,2);
        levelUtil.addSingleDamage(5,0);

        // Both conveyor switches hold the same ConveyorDirection that every conveyor above was
        // registered with.
        levelUtil.addConveyorSwitch(0,0);
        levelUtil.addConveyorSwitch(3,0);

        levelUtil.addDoorSwitch(5,4);

        levelUtil.addDoor(1,4,Orientation.SOUTH,true);
        levelUtil.addDoor(2,4,Orientation.SOUTH,true);
        levelUtil.addDoor(6,4,Orientation.SOUTH,true);


        board.addWall(1,2,Orientation.EAST);
        board.addWall(3,0,Orientation.EAST);
        // Four fields of row y=4 are disabled, at x=0, 3, 4 and 7, next to the turret fields.
        board.disableField(0,4);
        board.disableField(3,4);
        board.disableField(4,4);
        board.disableField(7,4);

        return board;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.WEST;
    }

    @Override
    public int getRounds() {
        return 8;
    }

    @Override
    public int getHealthPoints() {
        return 2;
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
    public int getMinNumberOfActions() {
        return 32;
    }
}
