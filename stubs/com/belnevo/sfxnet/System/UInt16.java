// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.UInt16 as a boxed value.
package com.belnevo.sfxnet.System;

public final class UInt16 extends Object {

  private final int value;

  private UInt16(int value) {
    this.value = value;
  }

  /**
   * Keeps any int unchecked; a .NET UInt16 holds only 0 to 65535.
   */
  public static UInt16 box(int value) {
    return new UInt16(value);
  }

  public static int unbox(Object value) {
    return ((UInt16) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof UInt16 && java.util.Objects.equals(value, ((UInt16) obj).value);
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
