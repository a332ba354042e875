// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.SByte as a boxed value.
package com.belnevo.sfxnet.System;

public final class SByte extends Object {

  private final byte value;

  private SByte(byte value) {
    this.value = value;
  }

  public static SByte box(byte value) {
    return new SByte(value);
  }

  public static byte unbox(Object value) {
    return ((SByte) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof SByte && java.util.Objects.equals(value, ((SByte) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public java.lang.String toStringValue() {
    // Always writes '-' for a negative, while .NET uses the current culture's sign.
    return java.lang.String.valueOf(value);
  }
}
