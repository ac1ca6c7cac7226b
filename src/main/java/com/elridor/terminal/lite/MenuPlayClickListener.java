package com.elridor.terminal.lite;

import android.view.View;

/**
 * Opens the menu state when clicked and the license check passes.
 */
final class MenuPlayClickListener implements View.OnClickListener
{
	private MainMenu menu;

	MenuPlayClickListener(final MainMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onClick(final View v)
	{
		// Every menu action first passes the license check and does nothing if it fails.
		if (menu.checkLicense())
		{
			menu.menuState.show();
		}
	}
}
