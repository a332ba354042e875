// Stand-in for the maker's runtime (com.belnevo.sfxnet): a size in whole pixels, a value type.
package com.belnevo.sfxnet.internal;

public final class Size extends Copyable {
  private int width;
  private int height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public Size copy() {
    return new Size(width, height);
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof Size && ((Size) obj).width == width && ((Size) obj).height == height;
  }

  @Override
  protected int computeHashCode() {
    return width ^ (height << 16 | height >>> 16);
  }
}
