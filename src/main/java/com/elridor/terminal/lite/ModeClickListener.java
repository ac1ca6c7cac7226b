package com.elridor.terminal.lite;

import android.view.View;

/**
 * Plays a random entry animation on the main menu's robot when clicked.
 */
final class ModeClickListener implements View.OnClickListener
{
	private MainMenu menu;

	ModeClickListener(final MainMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onClick(final View v)
	{
		// Passes the menu's robot view along with the menu itself.
		MainMenu.playRandomAnimation(menu, menu.robotView);
	}
}
