/*
 * Game-over dialog. Its Yes button restarts the stage from the level selection through
 * StageLaunchListener, and its No button finishes the activity through FinishActivityListener. The
 * dialog is created in the constructor, so showLockedIcon and setMessage act on the created dialog
 * and its view rather than on a builder; show posts the display to the UI thread.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.elridor.terminal.lite.LevelSelection;
import com.elridor.terminal.lite.R;

public final class NotSolvedDialog {
    /**
     * Package-visible so ShowNotSolvedTask can show it.
     */
    final AlertDialog dialog;
    private final Activity activity;
    private final TextView message;

    public NotSolvedDialog(Activity activity, LevelSelection levelSelection) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        android.view.View view = inflater.inflate(R.layout.level_not_solved_dialog, null);
        message = (TextView)view.findViewById(R.id.level_not_solved_text);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setTitle(R.string.game_over);
        builder.setNegativeButton(R.string.button_no, new FinishActivityListener(this, activity));
        builder.setPositiveButton(R.string.button_yes, new StageLaunchListener(this, activity, levelSelection));
        dialog = builder.create();
    }

    public final void showLockedIcon() {
        dialog.setIcon(R.drawable.ls_button_locked);
    }

    public final void setMessage(String text) {
        message.setText(text);
    }

    public final void show() {
        activity.runOnUiThread(new ShowNotSolvedTask(this));
    }
}
