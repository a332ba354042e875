// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.UInt64 as a boxed value.
package com.belnevo.sfxnet.System;

public final class UInt64 extends Object {

  private final long value;

  private UInt64(long value) {
    this.value = value;
  }

  public static UInt64 box(long value) {
    return new UInt64(value);
  }

  public static long unbox(Object value) {
    return ((UInt64) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof UInt64 && java.util.Objects.equals(value, ((UInt64) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public java.lang.String toStringValue() {
    // Prints signed, so values above 2^63 - 1 show as negative, unlike .NET, which prints them
    // unsigned.
    return java.lang.String.valueOf(value);
  }
}
