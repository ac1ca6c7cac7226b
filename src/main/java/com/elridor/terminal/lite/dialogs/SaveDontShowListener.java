package com.elridor.terminal.lite.dialogs;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stores the don't-show choice before dismissing, so closing the dialog keeps the tick-box state.
 */
final class SaveDontShowListener implements android.content.DialogInterface.OnClickListener {
    private final Context context;

    SaveDontShowListener(GameplayDialog gameplaydialog, Context context1) {
        owner = gameplaydialog;
        context = context1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        GameplayDialog.saveDontShowChoice(owner, context);
        dialoginterface.dismiss();
    }

    private GameplayDialog owner;
}
