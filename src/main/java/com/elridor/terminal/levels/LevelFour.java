/*
 * Builds a 7-by-6 board directly with Board.place, holding a finish at (6, 0), seven damage-once
 * tiles and ten single-direction conveyors, with no LevelBuilder or start placement. The player
 * faces EAST with two health points, six rounds and a minimum of 25 actions.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.Program;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.engine.tile.ConveyorTile;
import com.elridor.terminal.engine.tile.DamageOnceTile;
import com.elridor.terminal.engine.tile.FinishTile;
import com.elridor.terminal.engine.tile.NoHelpTile;

import java.util.ArrayList;

/**
 * Level four, a conveyor maze.
 */

public final class LevelFour extends BaseLevel {
    
    public LevelFour() {
        // Replaces the list BaseLevel's constructor has already filled, so its four 99-count slots
        // are dropped and only these limited counts reach copyCommands.
        commands = new ArrayList();
        // 55 cards in all: 20 MOVE, 15 of each of TURN_CCW and TURN_CW, and 5 TURN_REVERSE_CW.
        commands.add(new CardSlot(new Program(Action.MOVE),             20));
        commands.add(new CardSlot(new Program(Action.TURN_CCW),         15));
        commands.add(new CardSlot(new Program(Action.TURN_CW),          15));
        commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW),   5));
    }
    
    @Override
    protected final Board createBoard() {
        // First coordinates run 0 to 6 and second ones 0 to 5 in the calls below.
        Board board = new Board(7, 6);
        board.place(0, 3, new NoHelpTile());
        board.place(6, 0, new FinishTile());
        // Damage field
        board.place(1, 1, new DamageOnceTile());
        board.place(1, 5, new DamageOnceTile());
        board.place(2, 3, new DamageOnceTile());
        board.place(3, 0, new DamageOnceTile());
        board.place(3, 5, new DamageOnceTile());
        board.place(5, 4, new DamageOnceTile());
        board.place(6, 2, new DamageOnceTile());
        // Conveyors
        board.place(0, 0, new ConveyorTile(Direction.EAST));
        board.place(1, 2, new ConveyorTile(Direction.SOUTH));
        board.place(1, 3, new ConveyorTile(Direction.WEST));
        board.place(2, 4, new ConveyorTile(Direction.NORTH));
        board.place(3, 2, new ConveyorTile(Direction.NORTH));
        board.place(4, 1, new ConveyorTile(Direction.SOUTH));
        board.place(4, 3, new ConveyorTile(Direction.NORTH));
        board.place(5, 0, new ConveyorTile(Direction.WEST));
        board.place(5, 5, new ConveyorTile(Direction.EAST));
        board.place(6, 3, new ConveyorTile(Direction.WEST));
        return board;
    }
    
    @Override
    public final Direction getStartDirection() {
        return Direction.EAST;
    }
    
    @Override
    public int getHealthPoints() {
        return 2;
    }
    
    @Override
    public int getRounds() {
        return 6;
    }
    
    @Override
    public int getMinNumberOfActions() {
        return 25;
    }
}
