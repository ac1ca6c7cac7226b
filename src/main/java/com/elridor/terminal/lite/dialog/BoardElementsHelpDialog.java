/*
 * Pages through a list of HelpEntry items in one dialog, showing each entry's description as text,
 * its name as title and its icon. position is the index of the current entry; the prev and next
 * buttons move it and changeTextAndImage redraws from it. The entry list must not be empty, since
 * the constructor shows entry 0 straight away.
 */
package com.elridor.terminal.lite.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.dialogs.HelpEntry;

import java.util.List;

public class BoardElementsHelpDialog {

	private final AlertDialog dialog;
	private final Activity activity;
	private final TextView description;
	private final List<HelpEntry> entries;
	/**
	 * Null when the layout has no page indicator; every use checks for that.
	 */
	private TextView page;
	/**
	 * Kept between 0 and entries.size() - 1 by the button handlers.
	 */
	private int position;

	public BoardElementsHelpDialog(final Activity activity, List<HelpEntry> entries) {
		this.activity = activity;
		this.entries = entries;
		this.position = 0;
		LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View boardElementsHelp = factory.inflate(R.layout.board_elements_help_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(boardElementsHelp);
		this.description = (TextView) boardElementsHelp.findViewById(R.id.board_element_help_text);
		View pageView = boardElementsHelp.findViewById(R.id.board_element_help_page);
		if (pageView != null) { // The page indicator is optional in the layout
			this.page = (TextView) pageView;
		}
		wireNavigationButtons(boardElementsHelp);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		this.dialog = builder.create();
		// Must run after create, because it sets the title and icon on the dialog itself rather
		// than on the builder.
		changeTextAndImage();
	}
	
	private void wireNavigationButtons(View boardElementsHelp) {
		ImageView prevButton = (ImageView) boardElementsHelp.findViewById(R.id.board_element_help_prev_button);
		prevButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (position > 0) {
					position--;
					changeTextAndImage();
				}
			}
		});
		
		ImageView nextButton = (ImageView) boardElementsHelp.findViewById(R.id.board_element_help_next_button);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// At the last entry the click is ignored, so paging stops instead of wrapping; the
				// prev button does the same at 0.
				if (position < (entries.size() - 1)) {
					position++;
					changeTextAndImage();
				}
			}
		});
	}

	private void changeTextAndImage() {
		HelpEntry boardElementHelpEntry = this.entries.get(this.position);
		this.description.setText(boardElementHelpEntry.getDescription());
		this.dialog.setTitle(boardElementHelpEntry.getName());
		this.dialog.setIcon(boardElementHelpEntry.getIconRes());
		if (this.page != null) {
			// Shown one-based: position 0 of 5 entries reads "1 / 5".
			int pos = this.position + 1;
			int num = this.entries.size();
			this.page.setText(pos + " / " + num);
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
