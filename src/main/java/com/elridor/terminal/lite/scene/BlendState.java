package com.elridor.terminal.lite.scene;

import javax.microedition.khronos.opengles.GL10;

public final class BlendState {
	/**
	 * Function to set the blending state that is used for drawing.
	 * 
	 * @param gl
	 *            instance of the OpenGL interface class
	 */
	public static void apply(final GL10 gl) {
		// Standard alpha blending. It takes effect only while GL_BLEND is enabled.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
}
