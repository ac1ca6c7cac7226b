/*
 * Defines a small 4 by 3 level. The constructor fills the card list with four stacks. createBoard
 * places a start, a finish, six walls, three conveyor fields and one damage field. The remaining
 * overrides return fixed values for rounds, health, minimum actions and start facing, plus
 * constant display texts.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.local.Conveyor;
import com.elridor.terminal.model.element.local.FinishMarker;
import com.elridor.terminal.model.element.local.RotationConveyor;
import com.elridor.terminal.model.element.local.SingleDamage;
import com.elridor.terminal.model.element.local.StartMarker;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

public class LevelC1 extends AbstractLevel {

    public LevelC1() {
        super();
        // The list is assigned after super() returns. The four stacks get 10, 15, 1 and 5 as
        // second arguments, 31 in total, and the lone 1 goes to the clockwise-turn card.
        cards = new ArrayList<CardStack>();
        cards.add(new CardStack(new Card(Action.MOVE), 10));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 15));
        cards.add(new CardStack(new Card(Action.TURN_CW), 1));
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 5));
    }

    @Override
    protected Board createBoard() {
        // Every coordinate used below keeps the first value in 0..3 and the second in 0..2, which
        // matches the 4 and 3 passed here.
        Board board = new Board(4, 3);

        board.addLocalBoardElement(3, 0, new StartMarker());
        board.addLocalBoardElement(3, 2, new FinishMarker());
        board.addWall(0, 1, Orientation.EAST);
        board.addWall(1, 1, Orientation.SOUTH);
        board.addWall(2, 1, Orientation.SOUTH);
        board.addWall(2, 1, Orientation.NORTH);
        // Start (3,0) and finish (3,2) share the first coordinate, and (3,1), which gets this
        // SOUTH wall, is the field between them.
        board.addWall(3, 1, Orientation.SOUTH);
        board.addWall(2, 2, Orientation.EAST);

        board.addLocalBoardElement(0, 1, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(1, 2, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(0, 2, new RotationConveyor(Orientation.SOUTH, Orientation.EAST));
        board.addLocalBoardElement(2, 2, new SingleDamage());

        return board;
    }

    @Override
    public String getAuthor() {
        return "Alex Sample";
    }

    @Override
    public String getDescription() {
        return "....";
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.SOUTH;
    }

    @Override
    public int getRounds() {
        return 4;
    }

    @Override
    public String getTitle() {
        return "One Turn Right";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getHealthPoints() {
        return 1;
    }

	@Override
	public int getMinNumberOfActions() {
		return 15;
	}
}
