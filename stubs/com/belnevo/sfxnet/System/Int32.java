// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Int32 as a boxed value.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;


public final class Int32 extends Object {

  private final int value;

  private Int32(int value) {
    this.value = value;
  }

  public static Int32 box(int value) {
    return new Int32(value);
  }

  /** The int of a boxed Int32, or of an enum value whose underlying type is Int32. */
  public static int unbox(Object value) {
    return value instanceof Enum ? Enum.valueOf((Enum) value) : ((Int32) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof Int32 && java.util.Objects.equals(value, ((Int32) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public java.lang.String toStringValue() {
    return java.lang.String.valueOf(value);
  }

  public static int parse(java.lang.String s, CultureInfo culture) {
    return (int) Int64.parseIntegral(s, Integer.MIN_VALUE, Integer.MAX_VALUE);
  }

  /** The text to parse, and the result that tryParse leaves (0 when the text does not parse). */
  public static class ParseResult {

    public java.lang.String text;
    public int result;

    public ParseResult(java.lang.String text, int result) {
      this.text = text;
      this.result = result;
    }
  }

  public static boolean tryParse(ParseResult r) {
    try {
      r.result = (int) Int64.parseIntegral(r.text, Integer.MIN_VALUE, Integer.MAX_VALUE);
      return true;
    } catch (RuntimeException e) {
      r.result = 0;
      return false;
    }
  }
}
