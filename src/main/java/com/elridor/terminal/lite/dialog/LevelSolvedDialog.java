/*
 * Shows the "Level Solved!" summary with time, actions, rounds, health and record texts supplied
 * by the caller, plus one follow-up button. The content views are bound in the constructor, but
 * only the Builder is kept, so the AlertDialog is created inside showDialog. Which button appears
 * depends on the next tutorial level set beforehand. It starts that tutorial, goes to the main
 * menu, or just closes, and in every case the current activity finishes.
 */
package com.elridor.terminal.lite.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elridor.terminal.lite.MainMenu;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.StageActivity;

public class LevelSolvedDialog {

  /**
   * Sentinel for setNextTutorialLevel that selects the "Campaign Time" button, which opens
   * MainMenu.
   */
  public static final int NO_TUTORIAL_LEVEL = -1;
  private final TextView textTimeView;
  private final TextView textActionView;
  private final TextView textRoundsView;
  private final TextView textHealthView;
  private final TextView textRecordView;
  private final AlertDialog.Builder builder;
  private final Activity activity;
  /**
   * If this is never set it stays 0, which falls through to the plain Ok button.
   */
  private int nextTutorialLevel;

  public LevelSolvedDialog(Activity activity) {
    this.activity = activity;
    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View dialogContentView = inflater.inflate(R.layout.level_solved_dialog, null);
    textTimeView = (TextView) dialogContentView.findViewById(R.id.level_solved_time_text);
    textActionView = (TextView) dialogContentView.findViewById(R.id.level_solved_actions_text);
    textRoundsView = (TextView) dialogContentView.findViewById(R.id.level_solved_rounds_text);
    textHealthView = (TextView) dialogContentView.findViewById(R.id.level_solved_health_text);
    textRecordView = (TextView) dialogContentView.findViewById(R.id.level_solved_record_text);
    builder = new AlertDialog.Builder(activity);
    builder.setView(dialogContentView);
    builder.setTitle("Level Solved!");
  }

  public void setTimeText(String text) {
    textTimeView.setText(text);
  }

  public void setActionsText(String text) {
    textActionView.setText(text);
  }

  public void setRoundsText(String text) {
    textRoundsView.setText(text);
  }

  public void setHealthText(String text) {
    textHealthView.setText(text);
  }

  public void setRecordText(String text) {
    textRecordView.setText(text);
  }

  /**
   * The icon goes to the builder, so it only takes effect if set before showDialog creates the
   * dialog.
   */
  public void setIcon(int resId) {
    builder.setIcon(resId);
  }

  /**
   * @param nextTutorialLevel
   *          >0 displays "Next Tutorial"-Button<br/>
   *          -1 Displays "Campaign Time"<br/>
   *          else displays "Ok"
   */
  public void setNextTutorialLevel(int nextTutorialLevel) {
    this.nextTutorialLevel = nextTutorialLevel;
  }

  /**
   * Registers the button and creates a dialog from the builder on each call. Every setter must
   * therefore be called first.
   */
  public void showDialog() {
    setupPositiveButton();
    final AlertDialog dialog = builder.create();
    activity.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        dialog.show();
      }
    });
  }

  private void setupPositiveButton() {
    // For example, 3 starts StageActivity with campaign -1 and level 3, and -1 opens MainMenu. Any
    // other value, such as 0 or -5, gives Ok with no follow-up activity.
    if (nextTutorialLevel > 0) {
      Intent intent = new Intent(activity, StageActivity.class);
      intent.putExtra("selectedCampaign", -1);
      intent.putExtra("selectedLevel", nextTutorialLevel);
      assignPossitiveButton("Next Tutorial", intent);
    } else {
      if (nextTutorialLevel == NO_TUTORIAL_LEVEL) {
        Intent intent = new Intent(activity, MainMenu.class);
        assignPossitiveButton("Campaign Time", intent);
      } else {
        assignPossitiveButton("Ok", null);
      }

    }
  }

  private void assignPossitiveButton(String buttonLabel, final Intent intent) {
    if (intent != null) {
      // CLEAR_TOP removes activities stacked above an existing instance of the target, and
      // NEW_TASK starts it as a new task.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    builder.setPositiveButton(buttonLabel, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity finishes before the next one starts. This works because finish takes effect
        // only after the click handler returns.
        activity.finish();
        if (intent != null) {
          activity.startActivity(intent);
        }
      }
    });
  }
}
