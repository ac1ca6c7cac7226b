/*
 * Builds an About box from the about_dialog layout with the app icon, a credits text whose web and
 * email addresses become clickable links, and an Ok button that dismisses it. The dialog is
 * created once in the constructor, and showDialog only displays it by posting to the UI thread.
 */
package com.elridor.terminal.lite.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.render.DevelopmentFlags;

public class AboutDialog {

	private final AlertDialog dialog;
	private final Activity activity;

	public AboutDialog(final Activity activity) {
		this.activity = activity;
		LayoutInflater factory = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View aboutDialogView = factory.inflate(R.layout.about_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(aboutDialogView);
		builder.setTitle("Terminal5");
		builder.setIcon(R.drawable.icon);
		
		Button marketButton = (Button) aboutDialogView.findViewById(R.id.about_dialog_button_market);
		// With the demo development flag on, the market button opens the store details page;
		// otherwise the button and its description text are both hidden so no empty entry remains.
		if(DevelopmentFlags.getInstance().isEnabled(activity, "demo")) {
			marketButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
							.parse("market://details?id=com.elridor.terminal"));
					activity.startActivity(goToMarket);

				}
			});
		} else {
			marketButton.setVisibility(View.GONE);
			aboutDialogView.findViewById(R.id.about_dialog_text_market_desc).setVisibility(View.GONE);
		}
		TextView aboutText = (TextView) aboutDialogView
				.findViewById(R.id.about_dialog_text_credits);
		aboutText.setLinksClickable(true);
		Linkify.addLinks(aboutText, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

		builder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		this.dialog = builder.create();
	}

	public void showDialog() {
		// Posting to the UI thread lets code on other threads call this; the dialog appears later,
		// not necessarily before this method returns.
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				dialog.show();
			}
		});
	}

}
