/*
 * Makes one card slot a touchable composite. A touch asks the player to choose the card at this
 * stack index, and only while the game is in CHOOSE_CARDS. A short sound plays when the choice
 * succeeds.
 */
package com.elridor.terminal.lite.entity.ui;

import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.GridLayout;
import com.elridor.terminal.model.game.Game;
import com.elridor.terminal.model.game.GameState;
import com.elridor.terminal.model.game.Player;

/**
 * This is a composite of different widgets for one card choosable by the player. (CheckBox, Preview, ActionCount)
 * 
 */

public class CardComposite extends Composite {

    private final int cardStackIndex;
    private final Player player;
    private final Game game;

    public CardComposite(final Composite parent, final GridLayout drawerGrid, final Player player,
        final int cardStackIndex, final Game game) {
        super(parent, drawerGrid);

        this.player = player;
        this.cardStackIndex = cardStackIndex;
        this.game = game;
        this.layoutData.setHeightRatio(1f);
        this.layoutData.setWidthRatio(0.67f);
        setTextureId("card.png");
    }

    @Override
    public boolean onTouchEvent(final float x, final float y) {
        // The superclass handles the touch first; its result is not used.
        super.onTouchEvent(x, y);

        boolean result = false;

        // The check is short-circuited, so chooseCard is only called during card choosing. The
        // touch counts as handled only when chooseCard returns true.
        if (GameState.CHOOSE_CARDS.equals(this.game.getGameState()) && this.player.chooseCard(this.cardStackIndex)) {
            // play a small sound effect
            SoundManager.getInstance().playSound("choose_card.mp3");
            result = true;
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public boolean onMoveEvent(final float x, final float y) {
        // Every move event returns true and nothing else happens.
        return true;
    }
}
