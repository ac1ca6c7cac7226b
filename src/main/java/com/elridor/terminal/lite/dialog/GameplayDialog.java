/*
 * Shows gameplay instructions with a Continue Game button and a checkbox whose ticked state stores
 * false under display_game_play_dialog. One constructor only closes the dialog; the other also
 * starts the given Intent after closing it. Both call setUpDialog first, which inflates the layout
 * and sets the checkbox field the button handler reads later.
 */
package com.elridor.terminal.lite.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.elridor.terminal.lite.R;

public class GameplayDialog {

	private final AlertDialog dialog;
	/**
	 * Not final because setUpDialog assigns it rather than the constructor; it is set before any
	 * click handler can run.
	 */
	private CheckBox dontShowCheckBox;

	public GameplayDialog(final Context context, final boolean hideCheckBox) {
		AlertDialog.Builder builder = setUpDialog(context, hideCheckBox);
		builder.setPositiveButton("Continue Game",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						checkDontShow(context);
						dialog.dismiss();
					}
				});
		this.dialog = builder.create();
	}

	public GameplayDialog(final Context context, final boolean hideCheckBox, final Intent intent) {
		AlertDialog.Builder builder = setUpDialog(context, hideCheckBox);
		builder.setPositiveButton("Continue Game",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						checkDontShow(context);
						dialog.dismiss();
						context.startActivity(intent);
					}
				});
		this.dialog = builder.create();
	}
	
	private void checkDontShow(final Context context) {
		if (this.dontShowCheckBox.isChecked()) {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
			SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
			prefsEditor.putBoolean("display_game_play_dialog", false);
			prefsEditor.commit();
		}
	}

	private AlertDialog.Builder setUpDialog(final Context context, final boolean hideCheckBox) {
		LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gameplayView = factory.inflate(R.layout.gameplay_dialog, null);
		this.dontShowCheckBox = (CheckBox) gameplayView.findViewById(R.id.gameplay_dialog_dont_show_check_box);
		// Hiding only affects display; the handler still reads isChecked on the hidden box.
		if (hideCheckBox) {
			this.dontShowCheckBox.setVisibility(View.GONE);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(gameplayView);
		builder.setTitle("Playing Terminal5");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		return builder;
	}

	/**
	 * Unlike the other dialogs here, this calls show directly on the calling thread instead of
	 * posting to the UI thread, so callers need to be on the UI thread.
	 */
	public void show() {
		dialog.show();
	}

}
