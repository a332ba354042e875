// Stand-in for the maker's runtime (com.belnevo.sfxnet): thrown when the parsed number is outside the range of its type.
package com.belnevo.sfxnet.internal;

public class ValueOverflowException extends RuntimeException {

  public ValueOverflowException(String message) {
    super(message);
  }
}
