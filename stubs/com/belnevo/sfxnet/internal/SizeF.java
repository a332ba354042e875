// Stand-in for the maker's runtime (com.belnevo.sfxnet): a size in float units, as text
// measuring gives it; a value type.
package com.belnevo.sfxnet.internal;

public final class SizeF extends Copyable {
  private float width;
  private float height;

  public SizeF(float width, float height) {
    this.width = width;
    this.height = height;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }

  /** Whole units, dropping the fractions. */
  public Size toSize() {
    return new Size((int) width, (int) height);
  }

  public SizeF copy() {
    return new SizeF(width, height);
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof SizeF && ((SizeF) obj).width == width && ((SizeF) obj).height == height;
  }

  @Override
  protected int computeHashCode() {
    return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
  }
}
