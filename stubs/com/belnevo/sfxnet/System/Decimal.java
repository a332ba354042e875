// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Decimal as a boxed value.
package com.belnevo.sfxnet.System;

public final class Decimal extends Object {

  private final java.math.BigDecimal value;

  private Decimal(java.math.BigDecimal value) {
    this.value = value;
  }

  public static Decimal box(java.math.BigDecimal value) {
    return new Decimal(value);
  }

  public static java.math.BigDecimal unbox(Object value) {
    return ((Decimal) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    // Scale counts: 1.0 and 1.00 differ, though .NET's Decimal finds them equal.
    return obj instanceof Decimal && java.util.Objects.equals(value, ((Decimal) obj).value);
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
