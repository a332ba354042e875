// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's Convert.ToInt32 and ToInt64 of an
// enum value or a boxed integer.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

import java.math.BigInteger;

public final class ConvertUtil {

  private ConvertUtil() {
  }

  private static BigInteger integerOf(com.belnevo.sfxnet.System.Object value) {
    if (value instanceof com.belnevo.sfxnet.System.Enum)
      return BigInteger.valueOf(com.belnevo.sfxnet.System.Enum.valueOf((com.belnevo.sfxnet.System.Enum) value));
    return new BigInteger(value.toStringValue().trim());
  }

  /** Throws ArithmeticException when the value is outside Int32. */
  public static int toInt32(com.belnevo.sfxnet.System.Object value, CultureInfo culture) {
    return integerOf(value).intValueExact();
  }

  /** Throws ArithmeticException when the value is outside Int64. */
  public static long toInt64(com.belnevo.sfxnet.System.Object value, CultureInfo culture) {
    return integerOf(value).longValueExact();
  }
}
