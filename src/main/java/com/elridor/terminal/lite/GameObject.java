/*
 * Contract for game objects that load resources with an Android context and GL handle, draw,
 * update, reset, and expose child objects.
 */
package com.elridor.terminal.lite;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * A generic game object.
 */
public interface GameObject
{
	void load(Context context, GL10 gl);

	void draw(GL10 gl);

	GameObject[] getChildren();

	void update();

	void reset();
}
