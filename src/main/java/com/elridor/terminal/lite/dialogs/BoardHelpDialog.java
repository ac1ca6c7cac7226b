package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.elridor.terminal.lite.R;

import java.util.List;

/**
 * Pages through help entries one at a time; the entry list must not be empty, or the first
 * updatePage fails.
 */
public final class BoardHelpDialog {
    private final Activity activity;
    final AlertDialog dialog;
    final List helpEntries;
    int page;
    private final TextView text;
    private TextView pageText;

    public BoardHelpDialog(Activity activity1, List list) {
        activity = activity1;
        helpEntries = list;
        page = 0;
        LayoutInflater layoutinflater = (LayoutInflater)activity1.getSystemService("layout_inflater");
        android.view.View view = layoutinflater.inflate(R.layout.board_elements_help_dialog, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity1);
        builder.setView(view);
        text = (TextView)view.findViewById(R.id.board_element_help_text);
        android.view.View view1 = view.findViewById(R.id.board_element_help_page);
        // The page label is optional in the layout; without it only the entry is shown.
        if(view1 != null)
            pageText = (TextView)view1;
        ((ImageView)view.findViewById(R.id.board_element_help_prev_button)).setOnClickListener(new PrevPageListener(this));
        ((ImageView)view.findViewById(R.id.board_element_help_next_button)).setOnClickListener(new NextPageListener(this));
        builder.setPositiveButton(R.string.button_ok, new HelpDismissListener(this));
        dialog = builder.create();
        // Runs after create() because updatePage sets the title and icon on the dialog itself.
        updatePage();
    }

    /**
     * Page is 1-based for display, e.g. page 2 of 5 entries shows "3 / 5".
     */
    final void updatePage() {
        HelpEntry helpentry = (HelpEntry)helpEntries.get(page);
        text.setText(helpentry.getDescription());
        dialog.setTitle(helpentry.getName());
        dialog.setIcon(helpentry.getIconRes());
        if(pageText != null)
        {
            int i = page + 1;
            int j = helpEntries.size();
            pageText.setText((new StringBuilder()).append(i).append(" / ").append(j).toString());
        }
    }

    public final void show() {
        activity.runOnUiThread(new ShowHelpTask(this));
    }
}
