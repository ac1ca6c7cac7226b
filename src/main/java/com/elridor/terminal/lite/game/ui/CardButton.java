/*
 * A card button that plays its card when tapped during card selection. A tap counts as handled,
 * and a sound plays, only when the game is in the card-choosing state and the turn controller
 * accepts the card at this button's index.
 */
package com.elridor.terminal.lite.game.ui;

import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.actions.GameState;
import com.elridor.terminal.actions.TurnController;
import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.grid.GridAxes;
import com.elridor.terminal.lite.grid.GridGroup;

public final class CardButton extends GridGroup {
    private final int cardIndex;
    private final TurnController cardSelector;
    private final GameEngine turnState;

    public CardButton(GridGroup parent, GridAxes grid, TurnController selector, int idx, GameEngine state) {
        super(parent, grid);
        cardSelector = selector;
        cardIndex = idx;
        turnState = state;
        params.setWidth(1.0F);
        params.setHeight(0.67F);
        setPath("card.png");
    }

    @Override
    public final boolean onPress(float x, float y) {
        super.onPress(x, y);
        boolean handled = false;
        // The state check comes first, so tryPlayCard is only called while cards are being chosen.
        if (GameState.CHOOSE_CARDS.equals(turnState.getState()) && cardSelector.tryPlayCard(cardIndex)) {
            handled = true;
            SoundManager.getInstance().playSound("choose_card.mp3");
        }
        return handled;
    }

    @Override
    public final boolean onRelease(float x, float y) {
        return true;
    }
}
