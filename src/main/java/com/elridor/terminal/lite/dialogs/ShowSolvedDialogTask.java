package com.elridor.terminal.lite.dialogs;

import android.app.AlertDialog;

/**
 * Shows the built solved dialog on the UI thread.
 */
final class ShowSolvedDialogTask implements Runnable {
    private final AlertDialog dialog;

	ShowSolvedDialogTask(LevelSolvedDialog levelsolveddialog, AlertDialog alertdialog) {
		owner = levelsolveddialog;
		dialog = alertdialog;
	}

	@Override
	public final void run() {
		dialog.show();
	}

	private LevelSolvedDialog owner;
}
