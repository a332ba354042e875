// Stand-in for the maker's runtime (com.belnevo.sfxnet): a rectangle value (x, y, width,
// height) that layout code copies, assigns and compares.
package com.belnevo.sfxnet.internal;

public final class RectValue extends Copyable {
  private int x;
  private int y;
  private int width;
  private int height;

  public RectValue() {
  }

  public RectValue(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public void assign(RectValue value) {
    x = value.x;
    y = value.y;
    width = value.width;
    height = value.height;
  }

  public RectValue copy() {
    return new RectValue(x, y, width, height);
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof RectValue && ((RectValue) obj).x == x && ((RectValue) obj).y == y
        && ((RectValue) obj).width == width && ((RectValue) obj).height == height;
  }

  @Override
  protected int computeHashCode() {
    return x ^ ((y << 13) | (y >>> 19)) ^ ((width << 26) | (width >>> 6)) ^ ((height << 7) | (height >>> 25));
  }
}
