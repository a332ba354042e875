// Stand-in for the maker's runtime (com.belnevo.sfxnet): a colour value (alpha, red, green, blue),
// over java.awt.Color. Empty is the colour that was never set.
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.Copyable;

public final class Color extends Copyable {
  public static final Color Empty = new Color();

  private int argb = 0;
  private boolean isSet = false;

  public Color() {
  }

  public static Color fromArgb(int red, int green, int blue) {
    return fromArgb(255, red, green, blue);
  }

  public static Color fromArgb(int alpha, int red, int green, int blue) {
    Color c = new Color();
    c.argb = new java.awt.Color(red, green, blue, alpha).getRGB();
    c.isSet = true;
    return c;
  }

  public int toArgb() {
    return argb;
  }

  public boolean isEmpty() {
    return !isSet;
  }

  /**
   * Whether the colour was made from a known colour (a named system or web colour). Colours here
   * are made only from ARGB values or are Empty, and neither is a known colour.
   */
  public boolean isKnownColor() {
    return false;
  }

  /** The number of the known colour; 0, as in .NET, for a colour that is not one. */
  public int toKnownColor() {
    return 0;
  }

  /** Alpha, 0..255. */
  public short getA() {
    return (short) (argb >>> 24);
  }

  public short getR() {
    return (short) ((argb >> 16) & 255);
  }

  public short getG() {
    return (short) ((argb >> 8) & 255);
  }

  public short getB() {
    return (short) (argb & 255);
  }

  public java.awt.Color toAwtColor() {
    return new java.awt.Color(argb, true);
  }

  public void assign(Color value) {
    argb = value.argb;
    isSet = value.isSet;
  }

  public Color copy() {
    Color c = new Color();
    c.assign(this);
    return c;
  }

  @Override
  public Copyable copyAsCopyable() {
    return copy();
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof Color && ((Color) obj).argb == argb && ((Color) obj).isSet == isSet;
  }

  @Override
  protected int computeHashCode() {
    return argb ^ (isSet ? 1 : 0);
  }

  @Override
  public java.lang.String toStringValue() {
    return isSet ? java.lang.String.format("Color [A=%d, R=%d, G=%d, B=%d]", argb >>> 24, (argb >> 16) & 255,
        (argb >> 8) & 255, argb & 255) : "Color [Empty]";
  }
}
