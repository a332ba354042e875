// Stand-in for the maker's runtime (com.belnevo.sfxnet): file path helpers, over java.nio.file.
package com.belnevo.sfxnet.internal;

public final class ag {

  /** The directory separator of this system. */
  public static final char av = java.io.File.separatorChar;

  /** Joins two paths; a rooted second path is returned as it is. */
  public static String a(String first, String second) {
    return java.nio.file.Paths.get(first).resolve(second).toString();
  }
}
