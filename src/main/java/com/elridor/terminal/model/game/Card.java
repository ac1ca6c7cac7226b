/*
 * Wraps the sequence of actions a card plays, stored exactly as passed.
 */
package com.elridor.terminal.model.game;

public class Card {
    private final Action[] actions;

    public Card(Action... actions) {
        this.actions = actions;
    }

    public int getSize() {
        return actions.length;
    }

    public Action[] getActions() {
        return actions;
    }
}
