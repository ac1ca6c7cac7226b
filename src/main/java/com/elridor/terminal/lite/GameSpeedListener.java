/*
 * Handles a pick in the game speed dialog: it stores the chosen value under "game_speed", applies
 * it to the stage activity, shows a toast with the chosen label and closes the dialog.
 */
package com.elridor.terminal.lite;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

final class GameSpeedListener implements DialogInterface.OnClickListener
{

    private StageActivity        activity;
    private final SharedPreferences     preferences;
    /**
     * Both arrays are indexed by the same which, so they must be parallel and at least as long as
     * the dialog's item list.
     */
    private final String[]              speedValues;
    private final String[]              speedLabels;

    GameSpeedListener(
            final StageActivity theActivity,
            final SharedPreferences thePreferences,
            final String[] theSpeedValues, final String[] theSpeedLabels)
    {
        activity = theActivity;
        preferences = thePreferences;
        speedValues = theSpeedValues;
        speedLabels = theSpeedLabels;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("game_speed", speedValues[which]);
        // commit writes synchronously, so the new value is stored before applyGameSpeed runs.
        editor.commit();
        StageActivity.applyGameSpeed(activity);

        // The toast reads as the dialog title, ": " and the chosen label.
        Toast.makeText(
                activity.getApplicationContext(),
                activity.getResources().getString(R.string.settings_game_speed_dialogTitle)
                        + ": " + speedLabels[which], Toast.LENGTH_SHORT).show();

        dialog.dismiss();
    }
}
