/*
 * Restarts the current stage by starting a new StageActivity with the same level selection and
 * finishing this one.
 */
package com.elridor.terminal.lite;

import android.content.DialogInterface;
import android.content.Intent;

final class RestartStageListener implements DialogInterface.OnClickListener
{

    private StageActivity activity;

    RestartStageListener(final StageActivity theActivity)
    {
        activity = theActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        final Intent intent = new Intent(activity, StageActivity.class);
        // The selection is written into the intent before finish, so the new instance gets the
        // same level.
        activity.levelSelection.writeToIntent(intent);
        dialog.dismiss();
        activity.finish();
        activity.startActivity(intent);
    }
}
