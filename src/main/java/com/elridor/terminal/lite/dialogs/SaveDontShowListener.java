/*
 * Button handler for GameplayDialog. It first hands the owner and context to
 * GameplayDialog.saveDontShowChoice and then dismisses, so the save happens while the dialog is
 * still open.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.Context;
import android.content.DialogInterface;

final class SaveDontShowListener implements android.content.DialogInterface.OnClickListener {
    private final Context context;

    SaveDontShowListener(GameplayDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GameplayDialog.saveDontShowChoice(owner, context);
        dialog.dismiss();
    }

    private GameplayDialog owner;
}
