/*
 * Builds a 4-by-4 board with a start at (0, 0), a finish at (3, 2) and five spinner tiles. The
 * player faces NORTH with one health point, ten rounds and a minimum of 12 actions. Of the four
 * card types, only MOVE and TURN_REVERSE_CW have a nonzero count.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.Program;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.engine.tile.SpinnerTile;

import java.util.ArrayList;

public final class LevelThree extends BaseLevel {

    public LevelThree() {
        // Overwrites BaseLevel's default list; the two quarter-turn slots remain with a count of
        // 0, so copyCommands still returns four slots.
        commands = new ArrayList();
        commands.add(new CardSlot(new Program(Action.MOVE),              99));
        commands.add(new CardSlot(new Program(Action.TURN_CCW),           0));
        commands.add(new CardSlot(new Program(Action.TURN_CW),            0));
        commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW),   99));
    }
    
    @Override
    protected final Board createBoard() {
        Board board = new Board(4, 4);
        LevelBuilder lb = new LevelBuilder(board);
        lb.placeStart(0, 0);
        lb.placeFinish(3, 2);
        board.place(0, 3, new SpinnerTile(Rotation.CW));
        board.place(1, 3, new SpinnerTile(Rotation.CW));
        // Only (1, 1) turns CCW; the other four spinners turn CW.
        board.place(1, 1, new SpinnerTile(Rotation.CCW));
        board.place(3, 1, new SpinnerTile(Rotation.CW));
        board.place(2, 1, new SpinnerTile(Rotation.CW));
        return board;
    }

    @Override
    public final Direction getStartDirection() {
        return Direction.NORTH;
    }

    @Override
    public int getHealthPoints() {
        // One health point, against the BaseLevel default of 5.
        return 1;
    }
    
    @Override
    public final int getRounds() {
        return 10;
    }
    
    @Override
    public int getMinNumberOfActions() {
        return 12;
    }
}
