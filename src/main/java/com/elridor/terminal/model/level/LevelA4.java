/*
 * Builds a 7 by 6 level of straight conveyors and single-damage fields, with a start marker at
 * (0,3) and a finish marker at (6,0). The constructor replaces the default 99-card stacks with 55
 * cards in total. The level grants six rounds, two health points and an east-facing start. Each of
 * the nineteen local elements sits on its own field, and no field is disabled. Its metadata is
 * returned as inline literals rather than constants.
 */
package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.local.Conveyor;
import com.elridor.terminal.model.element.local.FinishMarker;
import com.elridor.terminal.model.element.local.SingleDamage;
import com.elridor.terminal.model.element.local.StartMarker;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

public class LevelA4 extends AbstractLevel {

    public LevelA4() {
        // Replacing the list drops the four stacks added by AbstractLevel's constructor; the
        // action order stays MOVE, TURN_CCW, TURN_CW, TURN_REVERSE_CW.
        cards = new ArrayList<CardStack>();
        cards.add(new CardStack(new Card(Action.MOVE), 20));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 15));
        cards.add(new CardStack(new Card(Action.TURN_CW), 15));
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 5));
    }

    @Override
    protected Board createBoard() {
        Board board = new Board(7, 6);

        board.addLocalBoardElement(0, 3, new StartMarker());
        board.addLocalBoardElement(6, 0, new FinishMarker());

        // Seven damage fields, none at a conveyor or marker position.
        board.addLocalBoardElement(1, 1, new SingleDamage());
        board.addLocalBoardElement(1, 5, new SingleDamage());
        board.addLocalBoardElement(2, 3, new SingleDamage());
        board.addLocalBoardElement(3, 0, new SingleDamage());
        board.addLocalBoardElement(3, 5, new SingleDamage());
        board.addLocalBoardElement(5, 4, new SingleDamage());
        board.addLocalBoardElement(6, 2, new SingleDamage());

        board.addLocalBoardElement(0, 0, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(1, 2, new Conveyor(Orientation.SOUTH));
        board.addLocalBoardElement(1, 3, new Conveyor(Orientation.WEST));
        board.addLocalBoardElement(2, 4, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(3, 2, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(4, 1, new Conveyor(Orientation.SOUTH));
        board.addLocalBoardElement(4, 3, new Conveyor(Orientation.NORTH));
        board.addLocalBoardElement(5, 0, new Conveyor(Orientation.WEST));
        board.addLocalBoardElement(5, 5, new Conveyor(Orientation.EAST));
        board.addLocalBoardElement(6, 3, new Conveyor(Orientation.WEST));

        return board;
    }

    @Override
    public String getAuthor() {
        return "Jane Doe";
    }

    @Override
    public String getDescription() {
        return "You enter the next room. You see only straightforward conveyors and glowing spots. Can you find a way to the exit?";
    }

    @Override
    public Orientation getProtagonistOrientation() {
        return Orientation.EAST;
    }

    @Override
    public int getRounds() {
        return 6;
    }

    @Override
    public String getTitle() {
        return "Titan";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getHealthPoints() {
        // Two health points, against AbstractLevel's inherited allowance of 0 points to lose.
        return 2;
    }

    @Override
    public int getMinNumberOfActions() {
        return 25;
    }
}
