package com.elridor.terminal.lite;

import android.view.View;

import com.openfeint.api.ui.Dashboard;

/**
 * Opens the OpenFeint dashboard when clicked and the license check passes.
 */
final class DashboardClickListener implements View.OnClickListener
{
	private MainMenu menu;

	DashboardClickListener(final MainMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onClick(final View v)
	{
		if (menu.checkLicense())
		{
            // Opens the dashboard only after the license check passes.
            Dashboard.a();
		}
	}
}
