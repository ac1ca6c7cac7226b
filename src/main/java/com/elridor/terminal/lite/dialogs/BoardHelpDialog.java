/*
 * Shows help entries one per page in an alert dialog. The entry's description fills the text view,
 * its name and icon become the dialog's title and icon, and an optional counter shows the
 * position. The prev and next listeners change the shared page field and call updatePage, and show
 * posts the display to the UI thread.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.elridor.terminal.lite.R;

import java.util.List;

public final class BoardHelpDialog {
    private final Activity activity;
    final AlertDialog dialog;
    final List helpEntries;
    /**
     * Zero-based index into helpEntries, kept between 0 and size minus 1 by the page listeners.
     */
    int page;
    private final TextView text;
    private TextView pageText;

    public BoardHelpDialog(Activity activity, List entries) {
        this.activity = activity;
        helpEntries = entries;
        page = 0;
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        android.view.View view = inflater.inflate(R.layout.board_elements_help_dialog, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(view);
        text = (TextView)view.findViewById(R.id.board_element_help_text);
        android.view.View pageView = view.findViewById(R.id.board_element_help_page);
        // The layout may lack a page counter; then pageText stays null and updatePage skips it.
        if(pageView != null)
            pageText = (TextView)pageView;
        ((ImageView)view.findViewById(R.id.board_element_help_prev_button)).setOnClickListener(new PrevPageListener(this));
        ((ImageView)view.findViewById(R.id.board_element_help_next_button)).setOnClickListener(new NextPageListener(this));
        builder.setPositiveButton(R.string.button_ok, new HelpDismissListener(this));
        dialog = builder.create();
        // Must come after create, since updatePage sets the title and icon on the dialog. The
        // entry list must be non-empty, or get(0) throws.
        updatePage();
    }

    final void updatePage() {
        HelpEntry entry = (HelpEntry)helpEntries.get(page);
        text.setText(entry.getDescription());
        dialog.setTitle(entry.getName());
        dialog.setIcon(entry.getIconRes());
        if(pageText != null)
        {
            // Shown one-based: page 0 of three entries reads 1 / 3.
            int shownPage = page + 1;
            int pageCount = helpEntries.size();
            pageText.setText(shownPage + " / " + pageCount);
        }
    }

    public final void show() {
        activity.runOnUiThread(new ShowHelpTask(this));
    }
}
