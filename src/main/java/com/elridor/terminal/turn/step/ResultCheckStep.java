package com.elridor.terminal.turn.step;

import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.Robotic;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.engine.tile.FinishTile;

/**
 * Checks whether the unit has finished or is destroyed
 */
public final class ResultCheckStep extends DelayedStep {
    private final Robotic state;
    private final Board board;

    public ResultCheckStep(
        Board newBoard, Robotic newState, boolean newDelay) {
        super(newDelay);
        state = newState;
        board = newBoard;
    }
    /**
     * Checks if a victory or failure condition has been reached
     */
    @Override
    public final GameState getNextState() {
        // Reaching the finish wins over death: a dead unit standing on a finish tile still reports
        // PROT_ON_FINISH.
        return board.getCell(state.getX(), state.getY())
            .hasElementOfType(FinishTile.class) ?
            GameState.PROT_ON_FINISH : state.isDead() ?
            GameState.PROT_DEAD : null;
    }
    /**
     * Returns the fixed delay between each step
     */
    @Override
    protected final long getDelay() {
        return Delays.getMoveDelay();
    }
}
