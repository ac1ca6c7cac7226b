/*
 * Composite for one status panel with layout ratios of full width and 0.508 height, drawn with the
 * status panel texture.
 */
package com.elridor.terminal.lite.entity.ui;

import com.elridor.terminal.lite.entity.ui.layout.Composite;
import com.elridor.terminal.lite.entity.ui.layout.GridLayout;

public class StatusPanelComposite extends Composite {

	public StatusPanelComposite(Composite pParent, GridLayout pLayout) {
		super(pParent, pLayout);

		layoutData.setHeightRatio(0.508f);
		layoutData.setWidthRatio(1);
		
		setTextureId("status_panel.png");
	}

}
