// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Byte as a boxed value.
package com.belnevo.sfxnet.System;

public final class Byte extends Object {

  private final short value;

  private Byte(short value) {
    this.value = value;
  }

  /**
   * box takes any short unchecked, unlike .NET's Byte, limited to 0..255.
   */
  public static Byte box(short value) {
    return new Byte(value);
  }

  public static short unbox(Object value) {
    return ((Byte) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof Byte && java.util.Objects.equals(value, ((Byte) obj).value);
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
