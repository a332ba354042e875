// Stand-in for the maker's runtime (com.belnevo.sfxnet): thrown when the input text is not in a form that the parse accepts.
package com.belnevo.sfxnet.internal;

public class InvalidFormatException extends RuntimeException {

  public InvalidFormatException(String message) {
    super(message);
  }
}
