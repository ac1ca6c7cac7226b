package com.elridor.terminal.lite.dialogs;

import android.content.DialogInterface;

/**
 * OK button of the help dialog; only dismisses it.
 */
final class HelpDismissListener implements android.content.DialogInterface.OnClickListener {
    HelpDismissListener(BoardHelpDialog boardhelpdialog) {
        owner = boardhelpdialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }

    private BoardHelpDialog owner;
}
