/*
 * Holds the single shared AchievementRegistry, built when this class first loads.
 */
package com.elridor.terminal.lite.achievement;

final class AchievementRegistryHolder {
  static final AchievementRegistry registry = new AchievementRegistry();

  private AchievementRegistryHolder() {
  }
}
