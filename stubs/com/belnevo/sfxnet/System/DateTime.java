// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.DateTime as a boxed value.
package com.belnevo.sfxnet.System;

public final class DateTime extends Object {

  private long value;

  private DateTime(long value) {
    this.value = value;
  }

  /** 0001-01-01 00:00, in 100-nanosecond ticks as .NET counts them. */
  public DateTime() {
  }

  public static DateTime now() {
    return new DateTime(System.currentTimeMillis() * 10000L + 621355968000000000L);
  }

  public void assign(DateTime source) {
    value = source.value;
  }

  /** The ticks since 0001-01-01 as a span of time. */
  public TimeSpan getTime() {
    return new TimeSpan(value);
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
