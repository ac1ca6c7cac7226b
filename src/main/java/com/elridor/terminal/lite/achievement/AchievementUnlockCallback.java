/*
 * Handles the answer to one achievement unlock request sent by AchievementUnlocker.unlockPending.
 * On either outcome it marks that id as answered in the unlocker's status map and asks the
 * unlocker whether all requests are done; only the success path marks the stored row as synced.
 */
package com.elridor.terminal.lite.achievement;

import android.content.ContentValues;
import android.util.Log;

import com.openfeint.api.a.ar;
import com.openfeint.api.a.as;
import com.elridor.terminal.lite.db.AchievementDao;

final class AchievementUnlockCallback extends as {

  private final AchievementDao database;
  private final String achievementId;
  private final ar openFeintAchievement;
  private AchievementUnlocker unlocker;

  AchievementUnlockCallback(AchievementUnlocker unlocker, AchievementDao database, String achievementId, ar openFeintAchievement) {
    this.unlocker = unlocker;
    this.database = database;
    this.achievementId = achievementId;
    this.openFeintAchievement = openFeintAchievement;
  }

  @Override
  public final void a(boolean newUnlock) {
    ContentValues values = new ContentValues();
    values.put("achievementId", achievementId);
    values.put("synchedWithOF", true);
    // Only the row with this id is updated, so other unsent rows keep their flag.
    database.getDatabase().update("achievements", values, "achievementId = ?", new String[] {achievementId});
    if (newUnlock) {
      Log.d(getClass().getName(), "Successfully unlocked the achievement: " + openFeintAchievement.a + " (" + achievementId + ")");
    } else {
      Log.d(getClass().getName(), "The player already owns the achievement " + achievementId);
    }
    unlocker.unlockedStatus.put(achievementId, true);
    unlocker.checkAllUnlocked(database);
  }

  @Override
  public final void onFailure(String s) {
    Log.d(getClass().getName(), "Could not unlock achievement: " + openFeintAchievement.a + " (" + achievementId + "). Reason: " + s);
    // A failed request still counts as answered, so one failure doesn't keep checkAllUnlocked from
    // finishing; the row's flag is left unchanged.
    unlocker.unlockedStatus.put(achievementId, true);
    unlocker.checkAllUnlocked(database);
  }
}
