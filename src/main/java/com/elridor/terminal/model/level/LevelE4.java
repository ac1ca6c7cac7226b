/*
 * Defines a 5-by-7 puzzle level built around spinners. It also supplies its own card set by
 * replacing the inherited cards field in the constructor. Each createBoard call creates a new
 * Board and places the start at (1, 0), the finish at (4, 5), five spinners, conveyors, damage
 * fields, one door and one door switch. The remaining overrides return constants.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.board.Rotation;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

/**
 * A level dedicated to the spinner.
 */
public class LevelE4 extends AbstractLevel {
    /**
     * Returned verbatim by the getters below.
     */
    private static final String TITLE = "Sweden 6";
    private static final String AUTHOR = "Anna Weber";
    private static final String VERSION = "1.0";
    private static final String DESCRIPTION = "A level dedicated to the spinner.";

    /**
     * The superclass constructor runs first, so any list it stored in cards is replaced here by a
     * new ArrayList. The stacks are added in the order MOVE, TURN_CCW, TURN_CW, TURN_REVERSE_CW.
     */
    public LevelE4() {
        this.cards = new ArrayList<CardStack>();
        cards.add(new CardStack(new Card(Action.MOVE), 99));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 99));
        cards.add(new CardStack(new Card(Action.TURN_CW), 99));
        // TURN_REVERSE_CW gets 0 as its second argument, while the other three stacks get 99.
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 0));
    }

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
        // All of row 6 is disabled except (0, 6), which later receives a damage field. (4, 0) is
        // also disabled.
        final Board board = new Board(5, 7);
        board.disableField(1, 6);
        board.disableField(2, 6);
        board.disableField(3, 6);
        board.disableField(4, 6);
        board.disableField(4, 0);

        final LevelUtil lu = new LevelUtil(board);
        lu.addStartMarker(1, 0);
        lu.addSingleDamage(2, 0);
        lu.addRotationConveyor(0, 1, Orientation.SOUTH, Orientation.EAST);
        lu.addConveyor(1, 1, Orientation.EAST);
        // Spinners: CW at (2, 1), (1, 3) and (4, 4); CCW at (3, 3) and (0, 5).
        lu.addSpinner(2, 1, Rotation.CW);
        lu.addRotationConveyor(3, 1, Orientation.WEST, Orientation.NORTH);
        board.addWall(1, 1, Orientation.SOUTH);
        lu.addDoorSwitch(0, 2);
        lu.addRotationConveyor(1, 2, Orientation.WEST, Orientation.NORTH);
        lu.addSingleDamage(2, 2);
        lu.addConveyor(3, 2, Orientation.NORTH);
        board.addWall(0, 2, Orientation.SOUTH);
        board.addWall(1, 2, Orientation.SOUTH);
        // The SOUTH conveyors at (0, 3) and (0, 4) are each walled on the east, so column 0 is
        // separated from column 1 in those rows.
        lu.addConveyor(0, 3, Orientation.SOUTH);
        board.addWall(0, 3, Orientation.EAST);
        lu.addSpinner(1, 3, Rotation.CW);
        lu.addSingleDamage(2, 3);
        lu.addSpinner(3, 3, Rotation.CCW);
        lu.addSingleDamage(4, 3);
        lu.addConveyor(0, 4, Orientation.SOUTH);
        board.addWall(0, 4, Orientation.EAST);
        lu.addSpinner(4, 4, Rotation.CW);
        board.addWall(4, 4, Orientation.SOUTH);
        // (4, 4) holds a spinner, a south wall and a door facing WEST.
        lu.addDoor(4, 4, Orientation.WEST, false);
        lu.addSpinner(0, 5, Rotation.CCW);
        // Row 5 from column 1 to column 3 runs WEST, away from the finish. The finish's west wall
        // sits on the side it shares with (3, 5).
        lu.addConveyor(1, 5, Orientation.WEST);
        lu.addConveyor(2, 5, Orientation.WEST);
        lu.addConveyor(3, 5, Orientation.WEST);
        lu.addFinishMarker(4, 5);
        board.addWall(4, 5, Orientation.WEST);
        lu.addSingleDamage(0, 6);

        return board;
    }

    /**
     * Two health points and 24 minimum actions, both fixed.
     */
    @Override
    public int getHealthPoints() {
        return 2;
    }

    @Override
    public int getMinNumberOfActions() {
        return 24;
    }
}
