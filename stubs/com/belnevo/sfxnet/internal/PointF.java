// Stand-in for the maker's runtime (com.belnevo.sfxnet): a point in float coordinates, a value
// type.
package com.belnevo.sfxnet.internal;

public final class PointF extends Copyable {
  private float x;
  private float y;

  public PointF(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public PointF copy() {
    return new PointF(x, y);
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof PointF && ((PointF) obj).x == x && ((PointF) obj).y == y;
  }

  @Override
  protected int computeHashCode() {
    return Float.floatToIntBits(x) ^ Float.floatToIntBits(y);
  }
}
