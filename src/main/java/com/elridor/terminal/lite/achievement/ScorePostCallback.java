/*
 * Logs the outcome of the score post made by AchievementUnlocker.unlockPending, with the point
 * total it was created with; it changes no state.
 */
package com.elridor.terminal.lite.achievement;

import android.util.Log;

import com.openfeint.api.a.l;

final class ScorePostCallback extends l {

  private final int score;
  private AchievementUnlocker unlocker;

  ScorePostCallback(AchievementUnlocker unlocker, int score) {
    this.unlocker = unlocker;
    this.score = score;
  }

  @Override
  public final void a(boolean newHighscore) {
    // A false flag is logged as a failure to set the score.
    if (newHighscore) {
      Log.d(getClass().getName(), "Successfully set the players score to " + score);
    } else {
      Log.d(getClass().getName(), "Could not set the players score to " + score);
    }
  }

  @Override
  public final void onFailure(String s) {
    Log.d(getClass().getName(), "Could not post score of " + score);
  }
}
