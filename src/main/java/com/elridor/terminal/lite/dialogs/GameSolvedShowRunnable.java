/*
 * Shows the owner's dialog when run; GameSolvedDialog.show() runs it on the UI thread.
 */
package com.elridor.terminal.lite.dialogs;

final class GameSolvedShowRunnable implements Runnable
{

	private GameSolvedDialog owner;

	GameSolvedShowRunnable(GameSolvedDialog owner) {
		this.owner = owner;
	}

	public final void run() { this.owner.dialog.show(); }
}
