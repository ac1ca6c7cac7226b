package com.elridor.terminal.turn.step;

import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.Phase;
import com.elridor.terminal.actions.Robotic;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.MoveListener;
import com.elridor.terminal.board.Element;

import java.util.ArrayList;

/**
 * Alerts all listening entities about the unit
 */
public final class BroadcastStep implements Phase {
    private final Board board;
    private final Robotic state;

    /**
     * Creates a new broadcaster with the specified receivers
     * @param newBoard The board whose listeners and elements are alerted
     * @param newState Object representing the unit
     */
    public BroadcastStep(Board newBoard, Robotic newState) {
        board = newBoard;
        state = newState;
    }
    /**
     * Alerts the move listeners and the elements under the unit
     */
    @Override
    public final GameState getNextState() {
        // Every move listener is told first, then the elements in the cell under the unit.
        for (int i = 0; i < board.getMoveListeners().size(); i++) {
            ((MoveListener)board.getMoveListeners().get(i)).interactWithMortal(state);
        }

        // Coordinates come from the unit itself, so they must lie inside the board or getCell
        // throws.
        ArrayList items = board.getCell(state.getX(), state.getY()).getElements();
        for (int i = 0; i < items.size(); i++) {
            ((Element)items.get(i)).interactWithMortal(state);
        }
        // A null result leaves the game state unchanged.
        return null;
    }
    @Override
    public final void execute() {}
}
