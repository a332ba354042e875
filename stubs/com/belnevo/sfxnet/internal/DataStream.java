// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's Stream, reduced to writing bytes.
package com.belnevo.sfxnet.internal;

public abstract class DataStream extends com.belnevo.sfxnet.System.Object {

  /** Writes count bytes of buffer, from offset on, at the stream's position. */
  public abstract void write(byte[] buffer, int offset, int count);
}
