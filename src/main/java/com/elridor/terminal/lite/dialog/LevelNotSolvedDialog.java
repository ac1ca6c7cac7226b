/*
 * Shows a "Game Over!" alert whose body text and icon are set by the caller. Pressing Ok dismisses
 * it and finishes the activity that owns it. The dialog is created once in the constructor, so
 * both setters act on that one instance.
 */
package com.elridor.terminal.lite.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elridor.terminal.lite.R;

public class LevelNotSolvedDialog {

  private final AlertDialog dialog;

  private final TextView textLevelNotSolvedView;
  private final Activity activity;

  public LevelNotSolvedDialog(final Activity activity) {
    this.activity = activity;
    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View dialogContentView = inflater.inflate(R.layout.level_not_solved_dialog, null);
    textLevelNotSolvedView = (TextView) dialogContentView.findViewById(R.id.level_not_solved_text);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(dialogContentView);
    builder.setTitle("Game Over!");
    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Finishing here closes the screen that showed the dialog, so Ok is the only way out and
        // the player cannot stay on the failed level.
        activity.finish();
      }
    });
    dialog = builder.create();
  }

  public void setLevelNotSolvedText(String text) {
    textLevelNotSolvedView.setText(text);
  }

  public void setIcon(int resid) {
    dialog.setIcon(resid);

  }

  public void showDialog() {
    // Posting to the UI thread lets showDialog be called from any thread, while the show itself
    // always runs where Android requires it.
    activity.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        dialog.show();
      }
    });
  }

}
