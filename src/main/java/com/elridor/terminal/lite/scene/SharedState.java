/*
 * Holds one QuadBuffers instance shared statically across this package.
 */
package com.elridor.terminal.lite.scene;

final class SharedState {

	final static QuadBuffers sharedInstance = new QuadBuffers();
	
	private SharedState() {
		// Pure static stuff
	}
}
