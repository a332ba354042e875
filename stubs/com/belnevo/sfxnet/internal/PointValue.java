// Stand-in for the maker's runtime (com.belnevo.sfxnet): a point value (x, y) that is copied,
// assigned, compared and written out by its two coordinates.
package com.belnevo.sfxnet.internal;

public final class PointValue extends Copyable {
  private int x;
  private int y;

  public PointValue() {
  }

  public PointValue(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public void assign(PointValue value) {
    x = value.x;
    y = value.y;
  }

  public PointValue copy() {
    return new PointValue(x, y);
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof PointValue && ((PointValue) obj).x == x && ((PointValue) obj).y == y;
  }

  @Override
  protected int computeHashCode() {
    return x ^ (y << 16 | y >>> 16);
  }
}
