// Stand-in for the maker's runtime (com.belnevo.sfxnet): a rectangle in float coordinates, a
// value type. Right and bottom are x + width and y + height.
package com.belnevo.sfxnet.internal;

public final class FloatRect extends Copyable {
  private float x;
  private float y;
  private float width;
  private float height;

  public FloatRect(float x, float y, float width, float height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }

  public float getRight() {
    return x + width;
  }

  public float getBottom() {
    return y + height;
  }

  public SizeF getSize() {
    return new SizeF(width, height);
  }

  public void offset(float dx, float dy) {
    x += dx;
    y += dy;
  }

  public FloatRect copy() {
    return new FloatRect(x, y, width, height);
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof FloatRect && ((FloatRect) obj).x == x && ((FloatRect) obj).y == y
        && ((FloatRect) obj).width == width && ((FloatRect) obj).height == height;
  }

  @Override
  protected int computeHashCode() {
    return Float.floatToIntBits(x) ^ Float.floatToIntBits(y) ^ Float.floatToIntBits(width)
        ^ Float.floatToIntBits(height);
  }
}
