/*
 * Paints into small bitmaps and compares which pixels turn red, to check PaintHelper.render and
 * RenderStyle. Without a style, render fills the request's bounds with its colour. With a style,
 * render first hands the style a PaintEvent, and the integer the style returns decides whether
 * render skips its own fill. Bounds the style writes on the event come back on the request. The
 * RenderStyle tests cover drawing through its fill brush or through a base style, and disposing
 * its brushes and pens only once.
 */
package com.belnevo.desktop.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Pen;
import org.junit.Test;

public class PaintHelperTest {
  private static final int RED = 0xFFFF0000;

  /** Which pixels of the bitmap are red, as a string of rows ('#' red, '.' other). */
  private static String redPixels(Bitmap bmp) {
    StringBuilder sb = new StringBuilder();
    for (int y = 0; y < bmp.getHeight(); y++) {
      for (int x = 0; x < bmp.getWidth(); x++)
        sb.append(bmp.getPixel(x, y).toArgb() == RED ? '#' : '.');
      sb.append('\n');
    }
    return sb.toString();
  }

  /**
   * Builds the expected picture: a blank w-by-h bitmap with only r set to red, x running from getX
   * up to but not including getRight. An empty rectangle such as (0,0,0,0) gives an all-'.'
   * picture.
   */
  private static String filled(int w, int h, IntRect r) {
    Bitmap expected = new Bitmap(w, h);
    for (int y = r.getY(); y < r.getBottom(); y++)
      for (int x = r.getX(); x < r.getRight(); x++)
        expected.getBufferedImage().setRGB(x, y, RED);
    return redPixels(expected);
  }

  /** A caller's style: moves the bounds and answers with a fixed result. */
  static class MovingStyle implements PaintStyle {
    /**
     * The value handlePaint returns; the tests show that 1 makes render skip its own fill and 0
     * makes it fill the bounds the style left.
     */
    final int result;
    /**
     * The last event handed to handlePaint, kept so a test can check its kind and owner.
     */
    PaintStyle.PaintEvent seen;

    MovingStyle(int result) {
      this.result = result;
    }

    public com.belnevo.sfxnet.System.Object getHost() {
      return null;
    }

    public int handlePaint(PaintStyle.PaintEvent e) {
      seen = e;
      // Replaces the event's bounds so the tests can see whether render copies them back onto the
      // request.
      e.bounds = new IntRect(1, 1, 2, 3);
      return result;
    }
  }

  @Test
  public void renderWithoutStyleFillsTheBounds() {
    Bitmap bmp = new Bitmap(8, 6);
    DrawingSurface surface = DrawingSurface.forImage(bmp, false);
    PaintHelper.render(new PaintHelper.RenderRequest(surface, new IntRect(2, 1, 4, 3), null, Color.fromArgb(255, 0, 0)));
    assertEquals(filled(8, 6, new IntRect(2, 1, 4, 3)), redPixels(bmp));
  }

  @Test
  public void styleThatPaintsItselfGetsNoFillAndItsBoundsComeBack() {
    Bitmap bmp = new Bitmap(8, 6);
    DrawingSurface surface = DrawingSurface.forImage(bmp, false);
    MovingStyle style = new MovingStyle(1);
    PaintHelper.RenderRequest request = new PaintHelper.RenderRequest(surface, new IntRect(2, 1, 4, 3), style, Color.fromArgb(255, 0, 0));
    PaintHelper.render(request);
    // The test expects kind 3 and the surface as owner, and the bounds the style set replace the
    // request's bounds.
    assertEquals(3, style.seen.kind);
    assertSame(surface, style.seen.owner);
    assertEquals(new IntRect(1, 1, 2, 3), request.bounds);
    // With result 1 no pixel is red, because render leaves the painting to the style.
    assertEquals(filled(8, 6, new IntRect(0, 0, 0, 0)), redPixels(bmp));
  }

  @Test
  public void styleThatLeavesThePaintGetsItsBoundsFilled() {
    Bitmap bmp = new Bitmap(8, 6);
    PaintHelper.RenderRequest request = new PaintHelper.RenderRequest(DrawingSurface.forImage(bmp, false), new IntRect(2, 1, 4, 3), new MovingStyle(0), Color.fromArgb(255, 0, 0));
    PaintHelper.render(request);
    // With result 0 render fills, and it fills the rectangle the style moved to, (1,1,2,3), not
    // the requested (2,1,4,3).
    assertEquals(filled(8, 6, new IntRect(1, 1, 2, 3)), redPixels(bmp));
  }

  @Test
  public void renderStyleDrawsThroughFillBrushOrItsBaseStyle() {
    Bitmap bmp = new Bitmap(8, 6);
    DrawingSurface surface = DrawingSurface.forImage(bmp, false);
    RenderStyle style = new RenderStyle();
    style.fillBrush = new SolidBrush(Color.fromArgb(255, 0, 0));
    style.draw(surface, new IntRect(0, 2, 3, 2));
    assertEquals(filled(8, 6, new IntRect(0, 2, 3, 2)), redPixels(bmp));

    // got captures the bounds the base style receives.
    final IntRect[] got = new IntRect[1];
    style.baseStyle = new FillStyle() {
      public void fill(GraphicsContext graphics, IntRect bounds) {
        got[0] = bounds;
        graphics.fillShape(new SolidBrush(Color.fromArgb(255, 0, 0)), new IntRect(5, 0, 1, 1));
      }
    };
    IntRect bounds = new IntRect(4, 4, 2, 2);
    // With baseStyle set, the draw goes to its fill with the same bounds. Row 0 shows the base
    // style's pixel at column 5, and row 4 stays clear, so the fill brush did not also paint the
    // 4,4 rectangle.
    style.draw(surface, bounds);
    assertEquals(bounds, got[0]);
    assertEquals(".....#..", redPixels(bmp).split("\n")[0]);
    assertEquals("........", redPixels(bmp).split("\n")[4]);
  }

  /** A caller's brush that counts how often it is disposed. */
  static class CountingBrush extends SolidBrush {
    /**
     * Counts how many times dispose ran; the override still calls the real dispose.
     */
    int disposed;

    CountingBrush() {
      super(Color.fromArgb(1, 2, 3));
    }

    @Override
    public void dispose() {
      disposed++;
      super.dispose();
    }
  }

  @Test
  public void renderStyleDisposeDisposesAndClearsOnce() {
    RenderStyle style = new RenderStyle();
    CountingBrush fill = new CountingBrush();
    CountingBrush solid = new CountingBrush();
    CountingBrush outline = new CountingBrush();
    Pen cap = new Pen(Color.fromArgb(1, 2, 3));
    style.fillBrush = fill;
    style.solidBrush = solid;
    style.outline = outline;
    style.startCap = cap;
    // A second dispose must not dispose again. The fields are cleared after the first call, so
    // each brush counts one. The outline brush is neither disposed nor cleared, and the pen has no
    // stroke afterwards.
    style.dispose();
    style.dispose();
    assertEquals(1, fill.disposed);
    assertEquals(1, solid.disposed);
    assertNull(cap.toAwtStroke());
    assertNull(style.fillBrush);
    assertNull(style.startCap);
    assertSame(outline, style.outline);
    assertEquals(0, outline.disposed);
  }
}
