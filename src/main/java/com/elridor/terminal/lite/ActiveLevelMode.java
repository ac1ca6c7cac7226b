/*
 * Names the three level modes and gives each a fixed int code; fromValue maps a stored code back
 * to its constant and getValue returns it.
 */
package com.elridor.terminal.lite;

import com.elridor.terminal.engine.TerminalException;

public enum ActiveLevelMode
{

    TUTORIAL(0), NORMAL(1), LABS(2);

    private int value;

    ActiveLevelMode(final int value)
    {
        this.value = value;
    }

    public static ActiveLevelMode fromValue(final int value)
    {
        switch (value)
        {
            case 0:
                return TUTORIAL;
            case 1:
                return NORMAL;
            case 2:
                return LABS;
            // Any code other than 0, 1 or 2 throws TerminalException instead of returning null.
            default:
                throw new TerminalException(
                        "Unknown active level mode.");
        }
    }

    public final int getValue()
    {
        return value;
    }
}
