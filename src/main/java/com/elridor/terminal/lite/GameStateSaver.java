/*
 * Snapshots the game at the start of each execute-actions phase: robot lives, position and facing,
 * turn stats, the action queue as enum ordinals, and the board's conveyor and door states.
 * restoreState writes the robot, queue and board back unless the phase last captured is
 * CHOOSE_CARDS, so capturePhase must run before restoreState for that check to mean anything. Only
 * the latest snapshot is kept.
 */
package com.elridor.terminal.lite;

import android.os.Bundle;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.BoundedQueue;
import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.Robot;
import com.elridor.terminal.actions.StateListener;
import com.elridor.terminal.turn.stats.TurnStats;
import com.elridor.terminal.board.Direction;

public final class GameStateSaver implements StateListener
{

    /**
     * Null until capturePhase runs; a null phase fails the CHOOSE_CARDS test, so restoreState
     * still proceeds.
     */
    private GameState              phase;
    private final GameEngine    source;
    private final Bundle               savedState;
    /**
     * False until the first EXECUTE_ACTIONS, so restoreState does nothing before then.
     */
    private boolean                    hasSavedState;
    private boolean                    conveyorState;
    private boolean                    doorState;

    public GameStateSaver(final GameEngine theGameMaster)
    {
        source = theGameMaster;
        savedState = new Bundle();
        hasSavedState = false;
    }

    public final void capturePhase()
    {
        phase = source.getState();
    }

    @Override
    public final void onStateChanged(final GameState theOldState,
            final GameState newState)
    {
        if (GameState.EXECUTE_ACTIONS.equals(newState))
        {
            // Clearing first leaves only this snapshot's keys in the bundle.
            savedState.clear();

            final Robot prot = source.getRobot();
            savedState.putInt("protHealth", prot.getLives());
            savedState.putInt("protPosX", prot.getX());
            savedState.putInt("protPosY", prot.getY());
            // Facing is stored as its ordinal and restored by indexing Direction.values(), so it
            // depends on the enum order.
            savedState.putInt("protOrientation", prot.getFacing().ordinal());

            final TurnStats stats = source.getTurnStats();
            savedState.putInt("statsActionsUsed", stats.getScore());
            savedState.putLong("statsMilliSecondsUsed", stats.totalMillis());
            savedState.putInt("statsRoundsUsed", stats.getCounter().getValue());

            final BoundedQueue queue = source.getQueue();
            // Both the queue's capacity and its current elements are saved; the element array has
            // size() entries.
            savedState.putInt("actionQueueSize", queue.capacity());
            final int[] elements = new int[queue.size()];
            for (int i = 0; i < elements.length; i++)
            {
                elements[i] = ((Action) queue.get(i)).ordinal();
            }
            savedState.putIntArray("actionQueueElements", elements);

            this.conveyorState = source.getLevel().getBoard().getConveyorState();
            this.doorState = source.getLevel().getBoard().getDoorState();
            this.hasSavedState = true;
        }
    }

    public final void restoreState()
    {
        if (hasSavedState && !GameState.CHOOSE_CARDS.equals(phase))
        {
            // The size is read once, before polling, because every poll shrinks the queue; this
            // drains the engine's queue.
            int size = source.getQueue().size();
            for (int i = 0; i < size; i++)
            {
                source.getQueue().poll();
            }

            size = savedState.getInt("actionQueueSize");
            // A temporary queue with the saved capacity is rebuilt from the ordinals, then copied
            // into the engine's own queue.
            final BoundedQueue queue = new BoundedQueue(size);

            final int[] elements = savedState.getIntArray("actionQueueElements");
            final Action[] actions = Action.values();
            for (int i = 0; i < elements.length; i++)
            {
                queue.add(actions[elements[i]]);
            }

            size = queue.size();
            for (int i = 0; i < size; i++)
            {
                source.getQueue().add((Action) queue.get(i));
            }

            // The score drops by the number of restored actions, for example 10 with 3 restored
            // gives 7.
            source.getTurnStats().setScore(
                    source.getTurnStats().getScore() - size);

            source.getRobot().setX(savedState.getInt("protPosX"));
            source.getRobot().setY(savedState.getInt("protPosY"));
            // Indexes Direction.values() with the saved ordinal.
            source.getRobot().setFacing(
                    Direction.values()[savedState.getInt("protOrientation")]);
            source.getRobot().setLives(savedState.getInt("protHealth"));

            source.getLevel().getBoard().setDoorState(doorState);
            source.getLevel().getBoard().setConveyorState(conveyorState);
        }
    }
}
