package com.elridor.terminal.lite.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Like SaveDontShowListener, but also starts the given activity after saving the choice.
 */
final class SaveDontShowStartListener implements android.content.DialogInterface.OnClickListener {
    private final Intent intent;
    private final Context context;

    SaveDontShowStartListener(GameplayDialog gameplaydialog, Context context1, Intent intent1) {
        owner = gameplaydialog;
        context = context1;
        intent = intent1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        GameplayDialog.saveDontShowChoice(owner, context);
        dialoginterface.dismiss();
        // Starts through the passed context; it must be able to start activities.
        context.startActivity(intent);
    }

    private GameplayDialog owner;
}
