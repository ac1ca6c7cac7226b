/*
 * Yes button of NotSolvedDialog. It builds a StageActivity intent and lets the LevelSelection fill
 * in its extras, then dismisses the dialog, finishes the current activity and starts the stage
 * again.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.elridor.terminal.lite.LevelSelection;
import com.elridor.terminal.lite.StageActivity;

final class StageLaunchListener implements android.content.DialogInterface.OnClickListener {
    private NotSolvedDialog owner;
    private final Activity activity;
    private final LevelSelection callback;

    StageLaunchListener(NotSolvedDialog owner, Activity activity, LevelSelection levelSelection) {
        this.owner = owner;
        this.activity = activity;
        callback = levelSelection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, StageActivity.class);
        // The LevelSelection writes its own extras here, and this class adds none.
        callback.writeToIntent(intent);
        dialog.dismiss();
        // Finishing first means the restarted stage replaces the current screen instead of
        // stacking above it.
        activity.finish();
        activity.startActivity(intent);
    }
}
