/*
 * Handles a main-menu click that opens achievements once the menu's license check passes, choosing
 * between the OpenFeint dashboard and the local achievements activity.
 */
package com.elridor.terminal.lite;

import android.content.Intent;
import android.view.View;

import com.openfeint.api.ui.Dashboard;
import com.elridor.terminal.lite.achievement.AchievementUnlocker;

/**
 * Opens the OpenFeint dashboard or the local achievements screen.
 */
final class AchievementsClickListener implements View.OnClickListener
{
	private MainMenu menu;

	AchievementsClickListener(final MainMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void onClick(final View v)
	{
		if (menu.checkLicense())
		{
			Class<?> sublass;
			// Both a network connection and a ready OpenFeint session are required for the
			// dashboard; if either is missing, the local screen is started instead, so the button
			// still works offline.
			if (AchievementUnlocker.isNetworkAvailable(menu) && AchievementUnlocker.isOpenFeintReady())
			{
				sublass = Dashboard.class;
			}
			else
			{
				sublass = AchievementsActivity.class;
			}
			Intent intent = new Intent(menu, sublass);
			menu.startActivity(intent);
		}
	}
}
