/*
 * Fills an expandable achievement section for one level. It sets an underlined title and inflates
 * a body that states the action limit and the silver and gold round and time limits. The limits
 * come from the level and from the achievement manager singleton.
 */
package com.elridor.terminal.lite.dialog;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elridor.terminal.lite.AchievementManager;
import com.elridor.terminal.lite.R;
import com.elridor.terminal.lite.view.Expandable;
import com.elridor.terminal.model.level.Level;

import java.text.MessageFormat;

public class ViewUtil {

  public static void fillAchievementExpandable(LayoutInflater inflater, Expandable achievementExpandable, Level level) {
    // setup title
    SpannableString unterlinedTitle = new SpannableString("How to get an achievement...");
    // The span runs from index 0 to the full length, so the whole title is underlined.
    unterlinedTitle.setSpan(new UnderlineSpan(), 0, unterlinedTitle.length(), 0);
    achievementExpandable.setTitle(unterlinedTitle);

    // setup content
    View achievementSection = inflater.inflate(R.layout.achievement, null);
    TextView actionsText = (TextView) achievementSection.findViewById(R.id.achievement_actions);
    // MessageFormat applies locale grouping to numbers, so 1500 actions would read "1,500" in an
    // English locale.
    actionsText.setText(MessageFormat.format("Spend at most {0} actions.", level.getMinNumberOfActions()));

    final AchievementManager achManager = AchievementManager.getInstance();
    TextView silverText = (TextView) achievementSection.findViewById(R.id.achievement_silver);
    silverText.setText(MessageFormat.format("{0} Rounds", achManager.getMaxRoundsForSilver(level)));
    TextView goldText = (TextView) achievementSection.findViewById(R.id.achievement_gold);
    // Gold has both a round limit and a seconds limit, while silver shows only a round limit.
    goldText.setText(MessageFormat.format("{0} Rounds, {1} Sec.", achManager.getMaxRoundsForGold(level),
        achManager.getSecondsAllowedForGold(level)));
    achievementExpandable.addContent(achievementSection);
  }
}
