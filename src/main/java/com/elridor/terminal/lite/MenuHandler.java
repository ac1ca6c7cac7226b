/*
 * Handler that, on any message, plays a random animation on the main menu's robot view and then
 * schedules the next idle animation, so each message keeps the idle loop going.
 */
package com.elridor.terminal.lite;

import android.os.Handler;
import android.os.Message;

final class MenuHandler extends Handler
{

    private MainMenu menu;

    MenuHandler(final MainMenu theMenu)
    {
        menu = theMenu;
    }

    @Override
    public final void handleMessage(final Message message)
    {
        MainMenu.playRandomAnimation(menu, menu.robotView);
        menu.scheduleIdleAnimation();
    }
}
