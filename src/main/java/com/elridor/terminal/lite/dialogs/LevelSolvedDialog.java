/*
 * Shows the result of a solved level. The constructor inflates the layout and starts an
 * AlertDialog.Builder. The setters fill the text views, or the builder in the case of the icon.
 * show then picks the button from selectedLevel, creates the dialog and posts it to the UI thread.
 * Because setIcon writes to the builder, it only takes effect when called before show.
 */
package com.elridor.terminal.lite.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elridor.terminal.lite.ActiveLevelMode;
import com.elridor.terminal.lite.MainMenu;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.StageActivity;

public final class LevelSolvedDialog {
    /**
     * Stays 0 unless setSelectedLevel is called, and 0 yields the plain OK button.
     */
    private int selectedLevel;
    final Activity activity;
    private final AlertDialog.Builder builder;
    private final TextView timeText;
    private final TextView actionsText;
    private final TextView roundsText;
    private final TextView healthText;
    private final TextView recordText;
    private final TextView recordDescText;

    public LevelSolvedDialog(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        android.view.View view = inflater.inflate(R.layout.level_solved_dialog, null);
        timeText = (TextView)view.findViewById(R.id.level_solved_time_text);
        actionsText = (TextView)view.findViewById(R.id.level_solved_actions_text);
        roundsText = (TextView)view.findViewById(R.id.level_solved_rounds_text);
        healthText = (TextView)view.findViewById(R.id.level_solved_health_text);
        recordText = (TextView)view.findViewById(R.id.level_solved_record_text);
        recordDescText = (TextView)view.findViewById(R.id.level_solved_record_desc);
        builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setTitle(R.string.level_solvel_dialog_level_solved);
    }

    /**
     * NEW_TASK with CLEAR_TOP lets the target come up by clearing the activities above an existing
     * instance of it, instead of stacking another copy. A null intent gets no flags, and the
     * listener then only finishes the activity.
     */
    private void addButton(String label, Intent intent) {
        if(intent != null)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setPositiveButton(label, new LevelSolvedClickListener(this, intent));
    }

    public final void show() {
        // Three cases. A positive value opens that tutorial level; for example, 4 starts
        // StageActivity in TUTORIAL mode with selectedLevel 4. A value of -1 goes to the main
        // menu. Zero or any other negative value just closes with OK.
        if(selectedLevel > 0)
        {
            Intent intent = new Intent(activity, StageActivity.class);
            intent.putExtra("selectedMode", ActiveLevelMode.TUTORIAL.getValue());
            intent.putExtra("selectedLevel", selectedLevel);
            addButton(activity.getString(R.string.level_solved_dialog_next_tutorial), intent);
        } else
        if(selectedLevel == -1)
            addButton(activity.getString(R.string.level_solved_dialog_campaign_time), new Intent(activity, MainMenu.class));
        else
            addButton(activity.getString(R.string.button_ok), null);
        // A new dialog is created on every call. Each call also sets the positive button again,
        // replacing the previous one on the builder.
        AlertDialog dialog = builder.create();
        activity.runOnUiThread(new ShowSolvedDialogTask(this, dialog));
    }

    public final void setIcon(int iconId) {
        builder.setIcon(iconId);
    }

    public final void setTime(String time) {
        timeText.setText(time);
    }

    public final void hideRecord() {
        // GONE, so the hidden fields take no layout space.
        recordText.setVisibility(View.GONE);
        recordDescText.setVisibility(View.GONE);
    }

    public final void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }

    public final void setActions(String actions) {
        actionsText.setText(actions);
    }

    public final void setRounds(String rounds) {
        roundsText.setText(rounds);
    }

    public final void setHealth(String health) {
        healthText.setText(health);
    }

    public final void setRecord(String record) {
        recordText.setText(record);
    }
}
