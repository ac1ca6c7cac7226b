package com.elridor.terminal.levels;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Direction;
import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.blocks.DirectedShuttle;
import com.elridor.terminal.blocks.MovableBlock;
import com.elridor.terminal.engine.tile.ClockSignal;
import com.elridor.terminal.engine.tile.ConveyorSwitchTile;
import com.elridor.terminal.engine.tile.ConveyorTile;
import com.elridor.terminal.engine.tile.DamageOnceTile;
import com.elridor.terminal.engine.tile.DoorSwitchTile;
import com.elridor.terminal.engine.tile.DoorTile;
import com.elridor.terminal.engine.tile.FinishTile;
import com.elridor.terminal.engine.tile.HoleTile;
import com.elridor.terminal.engine.tile.LaserTowerTile;
import com.elridor.terminal.engine.tile.NoHelpTile;
import com.elridor.terminal.engine.tile.RotationConveyorTile;
import com.elridor.terminal.engine.tile.SpinnerTile;
import com.elridor.terminal.engine.tile.TickSignal;
import com.elridor.terminal.engine.tile.TrapTile;

/**
 * Board builder utility class.
 *
 */
public final class LevelBuilder {
    private final Board grid;
    /**
     * Shared by every rotation conveyor, conveyor and conveyor switch tile this builder places.
     */
    private final ClockSignal conveyorSignal;
    /**
     * Shared by every door and door switch tile this builder places.
     */
    private final TickSignal doorSignal;

    public final void placeStart(int x, int y) {
	// Each place method replaces whatever tile was at that cell.
	grid.place(x, y, new NoHelpTile());
    }

    public final void placeLaser(int x, int y, Direction d2) {
	// Also adds a shuttle block at the same cell, allowed only in the given direction.
	grid.place(x, y, new LaserTowerTile(d2));
	grid.addMoveListener(new DirectedShuttle(grid, x, y, d2));
    }

    public final void placeRotationConveyor(int x, int y, Direction outDir, Direction inDir) {
	RotationConveyorTile pc = new RotationConveyorTile(outDir, inDir);
	// Registered with the shared clock signal so that every conveyor switch tile reaches it.
	conveyorSignal.addListener(pc);
	grid.place(x, y, pc);
    }

    public final void placeDoor(int x, int y, Direction dir, boolean isOpen) {
	DoorTile lc = new DoorTile(dir, isOpen);
	// Registered with the shared door signal, so any door switch from this builder flips it.
	doorSignal.addListener(lc);
	grid.place(x, y, lc);
    }

    public final void placeSpinner(int x, int y, Rotation d) {
	grid.place(x, y, new SpinnerTile(d));
    }

    public final void placeFinish(int x, int y) {
	grid.place(x, y, new FinishTile());
    }

    public final void placeConveyor(int x, int y, Direction d) {
	ConveyorTile c = new ConveyorTile(d);
	conveyorSignal.addListener(c);
	grid.place(x, y, c);
    }

    public final void placeDoorSwitch(int x, int y) {
	// Every door switch drives all doors from the same builder, not only nearby ones.
	grid.place(x, y, new DoorSwitchTile(doorSignal));
    }

    public final void placeConveyorSwitch(int x, int y) {
	// Every conveyor switch drives all rotation conveyors and conveyors from the same builder.
	grid.place(x, y, new ConveyorSwitchTile(conveyorSignal));
    }

    public final void placeSingleDamage(int x, int y) {
	grid.place(x, y, new DamageOnceTile());
    }

    public final void placeMovableBlock(int x, int y) {
	// The block is a board block, not a tile, so it sits on top of the existing tile.
	grid.addMoveListener(new MovableBlock(grid, x, y));
    }

    public final void placeTrap(int x, int y) {
	grid.place(x, y, new TrapTile());
    }

    public final void placeHole(int x, int y) {
	grid.place(x, y, new HoleTile());
    }

    public LevelBuilder(Board b) {
	grid = b;
	conveyorSignal = new ClockSignal();
	doorSignal = new TickSignal();
    }

}
