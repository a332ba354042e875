// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's System.String as a boxed value,
// with the static string helpers that the library calls.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

public final class String extends Object {

  public static final java.lang.String Empty = "";

  private final java.lang.String value;

  private String(java.lang.String value) {
    this.value = value;
  }

  /** Boxes a Java string; null stays null. */
  public static String box(java.lang.String value) {
    return value == null ? null : new String(value);
  }

  /** The Java string of a boxed string; null stays null. */
  public static java.lang.String toJavaString(Object value) {
    return value == null ? null : ((String) value).value;
  }

  public static java.lang.String valueOf(java.lang.String value) {
    return value == null ? Empty : value;
  }

  /** Compares two strings under the culture's rules; nulls sort first. */
  public static int compare(java.lang.String a, java.lang.String b, boolean ignoreCase, CultureInfo culture) {
    if (a == null || b == null)
      return a == b ? 0 : (a == null ? -1 : 1);
    if (ignoreCase) {
      java.util.Locale locale = (culture != null ? culture : CultureInfo.getCurrentCulture()).getLocale();
      a = a.toLowerCase(locale);
      b = b.toLowerCase(locale);
    }
    return Integer.signum(a.compareTo(b));
  }

  public static boolean areEqual(java.lang.String a, java.lang.String b) {
    return a == null ? b == null : a.equals(b);
  }

  /** Joins two strings, a null taken as empty. */
  public static java.lang.String concat(java.lang.String a, java.lang.String b) {
    return (a == null ? Empty : a) + (b == null ? Empty : b);
  }

  public static java.lang.String substring(java.lang.String s, int start) {
    return s.substring(start);
  }

  /** The length of a namespace prefix with its dot, 0 for an empty or null namespace. */
  public static int prefixLength(java.lang.String ns) {
    return (ns == null || ns.isEmpty()) ? 0 : ns.length() + 1;
  }

  public static char[] toCharArray(java.lang.String s) {
    return s.toCharArray();
  }

  /** The character at index. */
  public static char l(java.lang.String s, int index) {
    return s.charAt(index);
  }

  /** Replaces every oldChar by newChar. */
  public static java.lang.String a(java.lang.String s, char oldChar, char newChar) {
    return s.replace(oldChar, newChar);
  }

  /** Composite formatting: each {n} is replaced by the text of args[n]. */
  public static java.lang.String b(CultureInfo culture, java.lang.String format, Object[] args) {
    StringBuilder out = new StringBuilder();
    int i = 0;
    while (i < format.length()) {
      char c = format.charAt(i);
      if (c == '{' && i + 1 < format.length() && format.charAt(i + 1) == '{') {
        out.append('{');
        i += 2;
      } else if (c == '}' && i + 1 < format.length() && format.charAt(i + 1) == '}') {
        out.append('}');
        i += 2;
      } else if (c == '{') {
        int end = format.indexOf('}', i);
        Object arg = args[Integer.parseInt(format.substring(i + 1, end).trim())];
        out.append(arg == null ? Empty : arg.toStringValue());
        i = end + 1;
      } else {
        out.append(c);
        i++;
      }
    }
    return out.toString();
  }

  @Override
  public java.lang.String toStringValue() {
    return value;
  }

  @Override
  protected boolean isEqualTo(Object obj) {
    return obj instanceof String && value.equals(((String) obj).value);
  }

  @Override
  protected int computeHashCode() {
    return value.hashCode();
  }
}
