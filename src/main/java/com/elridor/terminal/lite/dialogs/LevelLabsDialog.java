/*
 * Builds a notice dialog with a do-not-show-again check box; its positive button hands the dialog
 * to a click listener. saveDontShowChoice stores the check box choice in the default shared
 * preferences.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.CheckBox;

import com.elridor.terminal.lite.R;

public final class LevelLabsDialog {
    /**
     * Package-visible so the static saveDontShowChoice helper can read it.
     */
    CheckBox dontShowCheckBox;
    private final AlertDialog dialog;

    public LevelLabsDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        android.view.View view = inflater.inflate(R.layout.level_labs_dialog, null);
        dontShowCheckBox = (CheckBox)view.findViewById(R.id.level_labs_dont_show_check_box);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(view);
        builder.setTitle(R.string.level_labs_dialog_title);
        builder.setIcon(R.drawable.activity_header_icon_flask);
        builder.setPositiveButton(R.string.level_labs_dialog_button, new DismissClickListener(this, context));
        dialog = builder.create();
    }

    // Stores that the dialog should not be shown again when the check box is ticked
    static void saveDontShowChoice(LevelLabsDialog levelLabsDialog, Context context) {
        // Only a ticked box writes; an unticked box leaves any stored value as it was, so this
        // never turns the dialog back on.
        if (levelLabsDialog.dontShowCheckBox.isChecked()) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("display_level_labs_dialog", false);
            // commit writes synchronously before returning.
            editor.commit();
        }
    }

    public final void show() {
        // Called directly rather than through runOnUiThread, so the caller must already be on the
        // UI thread.
        dialog.show();
    }
}
