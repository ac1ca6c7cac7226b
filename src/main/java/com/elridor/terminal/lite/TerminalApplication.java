/*
 * At process start, initializes OpenFeint through AchievementUnlocker, then calls unlockAll on a
 * new AchievementUnlocker with this application.
 */
package com.elridor.terminal.lite;

import android.app.Application;

import com.elridor.terminal.lite.achievement.AchievementUnlocker;

public class TerminalApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		
		AchievementUnlocker.initOpenFeint(this);
		AchievementUnlocker achti = new AchievementUnlocker();
		achti.unlockAll(this);
	}
	
}
