/*
 * Runs one player step: it polls the next queued Action, adds a MEDIUM-priority forward move if
 * that action is repeatable, and always adds its rotation. It then lets each move listener act on
 * the player and has the board move it. The constructor turns on the inherited move-delay sleep.
 */
package com.elridor.terminal.turn.step;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.BoundedQueue;
import com.elridor.terminal.actions.Delays;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.Robot;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.MoveListener;
import com.elridor.terminal.board.Priority;

/**
 * Processes the introductory portion of a round
 */
public final class MoveStep extends DelayedStep {
    private final Robot player;
    private final Board board;
    private final BoundedQueue source;

    public MoveStep(Robot newPlayer, Board gameBoard, BoundedQueue moveList) {
        super(true);
        player = newPlayer;
        board = gameBoard;
        source = moveList;
    }
    /**
     * Processes the pending action of the player
     */
    @Override
    public final GameState getNextState() {
        Action item = (Action)source.poll();
        // When poll gives null, no move is set and only player.update runs.
        if (item != null) {
            if (item.isRepeatable()) {
                player.move(player.getFacing(), Priority.MEDIUM);
            }
            player.rotate(item.getRotation());

            // Listeners act before board.move, which reads the pending move and applies the
            // rotation, so whatever they set takes effect in this step.
            for (int i = 0; i < board.getMoveListeners().size(); i++) {
                ((MoveListener)board.getMoveListeners().get(i))
                    .interactWithMovable(player);
            }
            board.move(player);
        }
        player.update();
        return null;
    }
    /**
     * Returns the fixed delay between each step
     */
    @Override
    protected final long getDelay() {
        return Delays.getMoveDelay();
    }
}
