// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Int64 as a boxed value.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.InvalidFormatException;
import com.belnevo.sfxnet.internal.ValueOverflowException;


public final class Int64 extends Object {

  private final long value;

  private Int64(long value) {
    this.value = value;
  }

  public static Int64 box(long value) {
    return new Int64(value);
  }

  public static long unbox(Object value) {
    return ((Int64) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof Int64 && java.util.Objects.equals(value, ((Int64) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public java.lang.String toStringValue() {
    return java.lang.String.valueOf(value);
  }

  /** Parses an integer in [min, max]; bad text and overflow throw the runtime's exceptions. */
  static long parseIntegral(java.lang.String s, long min, long max) {
    java.math.BigInteger n;
    try {
      // A null s throws NullPointerException from trim, where .NET throws ArgumentNullException;
      // BigInteger also takes non-ASCII Unicode digits, which .NET rejects.
      n = new java.math.BigInteger(s.trim());
    } catch (NumberFormatException e) {
      throw new InvalidFormatException("Input string was not in a correct format: " + s);
    }
    if (n.compareTo(java.math.BigInteger.valueOf(min)) < 0 || n.compareTo(java.math.BigInteger.valueOf(max)) > 0)
      throw new ValueOverflowException("Value was either too large or too small: " + s);
    return n.longValue();
  }

  /** Parses a decimal number written as the culture writes numbers. */
  static double parseReal(java.lang.String s, CultureInfo culture) {
    java.lang.String text = s.trim();
    java.text.ParsePosition pos = new java.text.ParsePosition(0);
    Number n = java.text.NumberFormat.getInstance((culture != null ? culture : CultureInfo.getCurrentCulture()).getLocale()).parse(text, pos);
    if (n == null || pos.getIndex() != text.length())
      throw new InvalidFormatException("Input string was not in a correct format: " + s);
    return n.doubleValue();
  }
}
