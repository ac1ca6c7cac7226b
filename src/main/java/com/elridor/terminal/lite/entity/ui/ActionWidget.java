/*
 * Draws one action icon, with a texture chosen from the action type in the constructor.
 * Counter-clockwise turns reuse the clockwise textures and are mirrored at draw time by a negative
 * x scale.
 */
package com.elridor.terminal.lite.entity.ui;

import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.Widget;
import com.elridor.terminal.model.TerminalException;
import com.elridor.terminal.model.game.Action;

import javax.microedition.khronos.opengles.GL10;

/**
 * This is the Entity for the widget displaying actions (in the action-queue).
 * 
 */

public class ActionWidget extends Widget {

    private final Action action;

    public ActionWidget(final Composite parent, final Action action) {
        super(parent);

        this.action = action;

        // now load the textures, which once again is pretty redundant :(
        switch (action) {
            case MOVE:
                setTextureId("arrow_up.png");
            break;

            case TURN_CW:
                setTextureId("arrow_turn_right.png");
            break;

            case TURN_CCW:
                // reuse, but mirror it
                setTextureId("arrow_turn_right.png");
            break;

            case TURN_REVERSE_CW:
                setTextureId("arrow_reverse_right.png");
            break;

            case TURN_REVERSE_CCW:
                // reuse, but mirror it
                setTextureId("arrow_reverse_right.png");
            break;

            // Any action without an icon fails here, at construction time.
            default:
                throw new TerminalException("No Entity available to draw an action of type "
                    + action);
        }
    }

    @Override
    public void draw(final GL10 gl) {
        // A negative scale reverses the winding order, so mirrored quads would be culled without
        // this.
        gl.glDisable(GL10.GL_CULL_FACE);

        switch (this.action) {
            case TURN_CCW:
                // Mirrors horizontally. The scale is not undone here, so the caller must push and
                // pop the matrix around draw, as ActionQueueComposite does.
                gl.glScalef(-1, 1, 1);
            break;

            case TURN_REVERSE_CCW:
                gl.glScalef(-1, 1, 1);
            break;

            default:
            break;
        }

        super.draw(gl);

        // Restores culling for whatever is drawn next.
        gl.glEnable(GL10.GL_CULL_FACE);
    }
}
