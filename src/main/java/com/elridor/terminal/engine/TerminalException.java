package com.elridor.terminal.engine;

/**
 * An exception thrown when the engine reaches a state in which it is no longer
 * viable.
 */
@SuppressWarnings("serial")
public final class TerminalException extends RuntimeException {
    /**
     * Constructs a new {@link TerminalException} with the specified detailed
     * {@code message}.
     * 
     * @param message
     *            the detailed message of this {@link TerminalException}
     */
    public TerminalException(final String message) {
        // Thrown as unchecked, so callers are not forced to catch it; the engine is expected to
        // stop once it is raised.
        super(message);
    }
}
