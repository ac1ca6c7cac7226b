/*
 * Defines an 8 by 9 level with start at (0,5), finish at (6,1), the protagonist facing north,
 * fifteen rounds, three health points and a minimum of fifty-eight actions. Like LevelF3, it has
 * no constructor and keeps the inherited cards. createBoard first disables fields and sets walls
 * directly on the board. It then adds turrets, six doors, five door switches, conveyors, rotation
 * conveyors, two conveyor switches and three damage fields through one LevelUtil. This registers
 * every door with one shared door state and every conveyor with one shared direction.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;

public class LevelF4 extends AbstractLevel {

    private static final String AUTHOR = "Alex Sample";
    private static final String TITLE = "Insanity";
    private static final String DESCRIPTION = "Standing on the Cusp of Madness";
    private static final String VERSION = "1.0";

    @Override
    public String getAuthor() {
        return AUTHOR;
    }

    @Override
    protected Board createBoard() {
        Board board = new Board(8, 9);
        LevelUtil levelUtil = new LevelUtil(board);

        levelUtil.addStartMarker(0,5);
        levelUtil.addFinishMarker(6,1);

        // Seven fields are removed: four on row y=8, plus (0,4), (6,3) and (7,3).
        board.disableField(0,8);
        board.disableField(1,8);
        board.disableField(3,8);
        board.disableField(4,8);
        board.disableField(0,4);
        board.disableField(6,3);
        board.disableField(7,3);

        // Field (1,6) gets walls on both its north and south sides, in two separate calls.
        board.addWall(1,6,Orientation.NORTH);
        board.addWall(2,7,Orientation.EAST);
        board.addWall(4,7,Orientation.EAST);
        board.addWall(1,3,Orientation.NORTH);
        board.addWall(1,6,Orientation.SOUTH);
        board.addWall(1,5,Orientation.WEST);
        board.addWall(2,5,Orientation.EAST);
        board.addWall(2,6,Orientation.SOUTH);
        board.addWall(3,5,Orientation.SOUTH);
        board.addWall(4,5,Orientation.SOUTH);
        board.addWall(5,5,Orientation.SOUTH);
        board.addWall(2,4,Orientation.SOUTH);
        board.addWall(5,2,Orientation.NORTH);
        board.addWall(5,2,Orientation.WEST);
        board.addWall(5,1,Orientation.WEST);
        board.addWall(5,3,Orientation.EAST);

        // Of these four turrets, only the one at (2,8) also gets a door with the same field and
        // facing below.
        levelUtil.addXRayTurret(2,8,Orientation.SOUTH);
        levelUtil.addXRayTurret(3,7,Orientation.EAST);
        levelUtil.addXRayTurret(0,3,Orientation.EAST);
        levelUtil.addXRayTurret(2,0,Orientation.EAST);

        // Four of the six doors start open. The door at (2,6) east and the door at (4,0) east
        // start closed.
        levelUtil.addDoor(2,8,Orientation.SOUTH,true);
        levelUtil.addDoor(2,6,Orientation.EAST,false);
        levelUtil.addDoor(6,4,Orientation.WEST,true);
        levelUtil.addDoor(2,3,Orientation.EAST,true);
        // Field (4,0) carries two doors: an open one on its west side and a closed one on its east
        // side.
        levelUtil.addDoor(4,0,Orientation.WEST,true);
        levelUtil.addDoor(4,0,Orientation.EAST,false);

        levelUtil.addDoorSwitch(0,6);
        levelUtil.addDoorSwitch(3,5);
        levelUtil.addDoorSwitch(1,4);
        levelUtil.addDoorSwitch(4,1);
        levelUtil.addDoorSwitch(1,1);

        // The conveyor at (2,6) shares its field with the closed east door above. The one at (6,4)
        // shares its field with the open west door.
        levelUtil.addConveyor(2,6,Orientation.EAST);
        levelUtil.addConveyor(3,6,Orientation.EAST);
        levelUtil.addConveyor(5,6,Orientation.EAST);
        levelUtil.addConveyor(5,4,Orientation.EAST);
        levelUtil.addConveyor(6,4,Orientation.EAST);
        levelUtil.addConveyor(3,4,Orientation.SOUTH);
        levelUtil.addConveyor(3,1,Orientation.SOUTH);
        levelUtil.addConveyor(4,3,Orientation.EAST);

        levelUtil.addRotationConveyor(4,6,Orientation.WEST,Orientation.SOUTH);
        levelUtil.addRotationConveyor(4,4,Orientation.SOUTH,Orientation.EAST);
        levelUtil.addRotationConveyor(3,3,Orientation.NORTH,Orientation.EAST);
        levelUtil.addRotationConveyor(1,2,Orientation.EAST,Orientation.NORTH);

        // Both switches hold the same ConveyorDirection as every conveyor and rotation conveyor
        // here, because all of them were added through this LevelUtil.
        levelUtil.addConveyorSwitch(6,7);
        levelUtil.addConveyorSwitch(1,5);

        levelUtil.addSingleDamage(7,6);
        levelUtil.addSingleDamage(4,5);
        levelUtil.addSingleDamage(5,3);

        return board;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.NORTH;
    }

    @Override
    public int getRounds() {
        return 15;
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
        return 58;
    }

    @Override
    public String getDescription() {
        return DESCRIPTION;
    }
}
