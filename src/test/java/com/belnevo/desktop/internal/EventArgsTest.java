/*
 * Checks three event argument classes. For ItemPaintEventArgs it checks how the bounds are copied
 * and replaced. For TextRunEventArgs it checks which fields stay fixed and which can change. For
 * ItemChangedEventArgs it checks how applyChanges asks the owner to measure and then updates its
 * rectangles, with Resizing as the owner that records what measure received.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.RenderContext;
import org.junit.Test;

public class EventArgsTest {

  @Test
  public void itemPaintSetBoundsCopiesAndReinitializeInstallsANewRect() {
    IntRect given = new IntRect(1, 2, 3, 4);
    ItemPaintEventArgs e = new ItemPaintEventArgs(null, null, given, 7, 1, 2, 3);
    IntRect held = e.getBounds();
    // The constructor copies the given rectangle rather than keeping it.
    assertNotSame(given, held);
    assertEquals(given, held);
    IntRect next = new IntRect(5, 6, 7, 8);
    e.setBounds(next);
    next.setX(99);
    // setBounds copies into the held rectangle, so later changes to next do not reach it.
    assertSame(held, e.getBounds());
    assertEquals(new IntRect(5, 6, 7, 8), held);

    e.reinitialize();
    // reinitialize puts a new empty rectangle in place and leaves the old one as it was.
    assertNotSame(held, e.getBounds());
    assertTrue(e.getBounds().isEmpty());
    assertEquals(new IntRect(5, 6, 7, 8), held);
  }

  @Test
  public void textRunKeepsGraphicsIndexLengthAndLetsOffsetsAndFontChange() {
    // A 1 by 1 bitmap is enough to get a graphics object to pass in.
    RenderContext graphics = RenderContext.fromImage(new Bitmap(1, 1));
    Font font = new Font("Dialog", 9f, 0, 3);
    TextRunEventArgs e = new TextRunEventArgs(graphics, font, 4, 6);
    assertSame(graphics, e.getGraphics());
    assertEquals(4, e.getIndex());
    assertEquals(6, e.getLength());
    assertEquals(0, e.getOffsetX());
    e.setOffsetX(3);
    e.setOffsetY(-2);
    // Offsets start at 0 and, like the font, can be changed, null included, while graphics, index
    // and length stay as constructed.
    e.setFont(null);
    assertEquals(3, e.getOffsetX());
    assertEquals(-2, e.getOffsetY());
    assertNull(e.getFont());
    graphics.dispose();
  }

  /** A caller's element that answers with new bounds and records what it was given. */
  static class Resizing extends com.belnevo.sfxnet.System.Object implements LayoutElement {
    LayoutElement.MeasureArgs seen;
    IntRect given;

    public void measure(LayoutElement.MeasureArgs args) {
      seen = args;
      given = args.bounds;
      // Replacing args.bounds lets the test see which rectangle applyChanges keeps from measure.
      args.bounds = new IntRect(1, 2, 3, 4);
    }
  }

  @Test
  public void applyChangesResetsDirtyAndKeepsTheMeasuredBounds() {
    Resizing owner = new Resizing();
    ItemChangedEventArgs e = new ItemChangedEventArgs(owner, null, new IntRect(5, 5, 10, 10), null, 0);
    e.dirtyBounds.assign(new IntRect(0, 0, 50, 50));
    // While the event is active, applyChanges calls measure with kind 0, flags 1 and a separate
    // copy of (5, 5, 10, 10) as resultBounds; afterwards oldBounds holds the (1, 2, 3, 4) that
    // measure set, and dirtyBounds and newBounds are back at (5, 5, 10, 10).
    e.applyChanges();
    assertFalse(e.dirty);
    assertEquals(new IntRect(5, 5, 10, 10), e.dirtyBounds);
    assertEquals(new IntRect(1, 2, 3, 4), e.oldBounds);
    assertEquals(0, owner.seen.kind);
    assertEquals(1, owner.seen.flags);
    assertNotSame(owner.given, owner.seen.resultBounds);
    assertEquals(new IntRect(5, 5, 10, 10), owner.seen.resultBounds);
    assertEquals(new IntRect(5, 5, 10, 10), e.newBounds);

    owner.seen = null;
    e.active = false;
    e.dirty = true;
    e.dirtyBounds.assign(new IntRect(0, 0, 50, 50));
    // When the event is inactive, measure is not called and dirty is still cleared, but
    // dirtyBounds ends at (1, 2, 3, 4).
    e.applyChanges();
    assertNull(owner.seen);
    assertFalse(e.dirty);
    assertEquals(new IntRect(1, 2, 3, 4), e.dirtyBounds);
  }
}
