/*
 * An item-count achievement that counts only levels rated with a gold medal; silver, unlike in the
 * base class, doesn't count.
 */
package com.elridor.terminal.lite.achievement;

import com.elridor.terminal.lite.CheckmarkType;

public final class GoldAchievement extends ItemCountAchievement {

  public GoldAchievement(String id, int titleRes, int points, int iconRes, int threshold) {
    super(id, titleRes, points, iconRes, threshold);
  }

  @Override
  protected final boolean countsMedal(CheckmarkType medal) {
    return medal == CheckmarkType.GOLD;
  }

}
