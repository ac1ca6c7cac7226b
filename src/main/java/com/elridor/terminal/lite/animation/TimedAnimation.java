/*
 * Base for time-driven animations: start arms a run, and each update turns elapsed time into
 * progress and passes it to applyFrame. startTime holds the state: -1 idle, 0 armed and waiting
 * for pauseUntil to pass, above 0 the time the run began. The public one-argument constructor
 * gives a repeating run that flips direction each cycle.
 */
package com.elridor.terminal.lite.animation;

import android.view.animation.Interpolator;

public abstract class TimedAnimation {

  private final Interpolator interpolator;
  private final boolean repeatable;
  private long startTime;
  private float duration;
  private boolean reversed;
  private boolean reverseOnRepeat;
  private long pauseUntil;

  public TimedAnimation(Interpolator interpolator) {
    this.interpolator = interpolator;
    this.repeatable = true;
    this.reverseOnRepeat = true;
    this.startTime = -1;
  }

  // Creates an animation that runs only once; the byte argument is ignored.
  public TimedAnimation(Interpolator interpolator, byte flags) {
    this(interpolator, false);
  }

  private TimedAnimation(Interpolator interpolator, boolean repeatable) {
    this.interpolator = interpolator;
    this.repeatable = false;
    this.startTime = -1;
  }

  public final void update() {
    // An armed run begins on the first update after pauseUntil, not when start was called.
    if (startTime == 0) {
      long timeMillis = System.currentTimeMillis();
      if (timeMillis > pauseUntil) {
        startTime = timeMillis;
      }
    }
    if (startTime > 0) {
      float delta = Interpolations.getInterpolatedProgress(startTime, duration, interpolator);
      // Completion is detected only when the interpolated progress is exactly 1.
      if (delta == 1) {
        if (repeatable) {
          // round to next cycle
          long timeMillis = System.currentTimeMillis();
          // Keeps the phase within the new cycle: with duration 1000, a start at 1000 and now at
          // 3250, the remainder 250 moves startTime to 3000.
          startTime = timeMillis - Math.round((timeMillis - startTime) % duration);
          delta = Interpolations.getInterpolatedProgress(startTime, duration, interpolator);
          if (reverseOnRepeat) {
            reversed = !reversed;
          }
        } else {
          // A single run goes idle, but applyFrame still receives the final progress below.
          startTime = -1;
        }
      }
      applyFrame(delta, reversed);
    }
  }

  protected abstract void applyFrame(float delta, boolean reversed);

  public final void start(long duration) {
    if (duration > 0) {
      // Zero means armed; update sets the real start time.
      this.startTime = 0;
      this.duration = duration;
    } else {
      startTime = -1;
      this.duration = 0;
    }
  }

  public final void extendPause() {
    // Delays an armed start by 4500 ms from now; a run already begun is not affected.
    pauseUntil = System.currentTimeMillis() + 1500 * 3;
  }

}
