// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.UInt32 as a boxed value.
package com.belnevo.sfxnet.System;

public final class UInt32 extends Object {

  private final long value;

  private UInt32(long value) {
    this.value = value;
  }

  /**
   * Keeps any long unchecked; a .NET UInt32 holds only 0 to 4294967295.
   */
  public static UInt32 box(long value) {
    return new UInt32(value);
  }

  public static long unbox(Object value) {
    return ((UInt32) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof UInt32 && java.util.Objects.equals(value, ((UInt32) obj).value);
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
