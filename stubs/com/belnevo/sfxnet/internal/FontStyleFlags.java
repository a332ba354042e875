// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's FontStyle, bit flags whose Bold
// and Italic bits are those of java.awt.Font's style. Values is its runtime enum value.
package com.belnevo.sfxnet.internal;

import java.util.EnumSet;

public enum FontStyleFlags {

  Regular (0),
  Bold (1),
  Italic (2),
  Underline (4),
  Strikeout (8);

  private final int value;

  private FontStyleFlags (int value) {
    this.value = value;
  }

  public static class Values extends com.belnevo.sfxnet.System.Enum {

    public int mValue;

    static public final int Regular = 0;
    static public final int Bold = 1;
    static public final int Italic = 2;
    static public final int Underline = 4;
    static public final int Strikeout = 8;

    public Values (int value) {
      this.mValue = value;
    }

    public static Values fromValue (int value) {
      return new Values(value);
    }

    @Override
    public boolean isFlags () {
      return true;
    }

    /** The constant of exactly this value; a combination throws IllegalArgumentException. */
    @Override
    public java.lang.Enum<?> toEnum () {
      for (FontStyleFlags f : FontStyleFlags.values())
        if (f.value == mValue)
          return f;
      throw new IllegalArgumentException();
    }

    /** The constants whose bits are set, or {Regular} for 0. */
    @Override
    public EnumSet<?> toEnumSet () {
      EnumSet<FontStyleFlags> result = EnumSet.noneOf(FontStyleFlags.class);
      for (FontStyleFlags f : FontStyleFlags.values())
        if (f.value == 0 ? mValue == 0 : (mValue & f.value) == f.value)
          result.add(f);
      return result;
    }

    @Override
    public com.belnevo.sfxnet.System.Enum copyAsEnum () {
      return new Values(mValue);
    }

    @Override
    public Copyable copyAsCopyable () {
      return new Values(mValue);
    }
  }
}
