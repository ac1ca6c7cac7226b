/*
 * Earned when at least threshold stored level results are rated with a counted medal; by default
 * gold and silver count, and subclasses narrow this through countsMedal.
 */
package com.elridor.terminal.lite.achievement;

import com.elridor.terminal.lite.CheckmarkType;
import com.elridor.terminal.lite.StarRating;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.theme.ThemeCatalog;

import java.util.List;

public class ItemCountAchievement extends Achievement {

  private final int threshold;

  public ItemCountAchievement(String id, int titleRes, int points, int iconRes, int threshold) {
    super(id, titleRes, points, iconRes);
    this.threshold = threshold;
  }

  /**
   * Any other CheckmarkType returns false.
   */
  protected boolean countsMedal(CheckmarkType medal) {
    switch (medal) {
      case GOLD:
        return true;

      case SILVER:
        return true;

      default:
        return false;
    }
  }

  @Override
  public final boolean checkCriteria(LevelDao dao, LevelRecord newLevel) {
    ThemeCatalog catalog = ThemeCatalog.getInstance();
    List<LevelRecord> levelsPlayed = dao.getAllLevels();
    int score = 0;
    for (int i = 0; i < levelsPlayed.size(); i++) {
      LevelRecord level = levelsPlayed.get(i);
      // The stored row for the just-finished level is replaced by newLevel so its newest result is
      // rated; a level with no stored row isn't counted.
      if (level.getCampaign() == newLevel.getCampaign() && level.getLevel() == newLevel.getLevel())
        level = newLevel;
      CheckmarkType medal = StarRating.rate(catalog.getKey(level.getCampaign(), level.getLevel()), level);
      if (countsMedal(medal)) {
        score++;
      }
    }
    // For example, a threshold of 5 with three gold and two silver levels gives score 5, which
    // passes.
    return threshold <= score;
  }

}
