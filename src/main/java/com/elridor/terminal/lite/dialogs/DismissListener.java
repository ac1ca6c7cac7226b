package com.elridor.terminal.lite.dialogs;

import android.content.DialogInterface;

/**
 * Closes the about dialog without any other effect.
 */
final class DismissListener implements android.content.DialogInterface.OnClickListener {
    DismissListener(AboutDialog aboutdialog) {
        owner = aboutdialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }

    private AboutDialog owner;
}
