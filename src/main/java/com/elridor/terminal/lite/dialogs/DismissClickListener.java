/*
 * Button handler for a LevelLabsDialog: it hands the owner and context to
 * LevelLabsDialog.saveDontShowChoice first and dismisses afterwards, so that call runs before the
 * dialog closes.
 */
package com.elridor.terminal.lite.dialogs;

import android.content.Context;
import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{

	private LevelLabsDialog owner;
	private final Context context;

	DismissClickListener(LevelLabsDialog owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	public final void onClick( DialogInterface dialog, int which )
	{
		LevelLabsDialog.saveDontShowChoice(this.owner, this.context);
		dialog.dismiss();
	}
}
