package com.elridor.terminal.actions;

import com.elridor.terminal.board.Sensor;

/**
 * Receives events when the slot under execution changes
 */
public interface StepListener {
    /**
     * Fired when the current slot advances
     * @param index zero-based index of new active slot
     * @param piece element involved
     */
    public void notify(int index, Sensor piece);
}
