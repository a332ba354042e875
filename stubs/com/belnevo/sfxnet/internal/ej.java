// Stand-in for the maker's runtime (com.belnevo.sfxnet): base of a jar's entry point, whose
// static initialiser records the package name and the jar name here.
package com.belnevo.sfxnet.internal;

public class ej {

  /** Package name of the jar whose entry point loaded last. */
  public static String fP = null;

  /** File name of that jar. */
  public static String fQ = null;
}
