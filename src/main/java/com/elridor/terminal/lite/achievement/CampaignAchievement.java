/*
 * Earned when the stored results for one campaign number as many as that campaign's theme has
 * levels, and the stored row with newLevel's level number, if any, equals newLevel.
 */
package com.elridor.terminal.lite.achievement;

import com.elridor.terminal.actions.LevelInfo;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.theme.ThemeCatalog;

import java.util.List;

public final class CampaignAchievement extends Achievement {

  private final int campaignIndex;

  public CampaignAchievement(String id, int titleRes, int points, int iconRes, int campaignIndex) {
    super(id, titleRes, points, iconRes);
    this.campaignIndex = campaignIndex;
  }

  @Override
  public final boolean checkCriteria(LevelDao dao, LevelRecord newLevel) {
    List<LevelRecord> levels = dao.getLevelsByCampaign(campaignIndex);
    // campaignIndex indexes the theme array directly, so it must be below the number of themes.
    LevelInfo campaign = ThemeCatalog.getInstance().getThemes()[campaignIndex];
    boolean finished = levels.size() == campaign.getLevels().length;
    for (int i = 0; i < levels.size(); i++) {
      LevelRecord level = levels.get(i);
      // Only level numbers are compared because the list is already limited to campaignIndex;
      // newLevel's own campaign is not checked.
      if (level.getLevel() == newLevel.getLevel()) {
        if (!level.equals(newLevel)) {
          finished = false;
        }
      }
    }
    return finished;
  }

}
