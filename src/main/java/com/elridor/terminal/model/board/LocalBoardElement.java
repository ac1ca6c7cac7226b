package com.elridor.terminal.model.board;

import java.io.Serializable;

/**
 * {@link LocalBoardElement} placed locally on a {@link Board}.
 */
public interface LocalBoardElement extends Interaction, Serializable {

    /**
     * Information about this {@link LocalBoardElement} for the {@link HelpDialog}.
     * If {@link LocalBoardElement} should not be shown on the {@link HelpDialog},
     * then it should return null.
     * 
     * @return Information about this {@link LocalBoardElement} for the HUD. 
     */
    public HelpEntryKey getHelpEntryKey();
    
    /**
     * Sets the x coordinate of the {@link Position}.
     * 
     * @param x New x coordinate.
     */
    public void setX(int x);

    /**
     * @return x coordinate of this {@link LocalBoardElement}.
     */
    public int getX();

    /**
     * Sets the y coordinate of the {@link Position}.
     * 
     * @param y New y coordinate.
     */
    public void setY(int y);

    /**
     * @return y coordinate of this {@link LocalBoardElement}.
     */
    public int getY();

    /**
     * @param wall wall to check accessability for this {@link LocalBoardElement}.
     * @return <code>true</code> if {@link LocalBoardElement} can be accessed from {@link Orientation}
     *         <code>wall</code>.
     */
    public boolean isAccessible(Orientation wall);

    /**
     * @param wall wall to check leavability for this {@link LocalBoardElement}.
     * @return <code>true</code> if {@link LocalBoardElement} can be leaved to {@link Orientation} <code>wall</code>.
     */
    public boolean isLeavable(Orientation wall);
    
    /**
     * Resets the state of this {@link LocalBoardElement}.
     * 
     * @param firstTime <code>true</code> when this is the the first time the local board element is placed
     *            on the board before starting to interact. Stateful board elements might want to set their state
     *            accordingly.
     */
    public void resetState(boolean firstTime);

    /**
     * Interacts with {@link Movable} that has been placed on this this local board element from that
     * {@link Orientation}.
     * 
     * @param movable the {@link Movable} that interacts
     * @param wall {@link Orientation} from which the {@link Movable} comes
     * @param period time period this interaction happens
     */
    void interactWithIncoming(Movable movable, Orientation wall, long period);
    
    /**
     * Cleans up this board element, e.g., when the board shall be reset.
     */
    public void cleanUp();
}
