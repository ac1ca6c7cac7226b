/*
 * A grid cell that can draw one textured quad and receive touch input. Its parent Composite writes
 * x, y, availableWidth and availableHeight during layout. load must run before draw can show
 * anything. draw then scales, aligns and rotates the quad from the assigned size and layoutData.
 * Subclasses override the touch and move handlers.
 */
package com.elridor.terminal.lite.entity.ui.layout;

import android.content.Context;

import com.elridor.terminal.lite.entity.QuadEntity;
import com.elridor.terminal.model.board.Rotation;

import javax.microedition.khronos.opengles.GL10;

public class Widget {

	public float x;
	public float y;
	public float availableWidth;
	public float availableHeight;
	private String textureId;
	private QuadEntity entity;
	public final WidgetData layoutData;

	public Widget(Composite parent) {
		this(parent, new WidgetData());
	}

	public Widget(Composite parent, WidgetData layoutData) {
		if (parent != null) {
			// The order of registration decides the grid cell, so widgets must be created in
			// row-major order.
			parent.addWidget(this);
		}
		this.layoutData = layoutData;
	}

	public Widget(Composite parent, String textureId) {
		this(parent);
		this.textureId = textureId;
	}

	public void load(Context context, GL10 gl) {
		if (textureId != null) {
			// A new quad is built on every load, so loading again replaces the previous one.
			this.entity = new QuadEntity(textureId);
			entity.load(context, gl);
		}
	}

	public void draw(GL10 gl) {
		if (entity != null) {
			gl.glPushMatrix();
			adjustModelViewMatrix(gl);
			entity.draw(gl);
			gl.glPopMatrix();
		}
	}

	public void adjustModelViewMatrix(GL10 gl) {
		// calculate the scale, depending on ratio & confined
		float scale;
		// A confined widget fits its smaller side divided by the smaller ratio, so 200 by 100 with
		// ratios 2 and 1 scales by 100. Rotated widgets use the larger values instead, and
		// unconfined ones simply use the larger side.
		if (layoutData.confined) {
			float ratioFactor;
			if (Rotation.CW.equals(layoutData.rotation)
					|| Rotation.CCW.equals(layoutData.rotation)) {
				ratioFactor = Math.max(layoutData.getHeightRatio(),
						layoutData.getWidthRatio());
			} else {
				ratioFactor = Math.min(layoutData.getHeightRatio(),
						layoutData.getWidthRatio());
			}
			if (ratioFactor == 0) {
				ratioFactor = 1;
			}

			if (Rotation.CW.equals(layoutData.rotation)
					|| Rotation.CCW.equals(layoutData.rotation)) {
				scale = Math.max(availableWidth, availableHeight)
						/ ratioFactor;
			} else {
				scale = Math.min(availableWidth, availableHeight)
						/ ratioFactor;
			}
		} else {
			scale = Math.max(availableWidth, availableHeight);
		}

		// handle texture alignment
		float translateX = 0;
		float translateY = 0;
		if (layoutData.texAlign != null) {
			switch (layoutData.texAlign) {
			case TOP:
				translateY = -scale / 2 + availableHeight / 2;
				break;
			case BOTTOM:
				translateY = scale / 2 - availableHeight / 2;
				break;
			case LEFT:
				translateX = scale / 2 - availableWidth / 2;
				break;
			case RIGHT:
				translateX = -scale / 2 + availableWidth / 2;
				break;
			case CENTER:
				break;
			}

			if (translateX != 0 || translateY != 0) {
				gl.glTranslatef(translateX, translateY, 0);
			}
		}

		// handle rotation
		if (layoutData.rotation != null) {
			gl.glRotatef(layoutData.rotation.getDegrees(), 0.0f, 0.0f, -1.0f);
		}

		// keep aspect ratio
		gl.glScalef(scale, scale, 0);
	}

	public void setTextureId(String textureId) {
		this.textureId = textureId;
	}

	/**
	 * @return the width the graphic will occupy
	 */
	public float getAspectRatioAwareAvailableWidth() {
		// Rotated widgets and those without a width ratio report the full width. Otherwise the
		// width is multiplied by the ratio.
		if (layoutData.getWidthRatio() <= 0
				|| Rotation.CCW.equals(layoutData.rotation)
				|| Rotation.CW.equals(layoutData.rotation)) {
			return availableWidth;
		} else {
			return availableWidth * layoutData.getWidthRatio();
		}
	}

	public boolean onTouchEvent(final float originX, final float originY) {
		return false;
	}

	public boolean onMoveEvent(final float originX, final float originY) {
		return false;
	}

	public boolean isInTouchArea(final float relativeX, final float relativeY) {
		// Touch points are relative to the centre, and the check includes the edges.
		return availableWidth / 2 >= Math.abs(relativeX)
				&& availableHeight / 2 >= Math.abs(relativeY);
	}
}
