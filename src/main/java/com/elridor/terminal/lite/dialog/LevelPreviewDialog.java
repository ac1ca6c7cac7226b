/*
 * Builds a preview for one campaign level before it is played, using the level loaded from the
 * campaign manager. Without a stored result, the body shows the level's rounds and health points.
 * With a result, it shows the health, actions, rounds and seconds used. Both bodies end with the
 * achievement section filled by ViewUtil. The positive button starts StageActivity with the
 * campaign and level numbers. The dialog is created in the constructor, and showDialog only
 * displays it.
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

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.StageActivity;
import com.elridor.terminal.lite.campaign.CampaignManager;
import com.elridor.terminal.lite.db.LevelResult;
import com.elridor.terminal.lite.view.Expandable;
import com.elridor.terminal.model.level.Level;

public class LevelPreviewDialog {

  private final AlertDialog dialog;

  private TextView textActions;
  private TextView textRounds;
  private TextView textHealth;
  private TextView textTime;

  private final Activity activity;
  private final LayoutInflater inflater;

  /**
   * A null levelResult selects the not-played layout. The helper that builds the body also assigns
   * the TextView fields, so in the not-played branch textActions and textTime stay null.
   */
  public LevelPreviewDialog(final Activity activity, int iconResId, LevelResult levelResult, String levelTitel,
      final int campaignNumber, final int levelNumber) {
    this.activity = activity;
    // The inflater must be set before either body helper runs, since both inflate through it.
    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    Level level = CampaignManager.getInstance().getLevel(campaignNumber, levelNumber);
    View dialogContentView;
    if (levelResult == null) {
      dialogContentView = createLevelNotPlayedView(level);
    } else {
      dialogContentView = createLevelPlayedView(level, levelResult);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(dialogContentView);
    builder.setTitle(levelTitel);
    builder.setIcon(iconResId);
    // The handler starts the stage but does not finish this activity, so leaving the stage returns
    // here.
    builder.setPositiveButton("Play Level", new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, StageActivity.class);
        // These extra keys must match what StageActivity reads. LevelSolvedDialog uses the same
        // keys, with campaign -1 for tutorials.
        intent.putExtra("selectedCampaign", campaignNumber);
        intent.putExtra("selectedLevel", levelNumber);
        activity.startActivity(intent);
      }
    });
    dialog = builder.create();
  }

  private View createLevelNotPlayedView(Level level) {
    View contentView = inflater.inflate(R.layout.level_properties_dialog, null);
    textRounds = (TextView) contentView.findViewById(R.id.level_properties_dialog_rounds_text);
    // The limits come from the Level itself, because no played result exists yet.
    textRounds.setText(String.valueOf(level.getRounds()));

    textHealth = (TextView) contentView.findViewById(R.id.level_properties_dialog_health_text);
    textHealth.setText(String.valueOf(level.getHealthPoints()));

    // add achievement
    Expandable achievementExpandable = (Expandable) contentView.findViewById(R.id.level_properties_dialog_achievements);
    ViewUtil.fillAchievementExpandable(inflater, achievementExpandable, level);
    return contentView;
  }

  private View createLevelPlayedView(Level level, LevelResult levelResult) {
    View contentView = inflater.inflate(R.layout.level_result_entries_dialog, null);
    textActions = (TextView) contentView.findViewById(R.id.level_result_entries_actions_text);
    textRounds = (TextView) contentView.findViewById(R.id.level_result_entries_rounds_text);
    textHealth = (TextView) contentView.findViewById(R.id.level_result_entries_health_text);
    textTime = (TextView) contentView.findViewById(R.id.level_result_entries_time_text);

    textHealth.setText(String.valueOf(levelResult.getHealthUsed()));
    textActions.setText(String.valueOf(levelResult.getActionsUsed()));
    textRounds.setText(String.valueOf(levelResult.getRoundsUsed()));
    // Values are shown as plain numbers. Seconds are not turned into minutes, so 125 appears as
    // "125".
    textTime.setText(String.valueOf(levelResult.getSecondsUsed()));

    // add achievement
    Expandable achievementExpandable = (Expandable) contentView.findViewById(R.id.level_result_entries_achievements);
    ViewUtil.fillAchievementExpandable(inflater, achievementExpandable, level);
    return contentView;
  }

  public void showDialog() {
    dialog.show();
  }

}
