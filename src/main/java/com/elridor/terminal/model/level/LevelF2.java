/*
 * Defines a 5 by 5 level with start at (3,0), finish at (1,4), five rounds, three health points
 * and a minimum of fifteen actions. The constructor gives every action a stack numbered 10.
 * createBoard lays out conveyors, three damage fields, one conveyor switch, one door switch and
 * one door that starts closed, then removes six fields from play.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

public class LevelF2 extends AbstractLevel {

    private static final String AUTHOR = "Alex Sample";
    private static final String TITLE = "Dust";
    private static final String DESCRIPTION = "Refresh me";
    private static final String VERSION = "1.0";

    public LevelF2() {
        super();

        // Replacing the inherited list after super() means only the stacks below apply to this
        // level.
        cards = new ArrayList<>();

        cards.add(new CardStack(new Card(Action.MOVE), 10));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 10));
        cards.add(new CardStack(new Card(Action.TURN_CW), 10));
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 10));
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
        LevelUtil levelUtil = new LevelUtil(board);

        levelUtil.addStartMarker(3,0);
        levelUtil.addFinishMarker(1,4);

        // This rotation conveyor shares field (1,1) with the closed, north-facing door added
        // below. Both are placed by the same LevelUtil.
        levelUtil.addRotationConveyor(1,1,Orientation.EAST,Orientation.NORTH);
        levelUtil.addRotationConveyor(1,2,Orientation.SOUTH,Orientation.EAST);
        levelUtil.addRotationConveyor(1,3,Orientation.SOUTH,Orientation.EAST);
        levelUtil.addConveyor(2,1,Orientation.WEST);
        levelUtil.addConveyor(2,3,Orientation.EAST);
        levelUtil.addConveyor(2,4,Orientation.EAST);
        levelUtil.addRotationConveyor(3,1,Orientation.SOUTH,Orientation.WEST);
        levelUtil.addConveyor(3,3,Orientation.EAST);
        levelUtil.addRotationConveyor(3,4,Orientation.SOUTH,Orientation.EAST);

        levelUtil.addSingleDamage(0,1);
        levelUtil.addSingleDamage(2,2);
        levelUtil.addSingleDamage(4,3);

        // The switch at (4,4) holds the same ConveyorDirection that every conveyor and rotation
        // conveyor above was registered with. It is the only conveyor switch on this board.
        levelUtil.addConveyorSwitch(4,4);
        levelUtil.addDoorSwitch(1,0);
        levelUtil.addDoor(1,1,Orientation.NORTH,false);

        board.addWall(3,0,Orientation.WEST);
        // The six disabled fields are (0,2) to (0,4) in column x=0 and (4,0) to (4,2) in column
        // x=4, three from each.
        board.disableField(0,2);
        board.disableField(0,3);
        board.disableField(0,4);
        board.disableField(4,0);
        board.disableField(4,1);
        board.disableField(4,2);

        return board;
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.NORTH;
    }

    @Override
    public int getRounds() {
        return 5;
    }

    @Override
    public int getHealthPoints() {
        return 3;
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
        return 15;
    }
}
