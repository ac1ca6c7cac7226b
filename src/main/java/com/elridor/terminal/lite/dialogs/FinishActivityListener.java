/*
 * Used as the No button of NotSolvedDialog: it dismisses the dialog and then finishes the activity
 * passed in, which leaves the screen instead of restarting the level.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityListener implements android.content.DialogInterface.OnClickListener {
    private NotSolvedDialog owner;
    private final Activity activity;

    FinishActivityListener(NotSolvedDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
