/*
 * Click handler that dismisses the dialog whose button was pressed and takes no further action.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.DialogInterface;

final class DismissListener implements android.content.DialogInterface.OnClickListener {
    DismissListener(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private AboutDialog owner;
}
