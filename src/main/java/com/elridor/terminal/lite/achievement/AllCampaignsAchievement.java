/*
 * Earned when the number of stored level results equals the total level count of all themes,
 * unless the stored result for newlevel's campaign and level differs from newlevel.
 */
package com.elridor.terminal.lite.achievement;

import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.db.LevelDao;
import com.elridor.terminal.lite.db.LevelRecord;
import com.elridor.terminal.lite.theme.Theme;
import com.elridor.terminal.lite.theme.ThemeCatalog;

import java.util.List;

public final class AllCampaignsAchievement extends Achievement {

  public AllCampaignsAchievement(String id) {
    super(id, R.string.achievement_finish_all_campaigns, 100, R.drawable.achi_game_finished);
  }

  @Override
  public final boolean checkCriteria(LevelDao dao, LevelRecord newlevel) {
    List<LevelRecord> levels = dao.getAllLevels();
    Theme[] themes = ThemeCatalog.getInstance().getThemes();
    int levelCount = 0;
    // Sums every theme's level count; for example three themes of 10 levels give 30.
    for (int i = 0; i < themes.length; i++) {
      levelCount += themes[i].getLevels().length;
    }
    // Only the row count is compared; which levels the rows belong to is not checked.
    boolean finished = levels.size() == levelCount;
    for (int i = 0; i < levels.size(); i++) {
      LevelRecord level = levels.get(i);
      // Only the stored record of the same campaign and level is compared with newlevel.
      if (level.getCampaign() == newlevel.getCampaign() && level.getLevel() == newlevel.getLevel()) {
        // If newlevel has no stored row yet, no comparison happens and the count test alone
        // decides.
        if (!level.equals(newlevel)) {
          finished = false;
        }
      }
    }
    return finished;
  }

}
