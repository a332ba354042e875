// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.Boolean as a boxed value.
package com.belnevo.sfxnet.System;

public final class Boolean extends Object {

  private final boolean value;

  private Boolean(boolean value) {
    this.value = value;
  }

  public static Boolean box(boolean value) {
    return new Boolean(value);
  }

  public static boolean unbox(Object value) {
    return ((Boolean) value).value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof Boolean && java.util.Objects.equals(value, ((Boolean) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return java.util.Objects.hashCode(value);
  }

  @Override
  public java.lang.String toStringValue() {
    return java.lang.String.valueOf(value);
  }

  /** The text to parse, and the result that tryParse leaves (false when the text does not parse). */
  public static class ParseResult {

    public java.lang.String text;
    public boolean result;

    public ParseResult(java.lang.String text, boolean result) {
      this.text = text;
      this.result = result;
    }
  }

  /** Accepts "true" and "false" in any case, with white space around them. */
  public static boolean tryParse(ParseResult r) {
    java.lang.String t = r.text == null ? "" : r.text.trim();
    r.result = t.equalsIgnoreCase("true");
    return r.result || t.equalsIgnoreCase("false");
  }
}
