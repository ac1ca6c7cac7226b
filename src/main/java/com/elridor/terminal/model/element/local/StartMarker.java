/*
 * A start tile that accepts entry from every orientation and reports NO_HELP as its help key; all
 * other behaviour is inherited from AbstractLocalBoardElement.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Orientation;

/**
 * Simple marker element that marks the start.
 */
public class StartMarker extends AbstractLocalBoardElement {

  private static final long serialVersionUID = 7294686678687549755L;

  @Override
  public boolean isAccessible(Orientation entryOrientation) {
    return true;
  }

  @Override
  public HelpEntryKey getHelpEntryKey() {
    return HelpEntryKey.NO_HELP;
  }
}
