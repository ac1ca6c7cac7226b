/*
 * Builds a fixed 6 by 5 board by placing tiles directly: a finish at (2,2) and a start at (3,2)
 * with a wall between them, and the cells at y 1 and y 3 of both columns disabled. Plain and
 * rotating conveyors fill the two outer column pairs and rows 0 and 4. The robot starts facing
 * east with one health point, ten rounds and a minimum of six actions.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.Program;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.engine.tile.ConveyorTile;
import com.elridor.terminal.engine.tile.FinishTile;
import com.elridor.terminal.engine.tile.NoHelpTile;
import com.elridor.terminal.engine.tile.RotationConveyorTile;
import java.util.ArrayList;

/**
 * Level that starts facing east.
 *
 */
public final class EastStartLevel extends BaseLevel {

    @Override
    protected Board createBoard() {
	Board b = new Board(6, 5);
	// Tiles are set directly rather than through the builder, so no door or conveyor switch is
	// linked here.
	b.place(3, 2, new NoHelpTile());
	b.place(2, 2, new FinishTile());
	// The east side of (2,2) gets a wall; (3,2) next to it holds the start.
	b.addWall(2, 2, Direction.EAST);
	// Disables the y-side neighbours of the start and finish, leaving x 1 and x 4 as their
	// remaining neighbours besides the walled shared side.
	b.disableCell(2, 1);
	b.disableCell(2, 3);
	b.disableCell(3, 1);
	b.disableCell(3, 3);
	b.place(0, 1, new ConveyorTile(Direction.NORTH));
	b.place(0, 2, new ConveyorTile(Direction.NORTH));
	b.place(0, 3, new ConveyorTile(Direction.NORTH));
	b.place(1, 1, new ConveyorTile(Direction.SOUTH));
	b.place(1, 2, new ConveyorTile(Direction.SOUTH));
	b.place(1, 3, new ConveyorTile(Direction.SOUTH));

	b.place(2, 0, new ConveyorTile(Direction.EAST));
	b.place(3, 0, new ConveyorTile(Direction.EAST));
	b.place(2, 4, new ConveyorTile(Direction.WEST));
	b.place(3, 4, new ConveyorTile(Direction.WEST));
	b.place(4, 1, new ConveyorTile(Direction.NORTH));
	b.place(4, 2, new ConveyorTile(Direction.NORTH));
	b.place(4, 3, new ConveyorTile(Direction.NORTH));
	b.place(5, 1, new ConveyorTile(Direction.SOUTH));
	b.place(5, 2, new ConveyorTile(Direction.SOUTH));
	b.place(5, 3, new ConveyorTile(Direction.SOUTH));

	// Each corner of the two outer column pairs gets a rotation conveyor, with the outgoing
	// direction first and the incoming second, in the same parameter order as
	// LevelBuilder.placeRotationConveyor.
	b.place(0, 0, new RotationConveyorTile(Direction.EAST, Direction.NORTH));
	b.place(1, 0, new RotationConveyorTile(Direction.NORTH, Direction.EAST));
	b.place(0, 4, new RotationConveyorTile(Direction.SOUTH, Direction.EAST));
	b.place(1, 4, new RotationConveyorTile(Direction.EAST, Direction.SOUTH));
	b.place(4, 0, new RotationConveyorTile(Direction.WEST, Direction.NORTH));
	b.place(5, 0, new RotationConveyorTile(Direction.NORTH, Direction.WEST));
	b.place(4, 4, new RotationConveyorTile(Direction.SOUTH, Direction.WEST));
	b.place(5, 4, new RotationConveyorTile(Direction.WEST, Direction.SOUTH));
	return b;
    }

    @Override
    public Direction getStartDirection() {
	return Direction.EAST;
    }

    @Override
    public int getRounds() {
	return 10;
    }

    @Override
    public int getHealthPoints() {
	return 1;
    }

    @Override
    public int getMinNumberOfActions() {
	return 6;
    }

    public EastStartLevel() {
	super();
	// Replaces any command list set by the BaseLevel constructor with four card slots.
	commands = new ArrayList<CardSlot>();
	commands.add(new CardSlot(new Program(Action.MOVE), 10));
	commands.add(new CardSlot(new Program(Action.TURN_CCW), 15));
	commands.add(new CardSlot(new Program(Action.TURN_CW), 15));
	commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW), 5));
    }
}
