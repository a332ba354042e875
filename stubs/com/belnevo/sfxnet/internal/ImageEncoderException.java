// Stand-in for the maker's runtime (com.belnevo.sfxnet): thrown when an image cannot be encoded in the requested format.
package com.belnevo.sfxnet.internal;

public class ImageEncoderException extends RuntimeException {

  public ImageEncoderException(String message) {
    super(message);
  }
}
