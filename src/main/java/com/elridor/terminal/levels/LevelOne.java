/*
 * Builds a 5-by-7 board with a finish at (4, 6), three disabled cells across row 1,
 * single-direction and rotating conveyors, spinners and damage-once tiles. The player faces NORTH
 * with two health points, five rounds and a minimum of 15 actions, and gets 12 of each of the four
 * card types.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.Program;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.engine.tile.ConveyorTile;
import com.elridor.terminal.engine.tile.DamageOnceTile;
import com.elridor.terminal.engine.tile.FinishTile;
import com.elridor.terminal.engine.tile.NoHelpTile;
import com.elridor.terminal.engine.tile.RotationConveyorTile;
import com.elridor.terminal.engine.tile.SpinnerTile;

import java.util.ArrayList;

/**
 * The first level.
 */

public final class LevelOne extends BaseLevel {
    
    public LevelOne() {
        // Discards the default list filled by BaseLevel's constructor before adding these; without
        // the reassignment the 99-count slots would stay first in the list and copyCommands would
        // return eight slots.
        commands = new ArrayList();
        commands.add(new CardSlot(new Program(Action.MOVE),          12));
        commands.add(new CardSlot(new Program(Action.TURN_CCW),      12));
        commands.add(new CardSlot(new Program(Action.TURN_CW),       12));
        commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW), 12));
    }

    @Override
    protected final Board createBoard() {
        // First coordinates run 0 to 4 and second ones 0 to 6 below, matching the 5 and 7 given
        // here.
        Board board = new Board(5, 7);
        board.place(2, 0, new NoHelpTile());
        board.place(4, 6, new FinishTile());
        board.disableCell(1, 1);
        board.disableCell(2, 1);
        board.disableCell(3, 1);
        // One-way conveyors
        board.place(0, 0, new ConveyorTile(Direction.NORTH));
        board.place(0, 5, new ConveyorTile(Direction.NORTH));
        board.place(4, 0, new ConveyorTile(Direction.NORTH));
        board.place(4, 5, new ConveyorTile(Direction.SOUTH));
        // Rotating conveyors
        board.place(0, 3, new RotationConveyorTile(Direction.SOUTH, Direction.EAST));
        board.place(1, 4, new RotationConveyorTile(Direction.SOUTH, Direction.WEST));
        board.place(3, 5, new RotationConveyorTile(Direction.SOUTH, Direction.EAST));
        board.place(4, 3, new RotationConveyorTile(Direction.SOUTH, Direction.WEST));
        // CW/CCW spinners
        board.place(0, 1, new SpinnerTile(Rotation.CW));
        board.place(4, 1, new SpinnerTile(Rotation.CCW));
        board.place(2, 6, new SpinnerTile(Rotation.CW));
        // Damage once
        board.place(1, 2, new DamageOnceTile());
        board.place(1, 5, new DamageOnceTile());
        board.place(2, 3, new DamageOnceTile());
        board.place(3, 2, new DamageOnceTile());
        board.place(3, 4, new DamageOnceTile());
        return board;
    }

    @Override
    public final Direction getStartDirection() {
        return Direction.NORTH;
    }

    @Override
    public int getHealthPoints() {
        return 2;
    }
    
    @Override
    public int getRounds() {
        return 5;
    }

    @Override
    public int getMinNumberOfActions() {
        return 15;
    }
}
