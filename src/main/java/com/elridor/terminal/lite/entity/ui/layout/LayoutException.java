/*
 * Unchecked exception GridLayout throws when given fewer than one column.
 */
package com.elridor.terminal.lite.entity.ui.layout;

public class LayoutException extends RuntimeException {

	public LayoutException(String msg) {
		super(msg);
	}
}
