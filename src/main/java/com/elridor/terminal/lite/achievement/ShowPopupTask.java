/*
 * First link of the popup chain, posted by AchievementPopup.scheduleNext: it takes the oldest
 * queued achievement, shows its icon, title and points in a non-focusable transparent dialog with
 * a sound, and posts DismissPopupTask to close it after 3000 ms. DelayedPopupTask then repeats
 * these steps for the rest of the queue.
 */
package com.elridor.terminal.lite.achievement;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.SoundManager;

final class ShowPopupTask implements Runnable {

  final private AchievementPopup popup;

  ShowPopupTask(AchievementPopup popup) {
    this.popup = popup;
  }

  @Override
  public final void run() {
    // Does nothing when the queue is empty or the activity is finishing, so no chain starts.
    if (popup.queue.size() > 0 && !popup.activity.isFinishing()) {
      Achievement achievement = (Achievement) popup.queue.remove(0);
      View view = popup.activity.getLayoutInflater().inflate(R.layout.achievement_popup, null);
      ImageView icon = (ImageView) view.findViewById(R.id.achievement_icon);
      icon.setImageResource(achievement.getIconRes());
      TextView title = (TextView) view.findViewById(R.id.achievement_title);
      title.setText(popup.activity.getString(achievement.getTitleRes()));
      TextView points = (TextView) view.findViewById(R.id.achievement_points);
      // The point count is joined straight to the achievement_points string with no space added,
      // so any spacing must come from that string.
      points.setText(String.valueOf(achievement.getPoints()) + popup.activity.getString(R.string.achievement_points));
      Dialog popupDialog = new Dialog(popup.activity, R.style.Theme_Transparent);
      popupDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      popupDialog.setContentView(view);
      // Kept on the popup so the later dismiss task and dismissAll can cancel this dialog.
      popup.dialog = popupDialog;
      popup.dialog.show();
      SoundManager.getInstance().playSound("achievement.mp3");
      popup.handler.postDelayed(new DismissPopupTask(popup), 3000);
    }
  }
}
