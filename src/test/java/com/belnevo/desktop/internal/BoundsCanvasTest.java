/*
 * Checks that BoundsCanvas grows one rectangle to cover what is drawn on it. Every point counts as
 * a whole pixel, so a shape from x to x + w covers w + 1 columns. Strings are placed by their
 * measured size and the format's alignment. The rectangle object stays the same across
 * resetBounds, and after dispose the measuring calls fail.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.TextFormat;
import org.junit.Test;

public class BoundsCanvasTest {
  private final Pen pen = new Pen(Color.fromArgb(0, 0, 0));
  private final SolidBrush brush = new SolidBrush(Color.fromArgb(0, 0, 0));

  /**
   * Compares through toStringValue, so all four values are checked at once and a failure shows
   * both rectangles.
   */
  private static void assertRect(int x, int y, int width, int height, IntRect r) {
    assertEquals(new IntRect(x, y, width, height).toStringValue(), r.toStringValue());
  }

  @Test
  public void boundsCoverEllipseAndFilledRectangle() {
    BoundsCanvas canvas = new BoundsCanvas();
    canvas.drawEllipse(pen, 10, 20, 30, 40);
    // The ellipse spans x 10 to 40 and y 20 to 60 inclusive, hence 31 by 41.
    assertRect(10, 20, 31, 41, canvas.getBounds());
    canvas.fillShape(brush, new IntRect(0, 5, 2, 2));
    // The fill reaches out to x 0 and y 5 while the ellipse still sets the far edges, 40 and 60,
    // so the union is 41 by 56.
    assertRect(0, 5, 41, 56, canvas.getBounds());
  }

  @Test
  public void centredStringWidensByMeasuredSize() {
    BoundsCanvas canvas = new BoundsCanvas();
    Font font = new Font("SansSerif", 20, 0, 2);
    TextFormat format = new TextFormat();
    format.setAlignment(1);
    format.setLineAlignment(1);
    canvas.drawString("Hello", font, brush, 50, 40, format);
    Size size = canvas.measureString("Hello", font).toSize();
    assertTrue(size.getWidth() > 20 && size.getHeight() > 10);
    // The box is one pixel larger than the measured size each way and centred on (50, 40); with a
    // measured width of 49 it would start at x 25 and be 50 wide.
    assertRect(50 - (size.getWidth() + 1) / 2, 40 - (size.getHeight() + 1) / 2, size.getWidth() + 1,
        size.getHeight() + 1, canvas.getBounds());
  }

  @Test
  public void eachPointCountsAsAPixelOnEverySide() {
    BoundsCanvas canvas = new BoundsCanvas();
    // drawRectangle counts (x, y) and (width, height) as two points
    canvas.drawRectangle(pen, 5, 3, 2, 3);
    // Points (5, 3) and (2, 3) span x 2 to 5 on row 3.
    assertRect(2, 3, 4, 1, canvas.getBounds());
    canvas.drawRectangle(pen, 6, 4, 6, 4);
    // The second call adds (6, 4) twice, widening the box to x 6 and y 4.
    assertRect(2, 3, 5, 2, canvas.getBounds());
  }

  @Test
  public void resetEmptiesTheSameRectangleAndDisposeFreesTheBitmap() {
    BoundsCanvas canvas = new BoundsCanvas();
    canvas.drawEllipse(pen, 1, 2, 3, 4);
    IntRect bounds = canvas.getBounds();
    canvas.resetBounds();
    // resetBounds empties the rectangle in place, so a reference taken earlier sees the reset.
    assertSame(bounds, canvas.getBounds());
    assertTrue(bounds.isEmpty());

    Font font = new Font("SansSerif", 12, 0, 3);
    assertTrue(canvas.getFontHeight(font) > 12);
    canvas.dispose();
    try {
      // After dispose the canvas has nothing left to measure with, which the test sees as a
      // NullPointerException.
      canvas.getFontHeight(font);
      throw new AssertionError("the disposed context still measures");
    } catch (NullPointerException expected) {
    }
  }
}
