/*
 * Single-run animated position for OpenGL drawing: animate blends from a start point to an end
 * point, setPosition fixes x and y, and draw advances the animation before translating.
 */
package com.elridor.terminal.lite.animation;

import android.view.animation.Interpolator;

import javax.microedition.khronos.opengles.GL10;

public final class TranslationAnimation extends TimedAnimation {

  private float x;
  private float y;
  private float z;

  private float fromX;
  private float fromY;
  private float fromZ;

  private float toX;
  private float toY;
  private float toZ;

  public TranslationAnimation(Interpolator interpolator) {
    super(interpolator, (byte) 0);
  }

  public final void setPosition(float x, float y) {
    // Stopping first keeps later updates from overwriting the fixed position; z is reset to 0.
    start(0);
    this.x = x;
    this.y = y;
    this.z = 0;
  }

  public final void animate(float sx, float sy, float ex, float ey, float ez, long duration) {
    start(duration);
    fromX = sx;
    fromY = sy;
    // The start depth is always 0; only the end depth comes from ez.
    fromZ = 0;
    toX = ex;
    toY = ey;
    toZ = ez;
  }

  @Override
  protected final void applyFrame(float delta, boolean reversed) {
    // The reversed flag is not used, so each run goes from start to end.
    x = Interpolations.lerp(fromX, toX, delta, false);
    y = Interpolations.lerp(fromY, toY, delta, false);
    z = Interpolations.lerp(fromZ, toZ, delta, false);
  }

  public final void draw(GL10 gl) {
    update();
    gl.glTranslatef(x, y, z);
  }

  public final float getX() {
    return x;
  }

  public final float getY() {
    return y;
  }
}
