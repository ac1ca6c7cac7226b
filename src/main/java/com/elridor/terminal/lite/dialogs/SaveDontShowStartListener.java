/*
 * Like SaveDontShowListener, but after saving the choice and dismissing it also starts the stored
 * intent with the given context.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class SaveDontShowStartListener implements android.content.DialogInterface.OnClickListener {
    private final Intent intent;
    private final Context context;

    SaveDontShowStartListener(GameplayDialog owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GameplayDialog.saveDontShowChoice(owner, context);
        dialog.dismiss();
        // If the context is not an Activity, Android requires the intent to carry
        // FLAG_ACTIVITY_NEW_TASK for this call to succeed.
        context.startActivity(intent);
    }

    private GameplayDialog owner;
}
