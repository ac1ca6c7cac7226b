/*
 * Builds the scene graph for one board when it is loaded. It adds a floor, then the wall meshes,
 * then one sprite for each recognised element in each cell, and then one for each recognised move
 * listener. Each sprite is created once here and is given the board object it shows. This class
 * only chooses which sprite type represents each object, and its own drawOwn draws nothing.
 */
package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Element;
import com.elridor.terminal.board.MoveListener;
import com.elridor.terminal.blocks.DirectedShuttle;
import com.elridor.terminal.blocks.MovableBlock;
import com.elridor.terminal.blocks.MovingCoil;
import com.elridor.terminal.blocks.Shuttle;
import com.elridor.terminal.blocks.ShuttleStub;
import com.elridor.terminal.engine.tile.ConveyorSwitchTile;
import com.elridor.terminal.engine.tile.ConveyorTile;
import com.elridor.terminal.engine.tile.DamageOnceTile;
import com.elridor.terminal.engine.tile.DoorSwitchTile;
import com.elridor.terminal.engine.tile.DoorTile;
import com.elridor.terminal.engine.tile.FinishTile;
import com.elridor.terminal.engine.tile.HoleTile;
import com.elridor.terminal.engine.tile.LaserTowerTile;
import com.elridor.terminal.engine.tile.NoHelpTile;
import com.elridor.terminal.engine.tile.OilSpillTile;
import com.elridor.terminal.engine.tile.RotationConveyorTile;
import com.elridor.terminal.engine.tile.SpinnerTile;
import com.elridor.terminal.engine.tile.TrapTile;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class LevelSprites extends DrawableGroup {

	private final Board level;

	public LevelSprites(Board level) {
		this.level = level;
	}

	/**
	 * Each call appends a fresh set of children; nothing here removes earlier ones.
	 */
	@Override
	public void load(Context context, GL10 gl) {
		// Floor and walls are added first, ahead of the per-cell sprites.
		addChild(new Floor(level));
		addChild(new LevelWallBuilder(level));

		// Cells are visited with x outer and y inner, so children follow that column-by-column
		// order.
		for (int x = 0; x < level.getWidth(); x++) {
			for (int y = 0; y < level.getHeight(); y++) {
				for (Element e : (ArrayList<Element>) level.getCell(x, y).getElements()) {
					// Only the first matching instanceof test adds a sprite, so test order matters
					// for any element matching several; elements matching none get no sprite.
					if (e instanceof LaserTowerTile) {
						addChild(new Turret((LaserTowerTile) e));
					} else if (e instanceof FinishTile) {
						addChild(new FinishSprite((FinishTile) e));
					} else if (e instanceof NoHelpTile) {
						addChild(new StartSprite((NoHelpTile) e));
					} else if (e instanceof RotationConveyorTile) {
						addChild(new ConveyorSprite((RotationConveyorTile) e));
					} else if (e instanceof ConveyorTile) {
						addChild(new Conveyor((ConveyorTile) e));
					} else if (e instanceof ConveyorSwitchTile) {
						addChild(new ConveyorSwitch((ConveyorSwitchTile) e));
					} else if (e instanceof DoorTile) {
						addChild(new Door((DoorTile) e));
					} else if (e instanceof DoorSwitchTile) {
						addChild(new DoorSwitch((DoorSwitchTile) e));
					} else if (e instanceof DamageOnceTile) {
						addChild(new SingleDamageEffect((DamageOnceTile) e));
					} else if (e instanceof SpinnerTile) {
						addChild(new SpinnerSprite((SpinnerTile) e));
					} else if (e instanceof TrapTile) {
						addChild(new Trap((TrapTile) e));
					} else if (e instanceof OilSpillTile) {
						addChild(new OilSpill((OilSpillTile) e));
					} else if (e instanceof HoleTile) {
						addChild(new Hole((HoleTile) e));
					}
				}
			}
		}

		// The listener list is raw, so each entry is cast to MoveListener; entries that are none
		// of the four block types are skipped.
		List listeners = level.getMoveListeners();
		for (int i = 0; i < listeners.size(); i++) {
			MoveListener listener = (MoveListener) listeners.get(i);
			if (listener instanceof DirectedShuttle) {
				// Both shuttle kinds are cast to Shuttle, which the sprite constructors take.
				addChild(new XRayBeam((Shuttle) listener));
			} else if (listener instanceof ShuttleStub) {
				addChild(new LightningSprite((Shuttle) listener));
			} else if (listener instanceof MovingCoil) {
				addChild(new MovingCoilSprite((MovingCoil) listener));
			} else if (listener instanceof MovableBlock) {
				// Fully qualified because this package's own MovableBlock sprite shares its simple
				// name with the imported block class.
				addChild(new com.elridor.terminal.lite.scene.MovableBlock((MovableBlock) listener));
			}
		}
	}

	@Override
	protected boolean drawOwn(GL10 gl) {
		return false;
	}
}
