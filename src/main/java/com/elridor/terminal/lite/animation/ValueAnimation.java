/*
 * Animated float whose behaviour depends on the constructor: the one-argument form repeats and
 * swaps direction each cycle, the byte form runs once and ignores its flag.
 */
package com.elridor.terminal.lite.animation;

import android.view.animation.Interpolator;

public final class ValueAnimation extends TimedAnimation {

  private float value;
  private float fromValue;
  private float toValue;

  public ValueAnimation(Interpolator interpolator) {
    super(interpolator);
  }

  public ValueAnimation(Interpolator interpolator, byte flags) {
    super(interpolator, (byte) 0);
  }

  public final void setValue(float value) {
    // Sets the value without stopping a run, so an active animation overwrites it on its next
    // update.
    this.value = value;
  }

  public final void animate(float fromValue, float toValue, long duration) {
    start(duration);
    this.fromValue = fromValue;
    this.toValue = toValue;
  }

  @Override
  protected final void applyFrame(float delta, boolean reversed) {
    // Passes reversed on, so a repeating run goes back and forth between the two values.
    value = Interpolations.lerp(fromValue, toValue, delta, reversed);
  }

  public final float getValue() {
    return value;
  }
}
