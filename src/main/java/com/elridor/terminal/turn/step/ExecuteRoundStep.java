package com.elridor.terminal.turn.step;

import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.MoveListener;
import com.elridor.terminal.board.EditableCell;

import java.util.ArrayList;

/**
 * Executes a single fixed step
 */
public final class ExecuteRoundStep extends DelayedStep {
    private final EditableCell player;
    private final Board board;

    public ExecuteRoundStep(EditableCell newPlayer, Board gameBoard) {
        // The delay starts off and is enabled below only if a listener accepts the player.
        super(false);
        player = newPlayer;
        board = gameBoard;
    }
    /**
     * Executes the currently active elements
     */
    @Override
    public final GameState getNextState() {
        // Each element list is read but nothing is done with it.
        int width = board.getWidth();
        int height = board.getHeight();

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                ArrayList elements = board.getCell(i, j).getElements();
                for (int k = 0; k < elements.size(); k++) {
                    elements.get(k);
                }
            }
        }

        ArrayList items = board.getMoveListeners();
        for (int i = 0; i < items.size(); i++) {
            if (((MoveListener)items.get(i)).interactWithMovable(player)) {
                enableDelay();
            }
        }

        // Repeat while the number of moved units keeps growing
        boolean movedMore = false;
        int lastMovedCount = 0;
        // Moving is repeated until a pass moves no more units than the one before. Example:
        // counts 2, then 3, then 3 give two repeats before it stops.
        do {
            int movedCount = 0;
            for (int i = 0; i < items.size(); i++) {
                ((MoveListener)items.get(i)).tryMove();
                movedMore = ((MoveListener)items.get(i)).hasMoved();
                if (movedMore) ++movedCount;
            }
            movedMore = lastMovedCount < movedCount;
            lastMovedCount = movedCount;
        } while (movedMore);
        return null;
    }
    /**
     * Returns the fixed delay between each step
     */
    @Override
    protected final long getDelay() {
        return Delays.getTurnDelay();
    }
}
