package com.elridor.terminal.actions;

import com.elridor.terminal.board.Sensor;

/**
 * Receives the damage that the robot takes
 */
public interface StepListener {
    /**
     * Fired when the robot takes damage
     * @param damage the damage taken
     * @param piece element that dealt it
     */
    public void onDamage(int damage, Sensor piece);
}
