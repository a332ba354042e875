// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Int16 as a boxed value.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;


public final class Int16 extends Object {

  private final short value;

  private Int16(short value) {
    this.value = value;
  }

  public static Int16 box(short value) {
    return new Int16(value);
  }

  public static short unbox(Object value) {
    return ((Int16) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof Int16 && java.util.Objects.equals(value, ((Int16) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public java.lang.String toStringValue() {
    return java.lang.String.valueOf(value);
  }

  public static short parse(java.lang.String s, CultureInfo culture) {
    // The culture is ignored, while .NET takes the sign symbols from its number format.
    return (short) Int64.parseIntegral(s, Short.MIN_VALUE, Short.MAX_VALUE);
  }
}
