/*
 * OK button of BoardHelpDialog: dismisses the help dialog and takes no other action.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.DialogInterface;

final class HelpDismissListener implements android.content.DialogInterface.OnClickListener {
    HelpDismissListener(BoardHelpDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private BoardHelpDialog owner;
}
