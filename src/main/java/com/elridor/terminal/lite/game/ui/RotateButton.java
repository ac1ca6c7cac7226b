/*
 * A button that rotates the level view one step to the right, only while cards are being chosen,
 * and plays a sound when it does.
 */
package com.elridor.terminal.lite.game.ui;

import com.elridor.terminal.actions.GameEngine;
import com.elridor.terminal.lite.SoundManager;
import com.elridor.terminal.lite.grid.GridCell;
import com.elridor.terminal.lite.grid.GridGroup;
import com.elridor.terminal.lite.view.CameraController;

public final class RotateButton extends GridCell {
    private final GameEngine rotateCheck;
    private final CameraController levelView;

    public RotateButton(GridGroup parent, CameraController viewController, GameEngine gameEngine) {
        super(parent, "rotate_level.png");
        levelView = viewController;
        rotateCheck = gameEngine;
    }

    @Override
    public final boolean onPress(float x, float y) {
        super.onPress(x, y);
        boolean handled = false;
        // Outside card selection the press is ignored and reported as unhandled.
        if (rotateCheck.isChoosingCards()) {
            handled = true;
            SoundManager.getInstance().playSound("rotate_level.mp3");
            levelView.rotateRight();
        }
        return handled;
    }

    @Override
    public final float getScale() {
        return 2.0F;
    }

    @Override
    public final boolean onRelease(float x, float y) {
        return true;
    }
}
