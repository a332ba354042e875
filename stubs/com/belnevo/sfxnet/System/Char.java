// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Char as a boxed value.
package com.belnevo.sfxnet.System;

/**
 * Boxes one char, hashed as its plain value, while .NET's Char also repeats that value in the
 * upper 16 bits.
 */
public final class Char extends Object {

  private final char value;

  private Char(char value) {
    this.value = value;
  }

  public static Char box(char value) {
    return new Char(value);
  }

  public static char unbox(Object value) {
    return ((Char) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof Char && java.util.Objects.equals(value, ((Char) obj).value);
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
