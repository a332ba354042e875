/*
 * Checks the copy and comparison rules of CellStyle and RenderStyle. CellStyle's copyFrom shares
 * the host, start and end references but assigns margin, colour and offset into value objects the
 * copy already holds. Its equality covers every field, with the end element compared by identity.
 * RenderStyle's copy shares its brushes, pens and font; equality compares the font by value but
 * treats a new pen of the same colour as different. For both types, equal instances give equal
 * hashes, and createArray fills an array with distinct new instances.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Point;
import org.junit.Test;

public class ValueRecordsTest {

  /** A caller's layout host and element; the records only compare and hash them. */
  static class Host extends com.belnevo.sfxnet.System.Object implements LayoutHost {
    public LayoutView getView() { return null; }
    public com.belnevo.sfxnet.System.Object getItemValue(GraphicsContext item, int element) { return null; }
    public void setItemValue(int element, com.belnevo.sfxnet.System.Object value) { }
    public void addEntry(LayoutHost.ItemEntry entry) { }
    public void addSegment(LayoutHost.SegmentEntry segment) { }
    public void invalidate() { }
    public void setDirty(boolean state) { }
    public void setState(boolean enabled, boolean fullRedraw) { }
  }

  static class Element extends com.belnevo.sfxnet.System.Object implements LayoutElement {
    public void measure(LayoutElement.MeasureArgs args) { }
  }

  static class Fill extends com.belnevo.sfxnet.System.Object implements FillStyle {
    public void fill(GraphicsContext graphics, IntRect bounds) { }
  }

  /**
   * Builds a CellStyle with every compared field set away from its default, so any field that
   * copyFrom or objectEquals skips shows up as a failed comparison.
   */
  private static CellStyle cell() {
    CellStyle c = new CellStyle();
    c.host = new Host();
    c.start = new Element();
    c.end = new Element();
    c.style = 2;
    // foreColor, margin and offset are assigned into the instances the style already holds rather
    // than replaced.
    c.foreColor.assign(Color.fromArgb(1, 2, 3));
    c.margin.assign(new IntRect(1, 2, 3, 4));
    c.offset.assign(new Point(5, 6));
    c.visible = true;
    c.alignment = 1;
    return c;
  }

  @Test
  public void cellStyleCopiesIntoItsOwnValuesAndComparesByValue() {
    CellStyle a = cell();
    CellStyle b = new CellStyle();
    b.copyFrom(a);
    // References are shared, but the value fields are separate objects, so a change to one style's
    // margin does not reach the other.
    assertSame(a.host, b.host);
    assertNotSame(a.margin, b.margin);
    assertNotSame(a.foreColor, b.foreColor);
    assertTrue(a.objectEquals(b));
    assertEquals(a.objectHashCode(), b.objectHashCode());
    CellStyle c = (CellStyle) b.copyAsCopyable();
    assertNotSame(b, c);
    assertTrue(b.objectEquals(c));
    assertSame(b.host, c.host);
    // Changing the copy's margin leaves b's margin as it was, because copyAsCopyable gives the
    // copy its own value objects.
    c.margin.assign(new IntRect(0, 0, 9, 9));
    assertEquals(new IntRect(1, 2, 3, 4), b.margin);

    // Changing only the height, from 4 to 5, breaks equality, and a's margin keeps its height of
    // 4.
    b.margin.assign(new IntRect(1, 2, 3, 5));
    assertFalse(a.objectEquals(b));
    assertEquals(new IntRect(1, 2, 3, 4), a.margin);
    b.copyFrom(a);
    b.alignment = 2;
    assertFalse(a.objectEquals(b));
    b.copyFrom(a);
    // A new Element of the same class breaks equality, so the end element compares by identity.
    b.end = new Element();
    assertFalse(a.objectEquals(b));

    // new styles hold no host, start or end yet
    assertTrue(new CellStyle().objectEquals(new CellStyle()));
    // Two blank styles with null host, start and end are equal and hash alike, so comparing and
    // hashing accept those null references.
    assertEquals(new CellStyle().objectHashCode(), new CellStyle().objectHashCode());
    assertFalse(new CellStyle().objectEquals(a));
  }

  @Test
  public void renderStyleSharesReferencesAndComparesByField() {
    RenderStyle a = new RenderStyle();
    a.baseStyle = new Fill();
    a.fillBrush = new SolidBrush(Color.fromArgb(1, 2, 3));
    a.startCap = new Pen(Color.fromArgb(1, 2, 3));
    a.endCap = new Pen(Color.fromArgb(1, 2, 3));
    a.outline = new SolidBrush(Color.fromArgb(1, 2, 3));
    a.solidBrush = new SolidBrush(Color.fromArgb(1, 2, 3));
    a.styleFont = new Font("Dialog", 9f, 0, 3);
    a.weight = 700;
    a.decoration = 4;
    // copyInto copies a's fields into the new style, and the result shares a's brush object.
    RenderStyle b = new RenderStyle().copyInto(a);
    assertSame(a.fillBrush, b.fillBrush);
    assertTrue(a.objectEquals(b));
    assertEquals(a.objectHashCode(), b.objectHashCode());
    RenderStyle c = (RenderStyle) a.copyAsCopyable();
    assertNotSame(a, c);
    assertTrue(a.objectEquals(c));

    // A different but equal Font keeps the styles equal, so the font compares by value.
    b.styleFont = new Font("Dialog", 9f, 0, 3);
    assertTrue(a.objectEquals(b));
    // spacing is also part of equality, even though a never set it.
    b.spacing = 1;
    assertFalse(a.objectEquals(b));
    b.copyFrom(a);
    // A new Pen with the same colour breaks equality, so pens compare by identity.
    b.endCap = new Pen(Color.fromArgb(1, 2, 3));
    assertFalse(a.objectEquals(b));

    // new styles hold no pens, brushes or font yet
    assertTrue(new RenderStyle().objectEquals(new RenderStyle()));
    assertEquals(new RenderStyle().objectHashCode(), new RenderStyle().objectHashCode());
    assertFalse(new RenderStyle().objectEquals(a));
  }

  @Test
  public void createArrayGivesDistinctInstances() {
    // createArray(n) gives n slots, each holding its own new instance, down to an empty array for
    // 0.
    CellStyle[] cells = CellStyle.createArray(3);
    RenderStyle[] styles = RenderStyle.createArray(2);
    assertEquals(3, cells.length);
    assertEquals(2, styles.length);
    assertNotNull(cells[2]);
    assertNotSame(cells[0], cells[1]);
    // Each cell has its own margin object, so assigning one cell's margin leaves the others
    // unchanged.
    assertNotSame(cells[0].margin, cells[1].margin);
    assertNotSame(styles[0], styles[1]);
    assertEquals(0, CellStyle.createArray(0).length);
  }
}
