package com.elridor.terminal.lite.view;

import android.view.View;

/**
 * ClickListener to register clicks on the expandable view.
 */
final class ExpandableClickListener implements View.OnClickListener {

    private Expandable expandable;

    ExpandableClickListener(Expandable expandable) {
        this.expandable = expandable;
    }

    @Override
    public final void onClick(View view) {
        // Every click on a registered view flips the state, whatever view was clicked.
        expandable.toggle();
    }
}
