// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's MemoryStream, a growing buffer in
// memory.
package com.belnevo.sfxnet.internal;

import java.io.ByteArrayOutputStream;

public class MemoryDataStream extends DataStream {

  private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

  public MemoryDataStream() {
  }

  @Override
  public void write(byte[] bytes, int offset, int count) {
    buffer.write(bytes, offset, count);
  }

  /** The bytes written so far, each as an unsigned value 0..255. */
  public short[] toArray() {
    byte[] bytes = buffer.toByteArray();
    short[] result = new short[bytes.length];
    for (int i = 0; i < bytes.length; i++)
      result[i] = (short) (bytes[i] & 0xFF);
    return result;
  }
}
