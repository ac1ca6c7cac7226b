package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Orientation;

/**
 * Finish marker.
 *
 * 
 *
 */
public class FinishMarker extends AbstractLocalBoardElement {

    private static final long serialVersionUID = 6556912551614753931L;

    public FinishMarker() {
        super();
    }

    @Override
    public boolean isAccessible(Orientation orientation) {
        // Accessible from every side; its effect is not decided here.
        return true;
    }

    /**
     * Gets the key for the help section corresponding to this object.
     *
     * @return
     */
    @Override
    public HelpEntryKey getHelpEntryKey() {
        return HelpEntryKey.FINISH_FIELD;
    }
}
