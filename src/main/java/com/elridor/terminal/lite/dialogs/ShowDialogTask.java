/*
 * Runnable that shows the AboutDialog owner's dialog on whichever thread runs it.
 */
package com.elridor.terminal.lite.dialogs;

final class ShowDialogTask implements Runnable {
    ShowDialogTask(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dialog.show();
    }

    private AboutDialog owner;
}
