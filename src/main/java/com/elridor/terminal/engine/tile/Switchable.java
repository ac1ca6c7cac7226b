package com.elridor.terminal.engine.tile;

import com.elridor.terminal.board.EditableCell;

/**
 * An {@link EditableCell} that can be switched on/off using e.g. a hole tile.
 */
public interface Switchable extends EditableCell {
    /**
     * Toggles this {@link Switchable}.
     * 
     * @modifies this
     */
    public void toggle();
    
    /**
     * Returns whether this {@link Switchable} is currently sunken.
     * 
     * @return {@code true} if this {@link Switchable} is sunken, else
     *         {@code false}
     */
    public boolean isSunken();
    
    /**
     * Returns whether this {@link Switchable} is currently on.
     * 
     * @return {@code true} if this {@link Switchable} is on, else
     *         {@code false}
     */
    public boolean isOn();
}
