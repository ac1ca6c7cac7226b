/*
 * Lists the steps a card can perform. MOVE carries a distance of one, and each turn carries a
 * Rotation. Each constant sets only one of the two fields and leaves the other at its default.
 */
package com.elridor.terminal.model.game;

import com.elridor.terminal.model.board.Rotation;

public enum Action {
    MOVE(1),
    TURN_CW(Rotation.CW),
    TURN_CCW(Rotation.CCW),
    TURN_REVERSE_CW(Rotation.REVERSE_CW),
    TURN_REVERSE_CCW(Rotation.REVERSE_CCW);

    private Rotation rotation;
    private int distance;

    Action (Rotation rotation) {
        this.rotation = rotation;
    }

    Action (int distance) {
        this.distance = distance;
    }

    public Rotation getRotation() {
        return rotation;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Turns keep the default distance of 0, so this is false for them and true only for MOVE.
     */
    public boolean hasDistance() {
        return distance != 0;
    }

}
