// Stand-in for the maker's runtime (com.belnevo.sfxnet): thrown when an image format is not one that can be written.
package com.belnevo.sfxnet.internal;

public class ImageFormatException extends RuntimeException {

  public ImageFormatException(String message) {
    super(message);
  }
}
