/*
 * Shows the next queued achievement after DismissPopupTask has closed the previous one, then
 * schedules the next dismissal, so the two tasks alternate until the queue is empty or the
 * activity is finishing. It builds the same popup as ShowPopupTask, reaching the shared
 * AchievementPopup through the dismiss task it was created with.
 */
package com.elridor.terminal.lite.achievement;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.SoundManager;

final class DelayedPopupTask implements Runnable {

  private DismissPopupTask task;

  DelayedPopupTask(DismissPopupTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    // An empty queue or a finishing activity ends the chain, since nothing further is posted.
    if (task.popup.queue.size() > 0 && !task.popup.activity.isFinishing()) {
      Achievement delayedAchievement = (Achievement) task.popup.queue.remove(0);
      View delayedView = task.popup.activity.getLayoutInflater().inflate(R.layout.achievement_popup, null);
      ImageView icon = (ImageView) delayedView.findViewById(R.id.achievement_icon);
      icon.setImageResource(delayedAchievement.getIconRes());
      TextView title = (TextView) delayedView.findViewById(R.id.achievement_title);
      title.setText(task.popup.activity.getString(delayedAchievement.getTitleRes()));
      TextView points = (TextView) delayedView.findViewById(R.id.achievement_points);
      points.setText(String.valueOf(delayedAchievement.getPoints()) + task.popup.activity.getString(R.string.achievement_points));
      Dialog delayedDialog = new Dialog(task.popup.activity, R.style.Theme_Transparent);
      // Not focusable, so the popup window doesn't take input focus from the activity.
      delayedDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      delayedDialog.setContentView(delayedView);
      // Stored on the popup so DismissPopupTask and dismissAll can cancel it.
      task.popup.dialog = delayedDialog;
      task.popup.dialog.show();
      SoundManager.getInstance().playSound("achievement.mp3");
      // Each popup stays up 3000 ms before the dismiss task runs.
      task.popup.handler.postDelayed(new DismissPopupTask(task.popup), 3000);
    }
  }
}
