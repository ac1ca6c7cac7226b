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
     * Shared by every pair, rotator and lock tile this builder places.
     */
    private final ClockSignal pairedLinks;
    /**
     * Shared by every toggle and switch tile this builder places.
     */
    private final TickSignal toggles;

    public final void placeWall(int x, int y) {
	// Each place method replaces whatever tile was at that cell.
	grid.place(x, y, new NoHelpTile());
    }

    public final void placeConveyor(int x, int y, Direction d2) {
	// Also adds a shuttle block at the same cell, allowed only in the given direction.
	grid.place(x, y, new LaserTowerTile(d2));
	grid.addMoveListener(new DirectedShuttle(grid, x, y, d2));
    }

    public final void placePair(int x, int y, Direction outDir, Direction inDir) {
	RotationConveyorTile pc = new RotationConveyorTile(outDir, inDir);
	// Registered with the shared clock signal so that every lock tile reaches it.
	pairedLinks.addListener(pc);
	grid.place(x, y, pc);
    }

    public final void placeToggle(int x, int y, Direction dir, boolean isOpen) {
	DoorTile lc = new DoorTile(dir, isOpen);
	// Registered with the shared toggle signal, so any switch from this builder flips it.
	toggles.addListener(lc);
	grid.place(x, y, lc);
    }

    public final void placeMarker(int x, int y, Rotation d) {
	grid.place(x, y, new SpinnerTile(d));
    }

    public final void placeFloor(int x, int y) {
	grid.place(x, y, new FinishTile());
    }

    public final void placeRotator(int x, int y, Direction d) {
	ConveyorTile c = new ConveyorTile(d);
	pairedLinks.addListener(c);
	grid.place(x, y, c);
    }

    public final void placeSwitch(int x, int y) {
	// Every switch drives all toggles from the same builder, not only nearby ones.
	grid.place(x, y, new DoorSwitchTile(toggles));
    }

    public final void placeLock(int x, int y) {
	// Every lock drives all pairs and rotators from the same builder.
	grid.place(x, y, new ConveyorSwitchTile(pairedLinks));
    }

    public final void placeGoal(int x, int y) {
	grid.place(x, y, new DamageOnceTile());
    }

    public final void placeMovableBlock(int x, int y) {
	// The block is a board block, not a tile, so it sits on top of the existing tile.
	grid.addMoveListener(new MovableBlock(grid, x, y));
    }

    public final void placeTrap(int x, int y) {
	grid.place(x, y, new TrapTile());
    }

    public final void placeExit(int x, int y) {
	grid.place(x, y, new HoleTile());
    }

    public LevelBuilder(Board b) {
	grid = b;
	pairedLinks = new ClockSignal();
	toggles = new TickSignal();
    }

}
