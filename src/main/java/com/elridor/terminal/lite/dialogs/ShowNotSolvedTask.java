/*
 * Runnable that shows the NotSolvedDialog's dialog; NotSolvedDialog.show passes it to
 * runOnUiThread.
 */
package com.elridor.terminal.lite.dialogs;

final class ShowNotSolvedTask implements Runnable {
    ShowNotSolvedTask(NotSolvedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dialog.show();
    }

    private NotSolvedDialog owner;
}
