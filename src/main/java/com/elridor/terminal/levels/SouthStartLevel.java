/*
 * Builds a 6 by 5 board through LevelBuilder, so the conveyors share one clock signal and the door
 * switch shares the door signal with the only door. The lasers at (5,0) and (0,4) each also
 * register a one-direction shuttle. The robot starts facing south with two health points, eight
 * rounds and a minimum of 25 actions.
 */
package com.elridor.terminal.levels;

import com.elridor.terminal.actions.Action;
import com.elridor.terminal.actions.CardSlot;
import com.elridor.terminal.actions.Program;
import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import java.util.ArrayList;

/**
 * Level that starts facing south.
 *
 */
public final class SouthStartLevel extends BaseLevel {

    @Override
    protected Board createBoard() {
	Board b = new Board(6, 5);
	LevelBuilder lb = new LevelBuilder(b);
	// The shuttle allows only WEST, so a robot in row 0 west of (5,0) with a clear line is hit.
	lb.placeLaser(5, 0, Direction.WEST);
	lb.placeRotationConveyor(1, 1, Direction.NORTH, Direction.EAST);
	lb.placeRotationConveyor(2, 1, Direction.NORTH, Direction.EAST);
	lb.placeConveyor(3, 1, Direction.EAST);
	lb.placeConveyor(4, 1, Direction.EAST);
	lb.placeSingleDamage(5, 1);
	lb.placeConveyor(1, 2, Direction.SOUTH);
	lb.placeConveyor(2, 2, Direction.SOUTH);
	// Walls added after the start on its east and north sides.
	lb.placeStart(3, 2);
	b.addWall(3, 2, Direction.EAST);
	b.addWall(3, 2, Direction.NORTH);
	lb.placeConveyor(1, 3, Direction.WEST);
	lb.placeConveyor(2, 3, Direction.WEST);
	lb.placeSingleDamage(3, 3);
	lb.placeConveyor(4, 3, Direction.WEST);
	lb.placeConveyor(5, 3, Direction.WEST);
	// Here the allowed direction is SOUTH, which covers robots in column 0 with y below 4.
	lb.placeLaser(0, 4, Direction.SOUTH);
	lb.placeConveyor(1, 4, Direction.SOUTH);
	// The one door switch drives the door at (4,4), which starts closed.
	lb.placeDoorSwitch(2, 4);
	lb.placeConveyor(3, 4, Direction.WEST);
	lb.placeDoor(4, 4, Direction.EAST, false);
	lb.placeFinish(5, 4);
	return b;
    }

    @Override
    public Direction getStartDirection() {
	return Direction.SOUTH;
    }

    @Override
    public int getRounds() {
	return 8;
    }

    @Override
    public int getHealthPoints() {
	return 2;
    }

    @Override
    public int getMinNumberOfActions() {
	return 25;
    }

    public SouthStartLevel() {
	super();
	// Replaces the base command list with four card slots, as in the other levels.
	commands = new ArrayList<CardSlot>();
	commands.add(new CardSlot(new Program(Action.MOVE), 20));
	commands.add(new CardSlot(new Program(Action.TURN_CCW), 20));
	commands.add(new CardSlot(new Program(Action.TURN_CW), 20));
	commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW), 20));
    }
}
