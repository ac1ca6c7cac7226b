package com.elridor.terminal.model.board;

import com.elridor.terminal.model.game.Mortal;

/**
 * Interaction defines methods that enable a {@link Mortal} or a {@link Movable} to be interacted with.
 */
public interface Interaction {

    /**
     * Interacts with <code>Mortal</code>.
     * 
     * @param actor Mortal to interact with.
     * @return <code>true</code> if the actor still lives, <code>false</code> otherwise.
     */
    boolean interactWithMortal(Mortal actor);

    /**
     * Interacts with {@link Movable} that is describe by its current state.
     * 
     * @param movable the movable describing the current state
     * @param period time period this interaction happens
     * @return <code>true</code> if the state of the movable has changed after the interaction, <code>false</code>
     *         otherwise.
     */
    boolean interactWithMovable(Movable movable, long period);
}
