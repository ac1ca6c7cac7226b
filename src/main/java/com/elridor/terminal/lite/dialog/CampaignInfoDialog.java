/*
 * Shows campaign information with a checkbox; pressing Ok with it ticked stores false under
 * display_campaign_info_dialog in the default shared preferences. The dialog is built once and the
 * same object is reused on every showDialog call.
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

public class CampaignInfoDialog {

	private final AlertDialog dialog;
	private final CheckBox dontShowCheckBox;
	private final Activity activity;

	public CampaignInfoDialog(final Activity activity) {
		this.activity = activity;
		LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gameSolvedView = factory.inflate(R.layout.campaign_info_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(gameSolvedView);
		builder.setTitle("Terminal5");
		builder.setIcon(R.drawable.icon);
		this.dontShowCheckBox = (CheckBox) gameSolvedView.findViewById(R.id.campaign_info_dialog_dont_show_check_box);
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
		// Nothing is written when the box is unticked, so an earlier stored false stays and this
		// checkbox cannot set the preference back to true.
		if (this.dontShowCheckBox.isChecked()) {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
			SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
			prefsEditor.putBoolean("display_campaign_info_dialog", false);
			prefsEditor.commit();
		}
	}

	/**
	 * Visibility is set on every call, in both directions, because the dialog and checkbox persist
	 * between showings; it changes on the calling thread while show itself is posted to the UI
	 * thread.
	 */
	public void showDialog(final boolean hideCheckbox) {
		if (hideCheckbox) {
			this.dontShowCheckBox.setVisibility(View.GONE);
		} else {
			this.dontShowCheckBox.setVisibility(View.VISIBLE);
		}
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				dialog.show();
			}
		});
	}

}
