// Stand-in for the maker's runtime (com.belnevo.sfxnet): a rectangle of whole pixels, a value
// type. Right and bottom are x + width and y + height; it is empty when all four are 0.
package com.belnevo.sfxnet.internal;

public final class IntRect extends Copyable {
  public static final IntRect EMPTY = new IntRect();

  private int x;
  private int y;
  private int width;
  private int height;

  public IntRect() {
  }

  public IntRect(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public int getX() {
    return x;
  }

  public void setX(int value) {
    x = value;
  }

  public int getY() {
    return y;
  }

  public void setY(int value) {
    y = value;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int value) {
    width = value;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int value) {
    height = value;
  }

  public int getRight() {
    return x + width;
  }

  public int getBottom() {
    return y + height;
  }

  public boolean isEmpty() {
    return x == 0 && y == 0 && width == 0 && height == 0;
  }

  public void setBounds(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public void assign(IntRect value) {
    setBounds(value.x, value.y, value.width, value.height);
  }

  public IntRect copy() {
    return new IntRect(x, y, width, height);
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof IntRect && ((IntRect) obj).x == x && ((IntRect) obj).y == y
        && ((IntRect) obj).width == width && ((IntRect) obj).height == height;
  }

  @Override
  protected int computeHashCode() {
    return x ^ ((y << 13) | (y >>> 19)) ^ ((width << 26) | (width >>> 6)) ^ ((height << 7) | (height >>> 25));
  }

  @Override
  public java.lang.String toStringValue() {
    return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
  }
}
