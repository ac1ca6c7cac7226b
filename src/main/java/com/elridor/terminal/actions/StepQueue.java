/*
 * Keeps a fixed array of card slots copied from a list; runMatching increments each slot whose
 * card actions match, and advance and isDone decrement and test one slot by index.
 */
package com.elridor.terminal.actions;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tracks execution state
 */
public final class StepQueue {
    private final CardSlot[] items;

    public StepQueue(ArrayList cardSlots) {
        items = (CardSlot[]) cardSlots.toArray(new CardSlot[cardSlots.size()]);
    }
    public final void runMatching(Action... actions) {
        // Matching uses Arrays.equals, so action order counts.
        for (int i = 0; i < items.length; i++)
            if (Arrays.equals(items[i].getCard().getActions(), actions))
                items[i].increment();
    }
    public final boolean isDone(int index) {
        return items[index].isEmpty();
    }
    public final void advance(int index) {
        items[index].decrement();
    }
    public final CardSlot get(int index) {
        return items[index];
    }
}
