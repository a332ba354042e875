// Stand-in for the maker's runtime (com.belnevo.sfxnet): a point in whole pixels, a value type.
package com.belnevo.sfxnet.internal;

public final class Point extends Copyable {
  private int x;
  private int y;

  public Point() {
  }

  public Point(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public void offset(int dx, int dy) {
    x += dx;
    y += dy;
  }

  public static PointF toFloatPoint(Point p) {
    return new PointF(p.x, p.y);
  }

  public void assign(Point value) {
    x = value.x;
    y = value.y;
  }

  public Point copy() {
    return new Point(x, y);
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof Point && ((Point) obj).x == x && ((Point) obj).y == y;
  }

  @Override
  protected int computeHashCode() {
    return x ^ (y << 16 | y >>> 16);
  }
}
