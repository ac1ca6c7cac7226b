/*
 * Describes a named campaign as an array of levels plus an integer background setting.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.level.Level;

public interface Campaign {
    String getName();
    Level[] getLevels();
    int getLSBackground();
}
