/*
 * An empty subclass of b, passed to the setup call in AchievementUnlocker.initOpenFeint.
 */
package com.elridor.terminal.lite.achievement;

import com.openfeint.api.b;

final class OpenFeintCallback extends b {

  OpenFeintCallback() {
  }
}
