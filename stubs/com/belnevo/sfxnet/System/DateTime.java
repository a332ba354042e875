// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.DateTime as a boxed value.
package com.belnevo.sfxnet.System;

public final class DateTime extends Object {

  private final long value;

  private DateTime(long value) {
    this.value = value;
  }

  public static DateTime box(long value) {
    return new DateTime(value);
  }

  public static long unbox(Object value) {
    return ((DateTime) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof DateTime && java.util.Objects.equals(value, ((DateTime) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public java.lang.String toStringValue() {
    return java.lang.String.valueOf(value);
  }
}
