// Stand-in for the maker's runtime (com.belnevo.sfxnet): .NET's BinaryWriter. Numbers are
// little-endian, text is UTF-8 and a string carries its byte length as a 7-bit encoded prefix.
// Bytes are kept until flush writes them onto the stream.
package com.belnevo.sfxnet.internal;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

public class BinaryDataWriter extends com.belnevo.sfxnet.System.Object {

  private final DataStream stream;
  private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

  public BinaryDataWriter(DataStream stream) {
    this.stream = stream;
  }

  private void writeLittleEndian(long value, int size) {
    for (int i = 0; i < size; i++)
      pending.write((int) (value >>> (8 * i)));
  }

  public void writeBoolean(boolean value) {
    pending.write(value ? 1 : 0);
  }

  /** One unsigned byte, 0..255. */
  public void writeByte(short value) {
    pending.write(value);
  }

  public void writeSByte(byte value) {
    pending.write(value);
  }

  public void writeBytes(short[] values) {
    for (short value : values)
      pending.write(value);
  }

  public void writeInt16(short value) {
    writeLittleEndian(value, 2);
  }

  public void writeUInt16(int value) {
    writeLittleEndian(value, 2);
  }

  public void writeInt32(int value) {
    writeLittleEndian(value, 4);
  }

  public void writeUInt32(long value) {
    writeLittleEndian(value, 4);
  }

  public void writeInt64(long value) {
    writeLittleEndian(value, 8);
  }

  public void writeUInt64(long value) {
    writeLittleEndian(value, 8);
  }

  public void writeSingle(float value) {
    writeLittleEndian(Float.floatToIntBits(value), 4);
  }

  public void writeDouble(double value) {
    writeLittleEndian(Double.doubleToLongBits(value), 8);
  }

  /**
   * .NET's 16 bytes: the 96-bit unsigned magnitude as three Int32 (low first), then the flags
   * with the scale (0..28) in bits 16 to 23 and the sign in bit 31.
   */
  public void writeDecimal(BigDecimal value) {
    if (value.scale() < 0)
      value = value.setScale(0);
    while (value.scale() > 28 || value.unscaledValue().abs().bitLength() > 96 && value.scale() > 0)
      value = value.setScale(value.scale() - 1, RoundingMode.HALF_EVEN);
    BigInteger magnitude = value.unscaledValue().abs();
    if (magnitude.bitLength() > 96)
      throw new ArithmeticException("Value was either too large or too small for a Decimal.");
    writeInt32(magnitude.intValue());
    writeInt32(magnitude.shiftRight(32).intValue());
    writeInt32(magnitude.shiftRight(64).intValue());
    writeInt32((value.scale() << 16) | (value.signum() < 0 ? 0x80000000 : 0));
  }

  /** The character as UTF-8. */
  public void writeChar(char value) {
    writeChars(new char[] {value});
  }

  /** The characters as UTF-8, with no length. */
  public void writeChars(char[] chars) {
    pending.writeBytes(new String(chars).getBytes(StandardCharsets.UTF_8));
  }

  /** The UTF-8 byte count as a 7-bit encoded number, then the bytes. */
  public void writeString(String value) {
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    int length = bytes.length;
    while (length >= 0x80) {
      pending.write(length | 0x80);
      length >>>= 7;
    }
    pending.write(length);
    pending.writeBytes(bytes);
  }

  /** Writes the bytes kept so far onto the stream. */
  public void flush() {
    byte[] bytes = pending.toByteArray();
    pending.reset();
    stream.write(bytes, 0, bytes.length);
  }
}
