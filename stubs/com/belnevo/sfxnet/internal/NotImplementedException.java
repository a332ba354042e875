// Stand-in for the maker's runtime (com.belnevo.sfxnet): thrown by a member that has no
// implementation.
package com.belnevo.sfxnet.internal;

public class NotImplementedException extends RuntimeException {
  public NotImplementedException() {
    super("The method or operation is not implemented.");
  }
}
