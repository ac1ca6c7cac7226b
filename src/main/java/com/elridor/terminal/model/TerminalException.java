/*
 * Unchecked exception that carries nothing but a message string.
 */
package com.elridor.terminal.model;

public class TerminalException extends RuntimeException {
    private static final long serialVersionUID = 5634949826034023833L;


    public TerminalException(String s) {
        super(s);
    }
}
