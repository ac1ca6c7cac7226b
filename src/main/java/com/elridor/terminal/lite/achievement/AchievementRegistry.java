/*
 * Keeps the fixed list of achievements and, after a level result, checks each against the level
 * database, stores newly met ones in the achievements table, queues them for the popup and can
 * send them on through the unlocker. It also totals the points of a list of earned ids. The one
 * instance comes from getInstance, and setDatabase must be called before unlockEarned, which reads
 * through that DAO.
 */
package com.elridor.terminal.lite.achievement;

import android.content.ContentValues;
import android.content.Context;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.db.AchievementDao;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;

import java.util.ArrayList;
import java.util.List;

public final class AchievementRegistry {

  private Achievement[] achievements;
  private AchievementDao database;
  private final AchievementUnlocker unlocker = new AchievementUnlocker();
  private AchievementPopup popup;

  AchievementRegistry() {
    // Twenty entries: medal counts at 2, 5, 10, 15, 20 and 24 levels, gold medal counts from 1 to
    // 24, one entry per campaign index 0 to 5, and one for finishing every campaign. The id
    // strings are the keys inserted into the achievements table and matched by countPoints.
    achievements = new Achievement[] {
        new ItemCountAchievement("666652", R.string.achivement_earn_2_medals, 5, R.drawable.achi_any_medal_2, 2),
        new ItemCountAchievement("670362", R.string.achievement_earn_5_medals, 10, R.drawable.achi_any_medal_5, 5),
        new ItemCountAchievement("670382", R.string.achievement_earn_10_medals, 15, R.drawable.achi_any_medal_10, 10),
        new ItemCountAchievement("670392", R.string.achievement_earn_15_medals, 20, R.drawable.achi_any_medal_15, 15),
        new ItemCountAchievement("670402", R.string.achievement_earn_20_medals, 25, R.drawable.achi_any_medal_20, 20),
        new ItemCountAchievement("670412", R.string.achievement_earn_24_medals, 30, R.drawable.achi_any_medal_24, 24),
        new GoldAchievement("670422", R.string.achievement_earn_1_gold_medal, 5, R.drawable.achi_gold_medal_1, 1),
        new GoldAchievement("670432", R.string.achievement_earn_2_gold_medals, 10, R.drawable.achi_gold_medal_2, 2),
        new GoldAchievement("670442", R.string.achievement_earn_5_gold_medals, 15, R.drawable.achi_gold_medal_5, 5),
        new GoldAchievement("670452", R.string.achievement_earn_10_gold_medals, 20, R.drawable.achi_gold_medal_10, 10),
        new GoldAchievement("670462", R.string.achievement_earn_15_gold_medals, 30, R.drawable.achi_gold_medal_15, 15),
        new GoldAchievement("670472", R.string.achievement_earn_20_gold_medals, 50, R.drawable.achi_gold_medal_20, 20),
        new GoldAchievement("670482", R.string.achievement_earn_24_gold_medals, 100, R.drawable.achi_gold_medal_24, 24),
        new CampaignAchievement("670502", R.string.achievement_finish_campaign_amaranth, 10, R.drawable.achi_camp_finished_a, 0),
        new CampaignAchievement("670512", R.string.achievement_finish_campaign_blizzard, 20, R.drawable.achi_camp_finished_b, 1),
        new CampaignAchievement("670522", R.string.achievement_finish_campaign_clover, 30, R.drawable.achi_camp_finished_c, 2),
        new CampaignAchievement("670532", R.string.achievement_finish_campaign_dark_scarlet, 40, R.drawable.achi_camp_finished_d, 3),
        new CampaignAchievement("670542", R.string.achievement_finish_campaign_earth, 50, R.drawable.achi_camp_finished_e, 4),
        new CampaignAchievement("670552", R.string.achievement_finish_campaign_fallow, 60, R.drawable.achi_camp_finished_f, 5),
        new AllCampaignsAchievement("670562")
        };
  }

  /**
   * The holder class builds the registry when it first loads, so every caller shares one instance.
   */
  public static AchievementRegistry getInstance() {
    return AchievementRegistryHolder.registry;
  }

  /**
   * Each registry entry adds its points at most once, whatever duplicates the list holds, and ids
   * not in the registry add nothing; for example ["666652", "670422"] gives 5 + 5 = 10, and an
   * empty list gives 0.
   */
  public final int countPoints(ArrayList<String> earnedAchievements) {
    int score = 0;
    for (int i = 0; i < achievements.length; i++) {
      if (earnedAchievements.contains(achievements[i].getId())) {
        score += achievements[i].getPoints();
      }
    }
    return score;
  }

  /**
   * Re-checks every achievement, not only those tied to newLevel, so one call can unlock several;
   * forceSync decides whether new rows are sent on right away.
   */
  public final void unlockEarned(Context context, LevelRecord newLevel, boolean forceSync) {
    // Level results are read through the same database object the achievement DAO holds.
    LevelDao dao = new LevelDao(context, database.getDatabase());
    List<Achievement> unlockedAchievements = new ArrayList<Achievement>();
    for (int i = 0; i < achievements.length; i++) {
      if (achievements[i].checkCriteria(dao, newLevel)) {
        unlockedAchievements.add(achievements[i]);
      }
    }
    boolean anyNewUnlocked = false;
    for (int i = 0; i < unlockedAchievements.size(); i++) {
      // Despite its name this holds the achievement id, the key checked and stored below.
      String achievementTitle = unlockedAchievements.get(i).getId();
      // Already stored achievements are skipped, so one met again on later levels is neither
      // inserted twice nor shown again.
      boolean alreadySet = database.hasAchievement(achievementTitle);
      if (!alreadySet) {
        ContentValues values = new ContentValues();
        values.put("achievementId", achievementTitle);
        // Stored as not yet synced; AchievementUnlockCallback changes this column once the remote
        // unlock succeeds.
        values.put("synchedWithOF", 0);
        database.getDatabase().insert("achievements", null, values);
        anyNewUnlocked = true;
        // Without a popup set, achievements are still stored, just not shown.
        if (popup != null) {
          popup.enqueue(unlockedAchievements.get(i));
        }
      }
    }
    // Sync runs only when this call stored something new; unlike unlockAll, it doesn't set the
    // unlocker's pending flag, which is what lets checkAllUnlocked close the database.
    if (anyNewUnlocked && forceSync) {
      unlocker.unlockPending(context, database);
    }
  }

  public final void setPopup(AchievementPopup popup) {
    this.popup = popup;
  }

  public final void setDatabase(AchievementDao dao) {
    database = dao;
  }

  /**
   * Returns the internal array itself, so a caller's changes affect the registry.
   */
  public final Achievement[] getAchievements() {
    return achievements;
  }
}
