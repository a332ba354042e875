// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Double as a boxed value.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;


public final class Double extends Object {

  private final double value;

  private Double(double value) {
    this.value = value;
  }

  public static Double box(double value) {
    return new Double(value);
  }

  public static double unbox(Object value) {
    return ((Double) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    // 0.0 and -0.0 differ, unlike .NET.
    return obj instanceof Double && java.util.Objects.equals(value, ((Double) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public java.lang.String toStringValue() {
    // Java's form: 1 prints "1.0", .NET gives "1".
    return java.lang.String.valueOf(value);
  }

  public static double parse(java.lang.String s, CultureInfo culture) {
    return Int64.parseReal(s, culture);
  }
}
