/*
 * Shows a game-solved message built once from the game_solved_dialog layout; if the checkbox is
 * ticked when Ok is pressed, display_game_solved_dialog is stored as false in the default shared
 * preferences before the dialog closes. showDialog posts show to the UI thread so it can be called
 * from other threads.
 */
package com.elridor.terminal.lite.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.elridor.terminal.lite.R;

public class GameSolvedDialog {

	private final AlertDialog dialog;
	private final CheckBox dontShowCheckBox;
	private final Activity activity;

	public GameSolvedDialog(final Activity activity) {
		this.activity = activity;
		LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gameSolvedView = factory.inflate(R.layout.game_solved_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(gameSolvedView);
		builder.setTitle("Terminal5");
		builder.setIcon(R.drawable.icon);
		this.dontShowCheckBox = (CheckBox) gameSolvedView.findViewById(R.id.game_solved_dialog_dont_show_check_box);
		builder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						checkDontShow();
						dialog.dismiss();
					}
				});
		this.dialog = builder.create();
	}

	private void checkDontShow() {
		if (this.dontShowCheckBox.isChecked()) {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
			SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
			prefsEditor.putBoolean("display_game_solved_dialog", false);
			// commit writes the change synchronously, so it is stored by the time the dialog is
			// dismissed.
			prefsEditor.commit();
		}
	}

	public void showDialog() {
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				dialog.show();
			}
		});
	}

}
