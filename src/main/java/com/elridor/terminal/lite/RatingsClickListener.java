/*
 * Header click listener that opens a new LevelLabsRatingDialog on the LevelLabsActivity it holds,
 * on every click.
 */
package com.elridor.terminal.lite;

import android.view.View;

import com.elridor.terminal.lite.dialogs.LevelLabsRatingDialog;

final class RatingsClickListener implements View.OnClickListener {
	private LevelLabsActivity activity;

	RatingsClickListener(LevelLabsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View target) {
		new LevelLabsRatingDialog(activity).show();
	}
}
