/*
 * Base type for the achievements held by AchievementRegistry: an immutable id, title string
 * resource, point value and icon resource, with each subclass deciding in checkCriteria whether
 * the player has earned it.
 */
package com.elridor.terminal.lite.achievement;

import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;

public abstract class Achievement {

  private final String id;
  private final int titleRes;
  private final int points;
  private final int iconRes;

  public Achievement(String id, int titleRes, int points, int iconRes) {
    this.id = id;
    this.titleRes = titleRes;
    this.points = points;
    this.iconRes = iconRes;
  }

  public final String getId() {
    return id;
  }

  /**
   * Given the stored level results and the level just finished, returns true when earned; being
   * package-private, only classes in this package override or call it.
   */
  abstract boolean checkCriteria(LevelDao dao, LevelRecord newLevel);

  public final int getTitleRes() {
    return titleRes;
  }

  public final int getPoints() {
    return points;
  }

  public final int getIconRes() {
    return iconRes;
  }
}
