// Stand-in for the maker's runtime (com.belnevo.sfxnet): thrown when the registry cannot be read
// (here, when the java.util.prefs store behind it fails).
package com.belnevo.sfxnet.internal;

public class cx extends RuntimeException {

  public cx(String message, Throwable cause) {
    super(message, cause);
  }
}
