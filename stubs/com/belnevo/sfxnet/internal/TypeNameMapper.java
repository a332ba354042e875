// Stand-in for the maker's runtime (com.belnevo.sfxnet): maps a type name as written in a
// document to the name the Java class loader knows.
package com.belnevo.sfxnet.internal;

public final class TypeNameMapper {

  /** A nested type's "Outer+Inner" becomes "Outer$Inner"; null stays null. */
  public static String map(String name) {
    return name == null ? null : name.replace('+', '$');
  }
}
