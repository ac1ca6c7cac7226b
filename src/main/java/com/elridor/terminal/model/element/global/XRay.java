package com.elridor.terminal.model.element.global;

import com.elridor.terminal.model.board.Board;
import com.elridor.terminal.model.board.GlobalBoardElement;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Mortal;

/**
 * Beam of an X-ray turret. It starts on the turret's field, runs in the turret's orientation up
 * to the last field it can reach and damages a mortal in its way once until cleaned up.
 */
public class XRay implements GlobalBoardElement {

    private static final long serialVersionUID = 7672822926016325220L;

    private final Board board;
    private final int x;
    private final int y;
    private final Orientation orientation;
    /**
     * Set once the beam has hit; further damage is blocked until cleanUp.
     */
    private boolean interactingWithMortal;

    public XRay(final Board board, final int x, final int y, final Orientation orientation) {
        this.board = board;
        this.x = x;
        this.y = y;
        this.orientation = orientation;
    }

    /**
     * Returns true only when damage was dealt; later calls return false until cleanUp.
     */
    @Override
    public boolean interactWithMortal(final Mortal mortal) {
        if (interactingWithMortal) {
            return false;
        }

        // With adjustments (1, 0), a mortal 3 fields right on the same row gives signums (1, 0)
        // and passes the direction test below; any other row fails the y signum.
        final int mortalX = mortal.getX();
        final int mortalY = mortal.getY();
        // A mortal on the turret's own field is hit without a line-of-sight check.
        if (mortalX == x && mortalY == y) {
            interactingWithMortal = true;
        } else if (Integer.signum(mortalX - x) == orientation.getPosAdjustmentX() && Integer.signum(mortalY - y) == orientation.getPosAdjustmentY()) {
            // the mortal is in the beam's row or column, ahead of the turret
            if (mortalY == y) {
                interactingWithMortal = board.hasLineOfSightOnXAxis(x, y, mortalX, mortalY);
            } else {
                interactingWithMortal = board.hasLineOfSightOnYAxis(x, y, mortalX, mortalY);
            }
        }

        if (interactingWithMortal) {
            mortal.receiveDamage();
        }
        return interactingWithMortal;
    }

    @Override
    public boolean interactWithMovable(final Movable movable, final long period) {
        return false;
    }

    @Override
    public void cleanUp() {
        interactingWithMortal = false;
    }

    /**
     * Number of steps from the turret's field to the last field the beam reaches.
     */
    private int getRange() {
        // Counts steps while the field can be left in the beam's direction; range 0 means the beam
        // ends on the turret's field.
        int range = 0;
        while (board.isLeavable(x + range * orientation.getPosAdjustmentX(), y + range * orientation.getPosAdjustmentY(), orientation)) {
            range++;
        }
        return range;
    }

    public int getTargetX() {
        // Recomputed on each call from what isLeavable returns now; e.g. range 4 with adjustments
        // (0, -1) from y 6 gives y 2.
        return x + getRange() * orientation.getPosAdjustmentX();
    }

    public int getTargetY() {
        return y + getRange() * orientation.getPosAdjustmentY();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public boolean isInteractingWithMortal() {
        return interactingWithMortal;
    }

}
