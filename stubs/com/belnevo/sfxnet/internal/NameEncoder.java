// Stand-in for the maker's runtime (com.belnevo.sfxnet): writes a Java type or namespace name in
// .NET's form, where a nested type follows its outer type after '+' rather than '$'.
package com.belnevo.sfxnet.internal;

public final class NameEncoder {

  private NameEncoder() {
  }

  public static String encode(String name) {
    return name.replace('$', '+');
  }
}
