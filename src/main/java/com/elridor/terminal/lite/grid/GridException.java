/*
 * Unchecked error thrown for an invalid grid configuration.
 */
package com.elridor.terminal.lite.grid;

public final class GridException extends RuntimeException {

	public GridException(String message) {
		super(message);
	}
	
}
