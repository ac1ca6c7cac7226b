/*
 * Status panel group that takes 0.508 of its parent's width and the full height, drawn with
 * status_panel.png.
 */
package com.elridor.terminal.lite.game.ui;

import com.elridor.terminal.lite.grid.GridAxes;
import com.elridor.terminal.lite.grid.GridGroup;

/**
 * Panel drawn with the status panel image
 *
 */
public final class StatusPanel extends GridGroup
{

    public StatusPanel(GridGroup parent, GridAxes axes)
    {
        super(parent, axes);

        this.params.setWidth(0.508f);
        this.params.setHeight(1.0f);
        
        setPath("status_panel.png");
    }
}
