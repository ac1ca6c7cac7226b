/*
 * Handles the single button of LevelSolvedDialog: it dismisses the dialog, finishes the owner's
 * activity and then starts the prepared intent, if there is one.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.DialogInterface;
import android.content.Intent;

final class LevelSolvedClickListener implements android.content.DialogInterface.OnClickListener {
    private final Intent intent;

	LevelSolvedClickListener(LevelSolvedDialog owner, Intent intent) {
		this.owner = owner;
		this.intent = intent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.activity.finish();
		// A null intent, used for the plain OK button, only closes the screen.
		if (intent != null) {
			owner.activity.startActivity(intent);
		}
	}

	private LevelSolvedDialog owner;
}
