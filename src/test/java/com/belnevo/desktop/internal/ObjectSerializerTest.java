package com.belnevo.desktop.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.MemoryDataStream;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import org.junit.Test;

public class ObjectSerializerTest {

  private static final String NS = "com.belnevo.desktop.internal";

  /** A caller's object whose load writes what body gives it. */
  public static class Props extends com.belnevo.sfxnet.System.Object implements Loadable {
    private final Consumer<StyledElement> body;

    public Props(Consumer<StyledElement> body) {
      this.body = body;
    }

    public void load(boolean save, StyledElement element) {
      body.accept(element);
    }
  }

  public static class Leaf extends Props {
    public Leaf(Consumer<StyledElement> body) {
      super(body);
    }
  }

  /** Saves root as a caller does and returns a little-endian reader past the checked header. */
  private static ByteBuffer save(Props root) {
    MemoryDataStream stream = new MemoryDataStream();
    ObjectSerializer serializer = new ObjectSerializer(stream);
    serializer.isPropertySet(root, "SIG", 0);
    root.load(true, serializer);
    serializer.finish();
    short[] data = stream.toArray();
    byte[] bytes = new byte[data.length];
    for (int i = 0; i < data.length; i++)
      bytes[i] = (byte) data[i];
    ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    assertEquals("SIG", new String(new byte[] {in.get(), in.get(), in.get()}, StandardCharsets.US_ASCII));
    assertEquals(1, in.getShort());
    assertEquals(0, in.getInt());
    assertEquals(NS, string(in)); // the assembly, named after the caller's package
    assertEquals(NS, string(in));
    return in;
  }

  /** A 7-bit length prefix, then UTF-8. */
  private static String string(ByteBuffer in) {
    int length = 0;
    for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7)
      length |= ((b = in.get()) & 0x7F) << shift;
    byte[] text = new byte[length];
    in.get(text);
    return new String(text, StandardCharsets.UTF_8);
  }

  private static void bytes(ByteBuffer in, int... expected) {
    for (int b : expected)
      assertEquals(b, in.get() & 0xFF);
  }

  @Test
  public void savesPropertiesToBinaryStream() throws Exception {
    Font font = new Font("Serif", 9f, 1, 3);
    ArrayList names = new ArrayList();
    names.add(com.belnevo.sfxnet.System.String.box("x"));
    names.add(com.belnevo.sfxnet.System.String.box("yz"));
    Bitmap picture = new Bitmap(3, 2);
    ByteBuffer in = save(new Props(e -> {
      e.tryApplyIntProperty(new StyledElement.IntProperty("Count", 7, 0));
      e.tryApplyStringProperty(new StyledElement.StringProperty("Title", null));
      e.tryApplyStringProperty(new StyledElement.StringProperty("Text", "ab"));
      e.tryApplyColorProperty(new StyledElement.ColorProperty("Back", Color.fromArgb(0x80, 0x11, 0x22, 0x33)));
      e.tryApplyFontProperty(new StyledElement.FontProperty("Font", font));
      e.tryApplyFontProperty(new StyledElement.FontProperty("CaptionFont", font));
      e.getEnumProperty("Style", CommandStyles.Underlying.fromValue(0x6), CommandStyles.Underlying.fromValue(0));
      e.getObjectProperty("Sizes", Array.wrap(new int[] {5, 7}), null, 32);
      e.getObjectProperty("Names", names, null, 4);
      e.tryApplyImageProperty(new StyledElement.ImageProperty("Picture", picture));
    }));
    bytes(in, 7, 0, 0, 0);
    bytes(in, 0);
    bytes(in, 1, 2, 0x61, 0x62);
    bytes(in, 1, 1, 0xFF, 0xFF, 0x80, 0x11, 0x22, 0x33);
    // the font: handle, then version 1, name, size and style (bold) the first time only
    assertEquals(1L, in.getLong());
    assertEquals(1, in.getInt());
    bytes(in, 1);
    assertEquals("Serif", string(in));
    assertEquals(9f, in.getFloat(), 0f);
    assertEquals(1, in.getInt());
    assertEquals(1L, in.getLong());
    assertEquals(6, in.getInt());
    // int[] {5, 7}: handle, marker 4, known element type Int32 (9), one dimension of 2
    assertEquals(2L, in.getLong());
    bytes(in, 4, 1);
    assertEquals(9, in.getShort());
    assertEquals(1, in.getInt());
    assertEquals(2, in.getInt());
    assertEquals(5, in.getInt());
    assertEquals(7, in.getInt());
    // the collection: handle, marker 2, type record from another assembly, code 1, items, 0, then 3
    assertEquals(3L, in.getLong());
    bytes(in, 2);
    assertEquals(4L, in.getLong());
    bytes(in, 1);
    assertEquals(5L, in.getLong());
    assertEquals("com.belnevo.sfxnet.System.Collections", string(in));
    assertEquals("com.belnevo.sfxnet.System.Collections", string(in));
    assertEquals("ArrayList", string(in));
    assertEquals(1, in.getShort());
    // no Item indexer: each item is 01 and its value, with no code of its own
    bytes(in, 1, 1, 0x78);
    bytes(in, 1);
    assertEquals("yz", string(in));
    bytes(in, 0, 3);
    // the image: its length, then PNG
    byte[] png = new byte[in.getInt()];
    in.get(png);
    assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
    assertEquals(3, ImageIO.read(new ByteArrayInputStream(png)).getWidth());
    assertFalse(in.hasRemaining());
  }

  @Test
  public void enumItemsSaveUnderTheirUnderlyingType() {
    ArrayList docks = new ArrayList();
    docks.add(new DockArea.Underlying(DockArea.Right));
    ByteBuffer in = save(new Props(e -> e.getObjectProperty("Docks", docks, null, 4)));
    // the list: handle, marker 2, its type record, code 1
    assertEquals(1L, in.getLong());
    bytes(in, 2);
    assertEquals(2L, in.getLong());
    bytes(in, 1);
    assertEquals(3L, in.getLong());
    string(in); // its assembly
    string(in); // its namespace
    assertEquals("ArrayList", string(in));
    assertEquals(1, in.getShort());
    // the item: 01, marker 0, the enum's type record, then its value under code 9
    bytes(in, 1, 0);
    assertEquals(4L, in.getLong());
    bytes(in, 1);
    assertEquals(5L, in.getLong());
    assertEquals("BelneVo.WinForms.Base", string(in));
    assertEquals(NS, string(in));
    assertEquals("DockArea+Underlying", string(in));
    assertEquals(9, in.getShort());
    assertEquals(DockArea.Underlying.Right, in.getInt());
    bytes(in, 0, 3);
    assertFalse(in.hasRemaining());
  }

  @Test
  public void objectsAndTypesAreWrittenOnceThenByHandle() {
    Props child = new Props(e -> e.tryApplyBoolProperty(new StyledElement.BoolProperty("On", true, false)));
    Leaf leaf = new Leaf(e -> e.tryApplyShortProperty(new StyledElement.ShortProperty("N", (short) 3, (short) 0)));
    ByteBuffer in = save(new Props(e -> {
      e.getObjectProperty("A", child, null, 0);
      e.getObjectProperty("B", child, null, 0);
      e.getObjectProperty("C", null, null, 0);
      e.getObjectProperty("D", leaf, NS, 0);
      e.getObjectProperty("E", Array.wrap(new String[] {"q"}), null, 32);
      e.tryApplyColorProperty(new StyledElement.ColorProperty("F", Color.Empty));
      e.tryApplyColorProperty(new StyledElement.ColorProperty("G", ReflectionHelper.parseColor("red")));
    }));
    // first sighting: handle, marker 0, type record (the header's assembly has an empty name), body
    assertEquals(1L, in.getLong());
    bytes(in, 0);
    assertEquals(2L, in.getLong());
    bytes(in, 1);
    assertEquals(3L, in.getLong());
    assertEquals("", string(in));
    assertEquals(NS, string(in));
    assertEquals("ObjectSerializerTest+Props", string(in));
    bytes(in, 1);
    assertEquals(1L, in.getLong());
    assertEquals(0L, in.getLong());
    // a type namespace sets flag 128: no assembly and name record
    assertEquals(4L, in.getLong());
    bytes(in, 0);
    assertEquals(5L, in.getLong());
    bytes(in, 0, 3, 0);
    // String[]: element code 18, and each element carries its own code
    assertEquals(6L, in.getLong());
    bytes(in, 4, 1);
    assertEquals(18, in.getShort());
    assertEquals(1, in.getInt());
    assertEquals(1, in.getInt());
    assertEquals(18, in.getShort());
    assertEquals("q", string(in));
    bytes(in, 1, 1, 0xFE, 0xFF);
    // a named colour is a known colour: its number, no ARGB
    bytes(in, 1, 1, 141, 0);
    assertFalse(in.hasRemaining());
  }
}
