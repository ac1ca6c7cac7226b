package com.elridor.terminal.lite.dialogs;

import android.view.View;

/**
 * Advances one page and stops at the last entry without wrapping.
 */
final class NextPageListener implements android.view.View.OnClickListener {
    NextPageListener(BoardHelpDialog boardhelpdialog) {
        owner = boardhelpdialog;
    }

    @Override
    public final void onClick(View view) {
        int i = owner.page;
        int j;
        int k;
        // A one-entry list never moves past page 0.
        if(i < owner.helpEntries.size() - 1)
        {
            BoardHelpDialog boardhelpdialog = owner;
            j = boardhelpdialog.page;
            k = j + 1;
            boardhelpdialog.page = k;
            owner.updatePage();
        }
    }

    private BoardHelpDialog owner;
}
