/*
 * Closes the popup's current dialog and, 400 ms later, lets DelayedPopupTask show the next queued
 * achievement; a finishing activity stops the chain.
 */
package com.elridor.terminal.lite.achievement;

final class DismissPopupTask implements Runnable {

  final AchievementPopup popup;

  DismissPopupTask(AchievementPopup popup) {
    this.popup = popup;
  }

  @Override
  public final void run() {
    if (!popup.activity.isFinishing()) {
      popup.dialog.cancel();
      popup.dialog = null;
      popup.handler.postDelayed(new DelayedPopupTask(this), 400);
    }
  }

}
