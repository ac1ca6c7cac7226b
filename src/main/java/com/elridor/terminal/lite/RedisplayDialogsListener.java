/*
 * On a dialog button press, sets four dialog display flags back to true through the preference's
 * editor, commits them and shows a confirmation toast. The button index is ignored, so any button
 * wired to this listener resets the flags.
 */
package com.elridor.terminal.lite;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.Toast;

final class RedisplayDialogsListener implements DialogInterface.OnClickListener
{

    private RedisplayDialogsClickListener owner;
    private final Preference                    preference;

    RedisplayDialogsListener(
            final RedisplayDialogsClickListener theOwner,
            final Preference thePreference)
    {
        owner = theOwner;
        preference = thePreference;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int button)
    {
        final SharedPreferences.Editor prefEdit = preference.getEditor();
        prefEdit.putBoolean("display_game_play_dialog", true);
        prefEdit.putBoolean("display_campaign_info_dialog", true);
        prefEdit.putBoolean("display_game_solved_dialog", true);
        prefEdit.putBoolean("display_level_labs_dialog", true);
        // commit is synchronous, so the flags are written before the toast appears.
        prefEdit.commit();
        Toast.makeText(owner.activity,
                R.string.settings_redisplay_dialogs_confirmation,
                Toast.LENGTH_SHORT).show();
    }
}
