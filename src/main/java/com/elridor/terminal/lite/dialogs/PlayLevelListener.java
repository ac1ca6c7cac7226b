/*
 * Play button of LevelDialog: starts StageActivity in NORMAL mode with the campaign and level it
 * was built with. The current activity is not finished, so it stays below the stage in the back
 * stack.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.elridor.terminal.lite.ActiveLevelMode;
import com.elridor.terminal.lite.StageActivity;

final class PlayLevelListener implements android.content.DialogInterface.OnClickListener {
    private LevelDialog owner;
    private final Activity activity;
    private final int level;
    private final int campaign;

    PlayLevelListener(LevelDialog owner, Activity activity, int campaign, int level) {
        this.owner = owner;
        this.activity = activity;
        this.campaign = campaign;
        this.level = level;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Unlike the tutorial launch in LevelSolvedDialog, this intent gets no task flags and
        // carries the campaign along with the level.
        Intent intent = new Intent(activity, StageActivity.class);
        intent.putExtra("selectedMode", ActiveLevelMode.NORMAL.getValue());
        intent.putExtra("selectedCampaign", campaign);
        intent.putExtra("selectedLevel", level);
        activity.startActivity(intent);
    }
}
