/*
 * Helpers for the timed animations: turning elapsed wall-clock time into clamped interpolated
 * progress, and linear blending between two values.
 */
package com.elridor.terminal.lite.animation;

import android.view.animation.Interpolator;

public final class Interpolations {

  /**
   * reversed swaps the endpoints; lerp(0, 10, 0.25, false) gives 2.5, and with reversed true gives
   * 7.5.
   */
  static float lerp(float d1, float d2, float delta, boolean reversed) {
    float from = reversed ? d2 : d1;
    float to = reversed ? d1 : d2;
    if (from != to) {
      return (to - from) * delta + from;
    } else {
      return from;
    }
  }

  public static float getInterpolatedProgress(long start, float duration, Interpolator interpolator) {
    float delta;
    long currentTime = System.currentTimeMillis();
    long timePassed = currentTime - start;
    // For example, 250 ms into a 1000 ms run gives 0.25; past the end the ratio is clamped to 1.
    if (duration != 0) {
      delta = timePassed / duration;
    } else {
      // A zero duration jumps straight to the end unless start lies in the future.
      if (currentTime < start) {
        delta = 0;
      } else {
        delta = 1;
      }
    }
    delta = Math.min(delta, 1);
    delta = Math.max(delta, 0);
    float progress = interpolator.getInterpolation(delta);
    return progress;
  }
}
