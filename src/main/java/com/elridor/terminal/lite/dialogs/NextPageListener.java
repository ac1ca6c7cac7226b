/*
 * Moves the help dialog forward one page and redraws it. On the last page, for example page 2 of
 * three entries, the click does nothing.
 */
package com.elridor.terminal.lite.dialogs;

import android.view.View;

final class NextPageListener implements android.view.View.OnClickListener {
    NextPageListener(BoardHelpDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if(owner.page < owner.helpEntries.size() - 1)
        {
            owner.page++;
            owner.updatePage();
        }
    }

    private BoardHelpDialog owner;
}
