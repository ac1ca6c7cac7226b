/*
 * Holds the queue of newly earned achievements and the dialog now on screen; scheduleNext starts a
 * chain of Handler tasks that shows each queued item for three seconds, with short gaps between
 * them.
 */
package com.elridor.terminal.lite.achievement;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import java.util.ArrayList;

public final class AchievementPopup {

  final Activity activity;
  final Handler handler;
  /**
   * Raw list of Achievement objects; the tasks remove from index 0, so items show in the order
   * enqueue added them.
   */
  final ArrayList queue;
  Dialog dialog;

  public AchievementPopup(Activity activity, Handler handler) {
    this.activity = activity;
    this.handler = handler;
    this.queue = new ArrayList();
  }

  public final void scheduleNext() {
    handler.postDelayed(new ShowPopupTask(this), 1000);
  }

  public final void enqueue(Achievement achievement) {
    queue.add(achievement);
  }

  /**
   * Clearing the queue makes the next show task find it empty, which ends the chain.
   */
  public final void dismissAll() {
    if (dialog != null && dialog.isShowing()) {
      dialog.cancel();
    }
    queue.clear();
  }
}
