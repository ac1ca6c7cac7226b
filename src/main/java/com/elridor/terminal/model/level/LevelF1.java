/*
 * Defines a 5 by 5 level with start at (1,0), finish at (0,4), the protagonist facing north, six
 * rounds, one health point and a minimum of twelve actions. The constructor supplies the card
 * stacks. createBoard builds the fields through one LevelUtil, so the door switch at (4,0) and the
 * door at (2,2) share one door state, while walls go straight onto the board.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

public class LevelF1 extends AbstractLevel {

    private static final String AUTHOR = "Alex Sample";
    private static final String TITLE = "Something Wild";
    private static final String DESCRIPTION = "Beasty";
    private static final String VERSION = "1.0";

    public LevelF1() {
        super();

        // Assigning a new list after super() replaces whatever the inherited cards field held, so
        // only the four stacks below are offered for this level.
        cards = new ArrayList<>();

        // Each stack pairs one Card with a number: 8 for MOVE here and 2 for each of the three
        // turn actions.
        cards.add(new CardStack(new Card(Action.MOVE), 8));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 2));
        cards.add(new CardStack(new Card(Action.TURN_CW), 2));
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 2));
    }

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
        // The whole board must use this one helper. A second LevelUtil would hold its own door
        // state and conveyor direction, and elements added through it would not be tied to the
        // switches added here.
        LevelUtil levelUtil = new LevelUtil(board);

        levelUtil.addStartMarker(1,0);
        levelUtil.addFinishMarker(0,4);

        levelUtil.addConveyor(0,1,Orientation.EAST);
        levelUtil.addRotationConveyor(0,3,Orientation.SOUTH,Orientation.EAST);
        levelUtil.addRotationConveyor(1,1,Orientation.SOUTH, Orientation.EAST);
        levelUtil.addRotationConveyor(2,1,Orientation.SOUTH,Orientation.EAST);
        levelUtil.addRotationConveyor(3,0,Orientation.EAST,Orientation.NORTH);
        levelUtil.addConveyor(2,3,Orientation.NORTH);
        levelUtil.addConveyor(3,1,Orientation.NORTH);
        levelUtil.addConveyor(3,2,Orientation.NORTH);
        levelUtil.addConveyor(3,3,Orientation.NORTH);
        levelUtil.addRotationConveyor(4,1,Orientation.WEST,Orientation.SOUTH);
        // The turret at (2,2) faces east. The door added below sits on the same field, faces the
        // same way and starts open.
        levelUtil.addXRayTurret(2,2,Orientation.EAST);
        levelUtil.addSingleDamage(3,4);

        levelUtil.addDoorSwitch(4,0);
        levelUtil.addDoor(2,2,Orientation.EAST,true);

        // Walls are set directly on the board, each on one side of a field, because LevelUtil has
        // no wall method.
        board.addWall(1,2,Orientation.NORTH);
        board.addWall(1,2,Orientation.EAST);
        board.addWall(2,1,Orientation.NORTH);
        board.addWall(2,3,Orientation.WEST);
        board.addWall(4,1,Orientation.NORTH);
        board.addWall(2,0,Orientation.EAST);

        return board;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.NORTH;
    }

    @Override
    public int getRounds() {
        return 6;
    }

    @Override
    public int getHealthPoints() {
        return 1;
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
        return 12;
    }
}
