/*
 * Runnable that shows the BoardHelpDialog's dialog; BoardHelpDialog.show passes it to
 * runOnUiThread.
 */
package com.elridor.terminal.lite.dialogs;

final class ShowHelpTask implements Runnable {
    ShowHelpTask(BoardHelpDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dialog.show();
    }

    private BoardHelpDialog owner;
}
