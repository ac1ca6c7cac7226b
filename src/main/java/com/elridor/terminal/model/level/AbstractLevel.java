package com.elridor.terminal.model.level;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.element.local.Conveyor;
import com.elridor.terminal.model.element.local.ConveyorDirection;
import com.elridor.terminal.model.element.local.RotationConveyor;
import com.elridor.terminal.model.game.Action;
import com.elridor.terminal.model.game.Card;
import com.elridor.terminal.model.game.CardStack;

import java.util.ArrayList;

/**
 * Base for levels: a default set of four card stacks and a board built lazily through createBoard,
 * with walls added around it.
 */
public abstract class AbstractLevel implements Level {

    private Board board;
    protected ArrayList<CardStack> cards = new ArrayList<CardStack>();

    public AbstractLevel() {
        // Default hand of 99 of each action; subclasses that want other counts replace the whole
        // list in their own constructor.
        cards.add(new CardStack(new Card(Action.MOVE), 99));
        cards.add(new CardStack(new Card(Action.TURN_CCW), 99));
        cards.add(new CardStack(new Card(Action.TURN_CW), 99));
        cards.add(new CardStack(new Card(Action.TURN_REVERSE_CW), 99));
    }

    @Override
    public synchronized Board getBoard() {
        // Builds the board on first use and again after startLevel; synchronized so two threads
        // don't both build one.
        if (board == null) {
            resetState();
        }
        return board;
    }

    /**
     * Creates a conveyor which listens to a conveyor direction.
     *
     * @param enabledConveyorOrientation conveyor orientation
     * @param conveyorDirection conveyor direction the conveyor is registered with
     * @return the created conveyor
     */
    protected Conveyor createConveyorWithSwitch(Orientation enabledConveyorOrientation, ConveyorDirection conveyorDirection) {
        Conveyor conveyor = new Conveyor(enabledConveyorOrientation);
        // The conveyor stays registered with the direction for as long as that direction lives.
        conveyorDirection.addListener(conveyor);
        return conveyor;
    }

    /**
     * Creates a rotation conveyor which listens to a conveyor direction.
     *
     * @param enabledEntry conveyor entry
     * @param enabledExit conveyor exit
     * @param conveyorDirection conveyor direction the conveyor is registered with
     * @return the created rotation conveyor
     */
    protected RotationConveyor createRotationConveyorWithSwitch(Orientation enabledEntry,
            Orientation enabledExit, ConveyorDirection conveyorDirection) {
        RotationConveyor conveyor = new RotationConveyor(enabledEntry, enabledExit);
        conveyorDirection.addListener(conveyor);
        return conveyor;
    }

    public ArrayList<CardStack> getCards() {
        return cards;
    }

    @Override
    public ArrayList<CardStack> getCopyOfCards() {
        // New stacks hold the same counts, so the level's own stacks keep their counts when a
        // copy's count changes.
        ArrayList<CardStack> result = new ArrayList<CardStack>();

        for (int i = 0; i < cards.size(); i++) {
            CardStack stack = cards.get(i);
            result.add(new CardStack(stack.getCard(), stack.getNumberOfCards()));
        }

        return result;
    }

    protected abstract Board createBoard();

    @Override
    public int getHealthPoints() {
        return 5;
    }

    @Override
    public void resetState() {
        // Every reset builds a new board, so state left from a previous play is dropped.
        board = createBoard();
        // Walls are added after the subclass board exists, so subclasses need not place outer
        // walls.
        board.createSurroundingWalls();
    }

    @Override
    public void setBoard(Board board) {
        this.board = board;
    }

    @Override
    public void startLevel() {
        // The board is recreated on the next call of getBoard().
        board = null;
    }

    @Override
    public int getNumberOfHealthPointsAllowedToLose() {
        // Zero by default: a level may cost no health points unless it overrides this.
        return 0;
    }

    @Override
    public int getMinNumberOfActions() {
        // Zero means no minimum action count is set.
        return 0;
    }
}
