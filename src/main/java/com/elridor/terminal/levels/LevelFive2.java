/*
 * Defines one puzzle level by overriding BaseLevel hooks: the constructor fills the inherited
 * commands list with four card slots, createBoard builds a 4-by-3 board of tiles and walls, and
 * the getters fix one health point, a 15-action minimum, a southward start and 4 rounds.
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
import com.elridor.terminal.engine.tile.RotationConveyorTile;

import java.util.ArrayList;

public final class LevelFive2 extends BaseLevel {

	public LevelFive2() {
		// A new list replaces whatever commands held, so the four slots added below are its only
		// entries. Each slot pairs a Program for one Action with a number.
		commands = new ArrayList<CardSlot>();
		commands.add(new CardSlot(new Program(Action.MOVE), 10));
		commands.add(new CardSlot(new Program(Action.TURN_CCW), 15));
		commands.add(new CardSlot(new Program(Action.TURN_CW), 1));
		commands.add(new CardSlot(new Program(Action.TURN_REVERSE_CW), 5));
	}

	@Override
	protected final Board createBoard() {
		Board mBoard = new Board(4, 3);

		mBoard.place(3, 0, new NoHelpTile());
		mBoard.place(3, 2, new FinishTile());

		mBoard.addWall(0, 1, Direction.EAST);
		mBoard.addWall(1, 1, Direction.SOUTH);
		mBoard.addWall(2, 1, Direction.SOUTH);
		mBoard.addWall(2, 1, Direction.NORTH);
		mBoard.addWall(3, 1, Direction.SOUTH);
		mBoard.addWall(2, 2, Direction.EAST);

		// Conveyor
		mBoard.place(0, 1, new ConveyorTile(Direction.NORTH));
		mBoard.place(1, 2, new ConveyorTile(Direction.EAST));
		mBoard.place(0, 2,
				new RotationConveyorTile(Direction.SOUTH, Direction.EAST));
		// The damage-once tile ends the eastward conveyor line from (1,2). The wall on its east
		// side stands between it and the finish at (3,2).
		mBoard.place(2, 2, new DamageOnceTile());

		return mBoard;
	}

	@Override
	public final int getHealthPoints() {
		// One health point, so a single damage, like the damage-once tile at (2,2), ends the run.
		return 1;
	}

	@Override
	public final int getMinNumberOfActions() {
		return 15;
	}

	@Override
	public final Direction getStartDirection() {
		return Direction.SOUTH;
	}

	@Override
	public final int getRounds() {
		return 4;
	}
}
