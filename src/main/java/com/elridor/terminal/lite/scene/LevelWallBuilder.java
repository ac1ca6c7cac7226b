package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.elridor.terminal.board.Board;
import com.elridor.terminal.board.Constraints;

import javax.microedition.khronos.opengles.GL10;

/**
 * Splits the walls into as many WallMesh objects as it takes to use up every wall.
 */
public final class LevelWallBuilder extends DrawableGroup {

	private final Board level;

	public LevelWallBuilder(Board level) {
		this.level = level;
	}

	@Override
	public void load(Context context, GL10 gl) {
		Constraints[][] cells = new Constraints[level.getWidth()][level.getHeight()];
		for (int x = 0; x < level.getWidth(); x++) {
			for (int y = 0; y < level.getHeight(); y++) {
				cells[x][y] = level.getCell(x, y).copy();
			}
		}

		boolean leftBehindPipe = true;
		// Always builds at least one mesh. If load2 ever leaves a cell with walls, this
		// loop never ends.
		while (leftBehindPipe) {
			WallMesh mesh = new WallMesh(cells);
			addChild(mesh);
			mesh.load2(context, gl);

			// another mesh is built while any cell still has walls left
			leftBehindPipe = false;
			wallWalk: for (int x = 0; x < cells.length; x++) {
				for (int y = 0; y < cells[x].length; y++) {
					if (cells[x][y].hasWalls()) {
						leftBehindPipe = true;
						break wallWalk;
					}
				}
			}
		}
	}

	@Override
	protected boolean drawOwn(GL10 gl) {
		return false;
	}

}
