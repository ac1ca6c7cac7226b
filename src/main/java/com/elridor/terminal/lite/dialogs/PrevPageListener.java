package com.elridor.terminal.lite.dialogs;

import android.view.View;

/**
 * Goes back one page and stops at page 0 without wrapping.
 */
final class PrevPageListener implements android.view.View.OnClickListener {
    PrevPageListener(BoardHelpDialog boardhelpdialog) {
        owner = boardhelpdialog;
    }

    @Override
    public final void onClick(View view) {
        int i = owner.page;
        int j;
        if(i > 0)
        {
            BoardHelpDialog boardhelpdialog = owner;
            int k = boardhelpdialog.page;
            j = k - 1;
            boardhelpdialog.page = j;
            owner.updatePage();
        }
    }

    private BoardHelpDialog owner;
}
