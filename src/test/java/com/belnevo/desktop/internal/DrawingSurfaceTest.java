/*
 * Draws on a 100 by 60 bitmap through DrawingSurface and checks the pixels that come out. Fills,
 * lines and text in a layout box, plain and rotated, are placed by exact pixels. The origin,
 * scale, saved state and clip each move or limit the drawing that follows them, and the layout
 * flags pick the smoothing and text modes. JUnit makes a new instance for each test, so each
 * starts from a fresh transparent bitmap, and the last test checks what dispose releases.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.ClipRegion;
import com.belnevo.sfxnet.internal.FloatRect;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.TextFormat;
import org.junit.Test;

public class DrawingSurfaceTest {
  /**
   * Opaque red as an ARGB int, the form that toArgb returns.
   */
  private static final int RED = 0xFFFF0000;
  private final Bitmap bitmap = new Bitmap(100, 60);
  /**
   * Made without the ownership flag, so dispose frees the bitmap's image too.
   */
  private final DrawingSurface surface = DrawingSurface.forImage(bitmap);
  private final SolidBrush red = new SolidBrush(Color.fromArgb(255, 0, 0));

  private int pixel(int x, int y) {
    return bitmap.getPixel(x, y).toArgb();
  }

  /** The box holding every pixel that is not transparent, or null when none is. */
  private static IntRect inked(Bitmap image) {
    // The start values lie outside the image, so maxX stays -1 when no pixel is inked and the
    // method returns null.
    int minX = 100, minY = 60, maxX = -1, maxY = -1;
    for (int y = 0; y < 60; y++)
      for (int x = 0; x < 100; x++)
        if (image.getPixel(x, y).toArgb() != 0) {
          minX = Math.min(minX, x);
          minY = Math.min(minY, y);
          maxX = Math.max(maxX, x);
          maxY = Math.max(maxY, y);
        }
    // Both ends are inclusive: ink in columns 10 to 29 gives width 20.
    return maxX < 0 ? null : new IntRect(minX, minY, maxX - minX + 1, maxY - minY + 1);
  }

  private void assertInside(int x, int y, int width, int height, IntRect ink) {
    assertTrue("no ink", ink != null);
    // Besides lying in the box, the ink must exceed 5 pixels each way, so a few stray pixels do
    // not pass.
    assertTrue(ink.toStringValue(), ink.getX() >= x && ink.getY() >= y && ink.getRight() <= x + width
        && ink.getBottom() <= y + height && ink.getWidth() > 5 && ink.getHeight() > 5);
  }

  @Test
  public void fillTurnsOnlyItsPixelsRed() {
    // The fill covers columns and rows 10 to 29; the pixels just outside on each side stay
    // transparent.
    surface.drawShape(red, 10, 10, 20, 20);
    assertEquals(RED, pixel(10, 10));
    assertEquals(RED, pixel(29, 29));
    assertEquals(0, pixel(9, 10));
    assertEquals(0, pixel(30, 29));
    assertEquals(0, pixel(10, 30));
  }

  @Test
  public void drawRectangleDrawsTheLineItSends() {
    surface.drawRectangle(new Pen(Color.fromArgb(255, 0, 0)), 0, 0, 99, 59);
    assertEquals(RED, pixel(0, 0));
    // The two ends of the diagonal are red and the other two corners are not, so the call draws
    // one line from (0, 0) to (99, 59) rather than an outline; the midpoint check allows row 29 or
    // 30.
    assertEquals(RED, pixel(99, 59));
    assertEquals(0, pixel(99, 0));
    assertEquals(0, pixel(0, 59));
    assertTrue(pixel(50, 29) == RED || pixel(50, 30) == RED);
  }

  @Test
  public void textLandsInsideItsLayoutBoxPlainAndRotated() {
    Font font = new Font("SansSerif", 20, 1, 2);
    surface.drawString("Hello world", font, red, new FloatRect(10, 10, 60, 40), new TextFormat());
    assertInside(10, 10, 60, 40, inked(bitmap));

    // Rotating by 90 degrees about the near corner (60, 5) turns the box (60, 5, 50, 30) into
    // (30, 5, 30, 50).
    Bitmap turned = new Bitmap(100, 60);
    DrawingSurface.forImage(turned).drawString("Hello world", font, red, new FloatRect(60, 5, 50, 30),
        new TextFormat(), 90F);
    IntRect ink = inked(turned);
    assertInside(30, 5, 30, 50, ink);
    // Turned text runs downward, so its ink is taller than it is wide.
    assertTrue(ink.toStringValue(), ink.getHeight() > ink.getWidth());

    // Right to left: the near edge is the right one, so the box turns about (80, 50) into
    // (50, 0, 30, 50).
    TextFormat rightToLeft = new TextFormat();
    rightToLeft.setFormatFlags(1);
    Bitmap turnedBack = new Bitmap(100, 60);
    DrawingSurface.forImage(turnedBack).drawString("Hello world", font, red, new FloatRect(30, 50, 50, 30),
        rightToLeft, 90F);
    assertInside(50, 0, 30, 50, inked(turnedBack));
  }

  @Test
  public void transformsClipAndSavedStateMoveLaterDrawing() {
    surface.setOrigin(20, 10);
    // With origin (20, 10) the shape at (0, 0) lands at (20, 10).
    surface.drawShape(red, 0, 0, 5, 5);
    assertEquals(new IntRect(20, 10, 5, 5).toStringValue(), inked(bitmap).toStringValue());

    GraphicsState saved = surface.getGraphicsState();
    surface.setScale(2, 2, 0);
    // The scale applies on top of the origin: x 20 maps to 20 + 2 * 20 = 60, and the 5-wide shape
    // fills columns 60 to 69 and rows 10 to 19.
    surface.drawShape(red, 20, 0, 5, 5);
    assertEquals(RED, pixel(60, 10));
    assertEquals(RED, pixel(69, 19));
    assertEquals(0, pixel(70, 20));
    surface.setGraphicsState(saved);
    // Restoring the saved state drops the scale but keeps the origin, so (0, 30, 2, 2) fills
    // columns 20 to 21 and rows 40 to 41.
    surface.drawShape(red, 0, 30, 2, 2);
    assertEquals(RED, pixel(21, 41));
    assertEquals(0, pixel(22, 42));

    ClipRegion clip = new ClipRegion(new IntRect(0, 0, 10, 10));
    surface.setMatrix(clip);
    assertSame(clip, surface.getMatrix());
    // The clip works in the shifted coordinates: (0, 0, 10, 10) limits the large fill to columns
    // 20 to 29 and rows 10 to 19.
    surface.drawShape(red, -20, -10, 40, 40);
    assertEquals(RED, pixel(20, 10));
    assertEquals(RED, pixel(29, 19));
    assertEquals(0, pixel(30, 20));
    surface.setMatrix(null);
    assertNull(surface.getMatrix());
    // With the clip removed, (10, 10) at origin (20, 10) reaches (30, 20), which the clip had left
    // empty.
    surface.drawShape(red, 10, 10, 1, 1);
    assertEquals(RED, pixel(30, 20));
  }

  @Test
  public void layoutFlagsPickSmoothingAndTextModes() {
    surface.setLayout(2);
    assertEquals(4, surface.getBrush().getSmoothingMode());
    assertEquals(1, surface.getBrush().getTextRenderingHint());
    // Each diagonal pixel must be fully red or empty, which holds only while fractional edges are
    // not blended.
    surface.drawShape(red, 10.5F, 10.5F, 20F, 20F);
    assertEquals(4, surface.getBrush().getSmoothingMode());
    assertEquals(RED, pixel(20, 20));
    for (int i = 0; i < 40; i++)
      assertTrue(pixel(i, i) == RED || pixel(i, i) == 0);

    // 3 keeps the switch that 2 turned on; 0 turns it off, and then 3 fills anti-aliased
    surface.setLayout(3);
    surface.drawShape(red, 50.25F, 10F, 20F, 20F);
    assertEquals(RED, pixel(50, 20));
    surface.setLayout(0);
    assertEquals(3, surface.getBrush().getSmoothingMode());
    surface.setLayout(3);
    surface.drawShape(red, 50.25F, 40F, 20F, 20F);
    // After 0 and then 3, the edge at x 50.25 is blended, giving a pixel that is neither empty nor
    // fully red.
    int edge = pixel(50, 50);
    assertTrue(Integer.toHexString(edge), edge != 0 && edge != RED);

    surface.setLayout(4);
    // The text hint follows the flags: 4 gives 5 and 12 gives 0.
    assertEquals(5, surface.getBrush().getTextRenderingHint());
    surface.setLayout(12);
    assertEquals(0, surface.getBrush().getTextRenderingHint());
  }

  @Test
  public void disposeReleasesOnlyWhatTheSurfaceOwns() {
    surface.dispose();
    assertNull(surface.getBrush());
    assertNull(bitmap.getBufferedImage());
    // A second dispose must not throw.
    surface.dispose();

    Bitmap kept = new Bitmap(10, 10);
    DrawingSurface borrowing = DrawingSurface.forImage(kept, false);
    // With false the surface releases its own brush, but the bitmap keeps its image and size.
    borrowing.dispose();
    assertNull(borrowing.getBrush());
    assertEquals(10, kept.getWidth());
  }
}
