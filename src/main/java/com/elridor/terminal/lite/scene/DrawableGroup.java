package com.elridor.terminal.lite.scene;

import android.content.Context;

import com.elridor.terminal.lite.GameObject;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base class for all entites that have children.
 */
public abstract class DrawableGroup implements GameObject {
	/**
	 * The set of nested objects.
	 */
	private GameObject[] children;
	/**
	 * Helper list for collecting the children.
	 */
	private final List childList = new ArrayList();

	/**
	 * Constructor.
	 */
	public DrawableGroup() {
		// Starts with an empty array so getChildren, reset and drawChildren never see null.
		rebuildChildren();
	}

	/**
	 * Rebuilds the list of {@link GameObject}s.
	 */
	private void rebuildChildren() {
		// Children are copied to an array on each add so drawing walks an array with no iterator.
		children =
				(GameObject[]) childList
						.toArray(new GameObject[childList.size()]);
	}

	/**
	 * Update.
	 */
	@Override
	public void update() {
		// Do nothing by default.
	}

	/**
	 * Load.
	 * 
	 * @param context
	 *            the activity context
	 * @param gl
	 *            instance of the OpenGL interface class
	 */
	@Override
	public void load(final Context context, final GL10 gl) {
		// Do nothing by default.
	}

	/**
	 * Adds a new child.
	 * 
	 * @param drawable
	 *            the drawable to add
	 */
	public final void addChild(final GameObject drawable) {
		// Each add rebuilds the array, so adding many children costs a full copy each time.
		childList.add(drawable);
		rebuildChildren();
	}

	/**
	 * Draws this particular object.
	 * 
	 * @param gl
	 *            instance of the OpenGL interface class
	 * @return true to prevent the child objects from being drawn.
	 */
	protected abstract boolean drawOwn(final GL10 gl);

	/**
	 * Returns the list of children.
	 * 
	 * @return the list of children
	 */
	@Override
	public final GameObject[] getChildren() {
		return children;
	}

	/**
	 * Resets all child objects.
	 */
	@Override
	public void reset() {
		// Children reset in insertion order; subclasses that override must call this to reset
		// them.
		for (int i = 0; i < children.length; i++) {
			children[i].reset();
		}
	}

	/**
	 * Draws this object and then its children, unless {@link #drawOwn}
	 * returns true.
	 * 
	 * @param gl
	 *            instance of the OpenGL interface class
	 */
	@Override
	public final void draw(final GL10 gl) {
		// A true result skips the children here; Protagonist returns true and draws them itself
		// inside its own transform.
		if (!drawOwn(gl)) {
			drawChildren(gl);
		}
	}

	/**
	 * Draws all the child objects.
	 * 
	 * @param gl
	 *            instance of the OpenGL interface class
	 */
	protected final void drawChildren(final GL10 gl) {
		for (int i = 0; i < children.length; i++) {
			children[i].draw(gl);
		}
	}
}
