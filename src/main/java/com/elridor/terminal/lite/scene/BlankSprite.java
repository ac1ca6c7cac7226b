/*
 * An empty drawable group that draws nothing of its own.
 */
package com.elridor.terminal.lite.scene;

import javax.microedition.khronos.opengles.GL10;

public final class BlankSprite extends DrawableGroup {

	@Override
	protected boolean drawOwn(GL10 gl) {
		return false;
	}

}
