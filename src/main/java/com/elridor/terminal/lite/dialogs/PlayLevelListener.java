package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.elridor.terminal.lite.ActiveLevelMode;
import com.elridor.terminal.lite.StageActivity;

/**
 * Play button of the level dialog: starts the stage in normal mode for the given campaign and
 * level.
 */
final class PlayLevelListener implements android.content.DialogInterface.OnClickListener {
    private LevelDialog owner;
    private final Activity activity;
    private final int level;
    private final int campaign;

    PlayLevelListener(LevelDialog leveldialog, Activity activity1, int i, int j) {
        owner = leveldialog;
        activity = activity1;
        // The constructor takes campaign before level; swapping the arguments sends the player to
        // the wrong level.
        campaign = i;
        level = j;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(activity, StageActivity.class);
        intent.putExtra("selectedMode", ActiveLevelMode.NORMAL.getValue());
        intent.putExtra("selectedCampaign", campaign);
        intent.putExtra("selectedLevel", level);
        activity.startActivity(intent);
    }
}
