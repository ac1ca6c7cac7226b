package com.elridor.terminal.model.board;

import java.io.Serializable;

/**
 * A special element located on the {@link Board} that covers the whole board.
 */
public interface GlobalBoardElement extends Interaction, Serializable {

    /**
     * Cleans up this board element, e.g., when the board shall be reset.
     */
    public void cleanUp();
    
}
