/*
 * A rectangular layout node whose width, height, posX and posY are written by its parent
 * GridGroup, optionally drawing a sprite loaded from a path. load must run before draw, since the
 * sprite is only created in load; draw then applies alignment offset, rotation and scale around
 * the cell's origin. Touch hooks and getScale are defaults meant for subclasses, and containsPoint
 * tests a point given relative to the cell's center.
 */
package com.elridor.terminal.lite.grid;

import android.content.Context;

import com.elridor.terminal.board.Rotation;
import com.elridor.terminal.lite.scene.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class GridCell {

	public float width;
	public float height;
	public float posX;
	public float posY;
	private String path;
	private Sprite sprite;

	public final LayoutParams params;

	public GridCell(GridGroup parent) {
		this(parent, new LayoutParams());
	}

	private GridCell(GridGroup parent, LayoutParams layoutParams) {
		// A non-null parent gets this cell appended to its children, so construction order decides
		// the cell's row-major grid slot.
		if (parent != null) {
			parent.addChild(this);
		}
		params = layoutParams;
	}

	public GridCell(GridGroup parent, String spritePath) {
		this(parent);
		path = spritePath;
	}

	public void load(Context context, GL10 gl) {
		// Without a path no sprite is created, and draw then does nothing for this cell.
		if (path != null) {
			sprite = new Sprite(path);
			sprite.load(context, gl);
		}
	}
	
	public final void setPath(String spritePath) {
		path = spritePath;
	}

	public void draw(GL10 gl) {
		if (sprite != null) {
			// Push and pop keep this cell's transform from leaking into siblings drawn afterwards
			// by the parent.
			gl.glPushMatrix();

			applyTransform(gl);

			sprite.draw(gl);

			gl.glPopMatrix();
		}
	}

	public boolean onPress(float posX, float posY) {
		return false;
	}

	public float getScale() {
		return 1;
	}

	/**
	 * For keepAspect the sprite scales by the ratio of cell size to the params size, e.g. a
	 * 200x100 cell with params 50x80 gives 100/50 = 2. A zero params size counts as 1 to avoid
	 * dividing by zero.
	 */
	public final void applyTransform(GL10 gl) {
		float size = 1;
		if (params.keepAspect) {
			float min;
			// Under CW or CCW rotation the larger params dimension is used; the params getters
			// already swap width and height in that case.
			if (Rotation.CW.equals(params.rotation) || Rotation.CCW.equals(params.rotation)) {
				min = Math.max(params.getWidth(), params.getHeight());
			} else {
				min = Math.min(params.getWidth(), params.getHeight());
			}
			if (min == 0) {
				min = 1;
			}
			if (Rotation.CW.equals(params.rotation) || Rotation.CCW.equals(params.rotation)) {
				size = Math.max(width, height) / min;
			} else {
				size = Math.min(width, height) / min;
			}
		} else {
			// Without keepAspect the sprite scales to the cell's longer side, e.g. a 200x100 cell
			// scales by 200.
			size = Math.max(width, height);
		}
		float x = 0;
		float y = 0;
		if (params.alignment != null) {
			switch (params.alignment) {
				// e.g. TOP with size 200 and cell height 100 gives y = -100 + 50 = -50; CENTER
				// adds no translation.
				case TOP : y = -size/2 + height / 2; break;
				case BOTTOM : y = size/2 - height / 2; break;
				case LEFT : x = size/2 - width / 2; break;
				case RIGHT : x = -size/2 + width / 2; break;
			}
			if (x != 0 || y != 0) {
				gl.glTranslatef(x, y, 0);
			}
		}
		if (params.rotation != null) {
			gl.glRotatef(params.rotation.getDegrees(), 0, 0, -1);
		}
		gl.glScalef(size, size, 0);
	}

	public boolean onRelease(float posX, float posY) {
		return false;
	}

	public final float getScaledWidth() {
		if (params.getHeight() > 0 && !Rotation.CCW.equals(params.rotation) && !Rotation.CW.equals(params.rotation)) {
			// Without rotation a positive params height multiplies the cell width, e.g. width 50
			// and params height 2 give 100.
			return width * params.getHeight();
		}
		return width;
	}

	public boolean containsPoint(float posX, float posY) {
		float w = width * getScale() / 2;
		float h = height * getScale() / 2;
		// Bounds are inclusive, so a point exactly on an edge counts as inside.
		return w >= Math.abs(posX) && h >= Math.abs(posY);
	}
}
