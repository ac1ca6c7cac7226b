/*
 * Broadcast receiver that asks the main menu to refresh its online status whenever any intent
 * arrives, ignoring the intent's contents.
 */
package com.elridor.terminal.lite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MenuReceiver extends BroadcastReceiver
{

    private MainMenu menu;

    MenuReceiver(final MainMenu theMenu)
    {
        menu = theMenu;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        menu.refreshOpenFeintStatus();
    }
}
