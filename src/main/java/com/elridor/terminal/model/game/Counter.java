/*
 * Mutable integer that starts at a given value and steps by one either way. Game uses it for the
 * level's rounds.
 */
package com.elridor.terminal.model.game;

public class Counter {

    private int actualNumber;

    public Counter(int start) {
        this.actualNumber = start;
    }

    public int getCount() {
        return actualNumber;
    }

    public void decreaseNumber() {
        actualNumber--;
    }

    public void increaseNumber() {
        actualNumber++;
    }

}
