/*
 * Sends stored but unsynced achievements to OpenFeint and posts the player's total points as a
 * score, when a network connection exists and OpenFeint is ready. unlockedStatus tracks which sent
 * ids have been answered; callbacks update it and call checkAllUnlocked, which closes the DAO once
 * all are answered, but only while pending is set by unlockAll.
 */
package com.elridor.terminal.lite.achievement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.openfeint.api.a.al;
import com.openfeint.api.a.ar;
import com.openfeint.api.a.bi;
import com.openfeint.api.c;
import com.openfeint.internal.r;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.db.AchievementDao;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AchievementUnlocker {

  /**
   * Maps achievement id to whether its unlock request has been answered; cleared at the start of
   * each sync.
   */
  final HashMap unlockedStatus = new HashMap();
  /**
   * While false, checkAllUnlocked leaves the DAO open.
   */
  private boolean pending;

  // Closes the database once every pending achievement has been answered.
  void checkAllUnlocked(AchievementDao dao) {
    // An empty map leaves this true, so a run with nothing sent closes the DAO on the first check.
    boolean allUnlocked = true;
    for (Object status: unlockedStatus.values()) {
      Boolean unlocked = (Boolean) status;
      if (!unlocked) {
        allUnlocked = false;
      }
    }
    if (allUnlocked && pending) {
      dao.close();
      pending = false;
    }
  }

  public static boolean isOpenFeintReady() {
    // Any exception from the lookup counts as not ready.
    try {
      r openFeint = r.a();
      return openFeint.f();
    }
    catch (Exception e) {
      return false;
    }
  }

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = conMgr.getActiveNetworkInfo();
    // With no active network the info is null, which counts as offline.
    return info != null && info.isConnected();
  }

  /**
   * Builds the settings from the app name resource and one cloud storage option, passes them with
   * an OpenFeintCallback, then calls a(false) on the r.a() instance when it is non-null.
   */
  public static void initOpenFeint(Context context) {
    Map options = new HashMap();
    options.put("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault");
    r.a(context, new c(context.getString(R.string.app_name), "YOUR_PRODUCT_KEY", "YOUR_PRODUCT_SECRET", "YOUR_APP_ID", options), new OpenFeintCallback());
    r openFeint = r.a();
    if (openFeint != null) {
      openFeint.a(false);
    }
  }

  /**
   * Opens its own DAO and sets pending so the DAO is closed after the last answer; the direct
   * check afterwards covers runs where nothing is left unanswered, such as an empty list of
   * unsynced ids.
   */
  public final void unlockAll(Context context) {
    pending = true;
    AchievementDao dao = new AchievementDao(context);
    unlockPending(context, dao);
    checkAllUnlocked(dao);
  }

  public final void unlockPending(Context context, AchievementDao database) {
    // Offline or not ready, nothing is sent and the status map keeps its previous contents.
    if (isNetworkAvailable(context) && isOpenFeintReady()) {
      ArrayList localAchievements = database.getUnsynchedAchievements();
      unlockedStatus.clear();
      for (int i = 0; i < localAchievements.size(); i++) {
        unlockedStatus.put(localAchievements.get(i), false);
        String achievementId = (String) localAchievements.get(i);
        Log.d(AchievementUnlocker.class.getName(), "Unlocking OpenFeint achievement " + achievementId);
        ar openFeintAchievement = new ar(achievementId);
        openFeintAchievement.a(new AchievementUnlockCallback(this, database, achievementId, openFeintAchievement));
      }
      // The score is posted even when no achievement was unsynced.
      al score = new al("570684");
      // Points come from every stored achievement, not only the ones sent now.
      int points = AchievementRegistryHolder.registry.countPoints(database.getAllAchievements());
      // MessageFormat formats the number for the default locale, so 1234 may read "1,234 points".
      bi scoreData = new bi(points, MessageFormat.format("{0} points", new Object[] {
          points
      }));
      scoreData.a(score, new ScorePostCallback(this, points));
    }
  }

}
