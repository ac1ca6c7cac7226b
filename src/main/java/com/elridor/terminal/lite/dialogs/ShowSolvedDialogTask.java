/*
 * Runnable that shows the dialog it was given rather than one read from the owner, since
 * LevelSolvedDialog creates a fresh dialog on each show.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.AlertDialog;

final class ShowSolvedDialogTask implements Runnable {
    private final AlertDialog dialog;

	ShowSolvedDialogTask(LevelSolvedDialog owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		dialog.show();
	}

	private LevelSolvedDialog owner;
}
