// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's CultureInfo over java.util.Locale.
package com.belnevo.sfxnet.System.Globalization;

import java.util.Locale;

public class CultureInfo extends com.belnevo.sfxnet.System.Object {

  private static final CultureInfo INVARIANT = new CultureInfo(Locale.ROOT);

  private final Locale locale;

  public CultureInfo(Locale locale) {
    this.locale = locale;
  }

  public static CultureInfo getCurrentCulture() {
    return new CultureInfo(Locale.getDefault(Locale.Category.FORMAT));
  }

  /** The invariant culture. */
  public static CultureInfo mc() {
    return INVARIANT;
  }

  public Locale getLocale() {
    return locale;
  }
}
