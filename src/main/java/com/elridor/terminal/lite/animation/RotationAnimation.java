/*
 * Single-run animated angle for OpenGL drawing: animate blends from one angle to another over a
 * duration, setAngle fixes a value, and draw advances the animation before rotating.
 */
package com.elridor.terminal.lite.animation;

import android.view.animation.Interpolator;

import javax.microedition.khronos.opengles.GL10;

public final class RotationAnimation extends TimedAnimation {

  private float angle;
  private float fromAngle;
  private float toAngle;

  public RotationAnimation(Interpolator interpolator) {
    super(interpolator, (byte) 0);
  }

  public final void setAngle(float angle) {
    this.angle = angle;
    // start(0) stops any running animation, so later frames don't overwrite the fixed angle.
    start(0);
  }

  public final void animate(float startAngle, float endAngle, long duration) {
    start(duration);
    fromAngle = startAngle;
    toAngle = endAngle;
  }

  @Override
  protected final void applyFrame(float delta, boolean reversed) {
    angle = Interpolations.lerp(fromAngle, toAngle, delta, false);
  }

  public final void draw(GL10 gl) {
    update();
    // Rotating about the negative z axis turns positive angles clockwise as seen from positive z,
    // opposite to OpenGL's default.
    gl.glRotatef(angle, 0, 0, -1);
  }
}
