/*
 * Closes a round: it calls update on every move listener and resets every element on the board.
 * Then, only if the action queue is empty, it counts the round counter down to choose the next
 * state.
 */
package com.elridor.terminal.turn.step;

import com.elridor.terminal.actions.BoundedQueue;
import com.elridor.terminal.actions.Counter;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.Phase;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.MoveListener;
import com.elridor.terminal.board.Element;

import java.util.ArrayList;

/**
 * Processes the final portion of a round
 */
public final class RoundEndStep implements Phase {
    private final BoundedQueue source;
    private final Board board;
    private final Counter counter;

    public RoundEndStep(BoundedQueue moveList, Board gameBoard,
        Counter roundCounter) {
        source = moveList;
        board = gameBoard;
        counter = roundCounter;
    }
    /**
     * Processes the final portion of a round
     */
    @Override
    public final GameState getNextState() {
        ArrayList items = board.getMoveListeners();
        for (int i = 0; i < items.size(); i++) {
            ((MoveListener)items.get(i)).update();
        }

        for (int i = 0; i < board.getWidth(); i++) {
            for (int j = 0; j < board.getHeight(); j++) {
                // items is reused to hold each cell's element list.
                items = board.getCell(i, j).getElements();
                for (int k = 0; k < items.size(); k++) {
                    ((Element)items.get(k)).resetState();
                }
            }
        }

        GameState result = null;
        // While actions remain queued, the result stays null and the counter is left untouched.
        if (source.size() == 0) {
            // Example: a value of 1 decrements to 0 and yields ROUNDS_ELAPSED, and a value of 3
            // becomes 2 and yields CHOOSE_CARDS. A value of 0 or less is not decremented and
            // yields CHOOSE_CARDS.
            if (counter.getValue() > 0) {
                counter.decrement();
                if (counter.getValue() == 0)
                    result = GameState.ROUNDS_ELAPSED;
            }

            if (result == null) {
                result = GameState.CHOOSE_CARDS;
            }
        }
        return result;
    }
    @Override
    public final void execute() {}
}
