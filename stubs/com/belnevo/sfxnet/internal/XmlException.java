// Stand-in for the maker's runtime (com.belnevo.sfxnet): thrown when XML text cannot be read.
package com.belnevo.sfxnet.internal;

public class XmlException extends RuntimeException {

  public XmlException(String message, Throwable cause) {
    super(message, cause);
  }
}
