package com.elridor.terminal.model.game;

/**
 * For a round's first phase, oldPhase is the round's last phase; time comes from
 * System.currentTimeMillis.
 */
public interface PhaseListener {

    /**
     * Called after updating currentPhase value in the Game class.
     */
    void phaseChanged(Phase oldPhase, Phase newPhase, long time);

}
