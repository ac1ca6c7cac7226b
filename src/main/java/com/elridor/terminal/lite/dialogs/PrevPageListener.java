/*
 * Moves the help dialog back one page and redraws it. On page 0 the click is ignored, so the page
 * never goes negative.
 */
package com.elridor.terminal.lite.dialogs;

import android.view.View;

final class PrevPageListener implements android.view.View.OnClickListener {
    PrevPageListener(BoardHelpDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if(owner.page > 0)
        {
            owner.page--;
            owner.updatePage();
        }
    }

    private BoardHelpDialog owner;
}
