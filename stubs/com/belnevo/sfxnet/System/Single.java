// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Single as a boxed value.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;


public final class Single extends Object {

  private final float value;

  private Single(float value) {
    this.value = value;
  }

  public static Single box(float value) {
    return new Single(value);
  }

  public static float unbox(Object value) {
    return ((Single) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof Single && java.util.Objects.equals(value, ((Single) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public java.lang.String toStringValue() {
    // Gives "1.0" for 1f, where .NET gives "1" and uses the culture's decimal separator.
    return java.lang.String.valueOf(value);
  }

  public static float parse(java.lang.String s, CultureInfo culture) {
    return (float) Int64.parseReal(s, culture);
  }
}
