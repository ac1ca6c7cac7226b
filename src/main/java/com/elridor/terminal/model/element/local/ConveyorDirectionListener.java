/*
 * Callback a ConveyorDirection invokes on each listener when it flips.
 */
package com.elridor.terminal.model.element.local;

public interface ConveyorDirectionListener {
    public void switchDirection(long currentTime);
}
