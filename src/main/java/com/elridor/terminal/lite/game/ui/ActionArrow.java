/*
 * A grid cell that draws one queued action as an arrow icon. The constructor picks a texture from
 * the action, and draw mirrors that texture for the two counter-clockwise turns, so two images
 * serve all five supported actions.
 */
package com.elridor.terminal.lite.game.ui;

import com.elridor.terminal.engine.TerminalException;
import com.elridor.terminal.actions.Action;
import com.elridor.terminal.lite.grid.GridCell;
import com.elridor.terminal.lite.grid.GridGroup;

import javax.microedition.khronos.opengles.GL10;

public final class ActionArrow extends GridCell {
    private final Action action;

    public ActionArrow(GridGroup parent, Action act) {
        super(parent);
        action = act;
        // Each clockwise/counter-clockwise pair shares one texture path; draw tells the pair apart
        // by mirroring.
        switch (act) {
            case MOVE:
                setPath("arrow_up.png");
                break;
            case TURN_CW:
                setPath("arrow_turn_right.png");
                break;
            case TURN_CCW:
                setPath("arrow_turn_right.png");
                break;
            case TURN_REVERSE_CW:
                setPath("arrow_reverse_right.png");
                break;
            case TURN_REVERSE_CCW:
                setPath("arrow_reverse_right.png");
                break;
            default:
                // Any action outside these five fails at construction time, so an arrow never
                // exists without a texture.
                throw new TerminalException("No Entity available to draw an action of type " + act);
        }
    }

    @Override
    public final void draw(GL10 gl10) {
        // A negative x scale reverses the triangle winding order, so with face culling on, the
        // mirrored quad would be culled; culling is switched back on after drawing.
        gl10.glDisable(GL10.GL_CULL_FACE);
        // Counter-clockwise turns reuse the right-turn textures, mirrored
        switch (action) {
            case TURN_CCW:
                gl10.glScalef(-1.0F, 1.0F, 1.0F);
                break;
            case TURN_REVERSE_CCW:
                gl10.glScalef(-1.0F, 1.0F, 1.0F);
                break;
            default:
                break;
        }
        super.draw(gl10);
        gl10.glEnable(GL10.GL_CULL_FACE);
    }
}
