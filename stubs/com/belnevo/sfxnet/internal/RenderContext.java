// Stand-in for the maker's runtime (com.belnevo.sfxnet): a drawing context over a
// java.awt.Graphics2D that draws into an image. Angles are degrees, clockwise from the x axis;
// a transform order of 0 prepends (applies before the current transform), 1 appends. Smoothing
// modes 2 and 4 anti-alias shapes; text rendering hints 3, 4 and 5 anti-alias text, 1 and 2 do
// not, 0 leaves it to the default.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public final class RenderContext extends com.belnevo.sfxnet.System.Object implements Disposable {
  private Graphics2D graphics;
  private int smoothingMode = 0;
  private int textRenderingHint = 0;

  private RenderContext(Graphics2D graphics) {
    this.graphics = graphics;
  }

  public static RenderContext fromImage(Image image) {
    return new RenderContext(image.getBufferedImage().createGraphics());
  }

  public int getSmoothingMode() {
    return smoothingMode;
  }

  /**
   * Any int is accepted here, and every value other than 2 and 4 turns anti-aliasing off, whereas
   * .NET rejects SmoothingMode.Invalid (-1).
   */
  public void setSmoothingMode(int mode) {
    smoothingMode = mode;
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        (mode == 2 || mode == 4) ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
  }

  public int getTextRenderingHint() {
    return textRenderingHint;
  }

  public void setTextRenderingHint(int hint) {
    textRenderingHint = hint;
    java.lang.Object value = RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;
    if (hint == 1 || hint == 2)
      value = RenderingHints.VALUE_TEXT_ANTIALIAS_OFF;
    else if (hint >= 3 && hint <= 5)
      value = RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
    graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, value);
  }

  // Transform

  public TransformMatrix getTransform() {
    return new TransformMatrix(graphics.getTransform());
  }

  public void setTransform(TransformMatrix matrix) {
    graphics.setTransform(matrix.toAwtTransform());
  }

  private void applyTransform(AffineTransform t, int order) {
    if (order == 1) {
      t.concatenate(graphics.getTransform());
      graphics.setTransform(t);
    } else {
      graphics.transform(t);
    }
  }

  public void translateTransform(float dx, float dy) {
    translateTransform(dx, dy, 0);
  }

  public void translateTransform(float dx, float dy, int order) {
    applyTransform(AffineTransform.getTranslateInstance(dx, dy), order);
  }

  public void rotateTransform(float angle) {
    rotateTransform(angle, 0);
  }

  public void rotateTransform(float angle, int order) {
    applyTransform(AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
  }

  public void scaleTransform(float sx, float sy, int order) {
    applyTransform(AffineTransform.getScaleInstance(sx, sy), order);
  }

  public void multiplyTransform(TransformMatrix matrix, int order) {
    applyTransform(matrix.toAwtTransform(), order);
  }

  // Clip and state

  /** The clip in current coordinates; infinite when none is set. */
  public ClipRegion getClip() {
    return new ClipRegion(graphics.getClip());
  }

  public void setClip(ClipRegion region) {
    graphics.setClip(region.toAwtShape());
  }

  public void resetClip() {
    graphics.setClip(null);
  }

  public GraphicsState getGraphicsState() {
    return new GraphicsState(graphics.getTransform(), graphics.getClip() == null ? null
        : graphics.getTransform().createTransformedShape(graphics.getClip()), smoothingMode, textRenderingHint);
  }

  public void setGraphicsState(GraphicsState state) {
    graphics.setTransform(new AffineTransform());
    graphics.setClip(state.clip);
    graphics.setTransform(state.transform);
    setSmoothingMode(state.smoothingMode);
    setTextRenderingHint(state.textRenderingHint);
  }

  // Lines and outlines

  private void draw(Pen pen, Shape shape) {
    graphics.setPaint(pen.toAwtPaint());
    graphics.setStroke(pen.toAwtStroke());
    graphics.draw(shape);
  }

  private void fill(Brush brush, Shape shape) {
    graphics.setPaint(brush.toAwtPaint());
    graphics.fill(shape);
  }

  public void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
    draw(pen, new Line2D.Float(x1, y1, x2, y2));
  }

  public void drawRectangle(Pen pen, float x, float y, float width, float height) {
    draw(pen, new Rectangle2D.Float(x, y, width, height));
  }

  public void drawRectangle(Pen pen, IntRect rect) {
    drawRectangle(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
  }

  public void drawEllipse(Pen pen, float x, float y, float width, float height) {
    draw(pen, new Ellipse2D.Float(x, y, width, height));
  }

  public void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
    draw(pen, new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, Arc2D.OPEN));
  }

  public void drawArc(Pen pen, IntRect rect, float startAngle, float sweepAngle) {
    drawArc(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
  }

  private static Path2D.Float polygon(float[] xs, float[] ys) {
    Path2D.Float path = new Path2D.Float(Path2D.WIND_EVEN_ODD);
    path.moveTo(xs[0], ys[0]);
    for (int i = 1; i < xs.length; i++)
      path.lineTo(xs[i], ys[i]);
    path.closePath();
    return path;
  }

  private static Path2D.Float polygon(PointF[] points) {
    float[] xs = new float[points.length];
    float[] ys = new float[points.length];
    for (int i = 0; i < points.length; i++) {
      xs[i] = points[i].getX();
      ys[i] = points[i].getY();
    }
    return polygon(xs, ys);
  }

  private static Path2D.Float polygon(Point[] points) {
    float[] xs = new float[points.length];
    float[] ys = new float[points.length];
    for (int i = 0; i < points.length; i++) {
      xs[i] = points[i].getX();
      ys[i] = points[i].getY();
    }
    return polygon(xs, ys);
  }

  public void drawPolygon(Pen pen, PointF[] points) {
    draw(pen, polygon(points));
  }

  public void drawPolygon(Pen pen, Point[] points) {
    draw(pen, polygon(points));
  }

  public void drawPath(Pen pen, GraphicsPath path) {
    draw(pen, path.toAwtPath());
  }

  /**
   * A cardinal spline through all points, drawn for count segments starting at points[offset];
   * tension 0 gives straight lines.
   */
  public void drawCurve(Pen pen, Point[] points, int offset, int count, float tension) {
    Path2D.Float path = new Path2D.Float();
    int last = points.length - 1;
    path.moveTo(points[offset].getX(), points[offset].getY());
    for (int i = offset; i < offset + count; i++) {
      Point p0 = points[Math.max(i - 1, 0)];
      Point p1 = points[i];
      Point p2 = points[i + 1];
      Point p3 = points[Math.min(i + 2, last)];
      float t = tension / 3f;
      path.curveTo(p1.getX() + t * (p2.getX() - p0.getX()), p1.getY() + t * (p2.getY() - p0.getY()),
          p2.getX() - t * (p3.getX() - p1.getX()), p2.getY() - t * (p3.getY() - p1.getY()), p2.getX(), p2.getY());
    }
    draw(pen, path);
  }

  // Fills

  public void fillRectangle(Brush brush, float x, float y, float width, float height) {
    fill(brush, new Rectangle2D.Float(x, y, width, height));
  }

  public void fillRectangles(Brush brush, IntRect[] rects) {
    for (IntRect r : rects)
      fillRectangle(brush, r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  public void fillEllipse(Brush brush, float x, float y, float width, float height) {
    fill(brush, new Ellipse2D.Float(x, y, width, height));
  }

  public void fillPie(Brush brush, IntRect rect, float startAngle, float sweepAngle) {
    fill(brush, new Arc2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), -startAngle,
        -sweepAngle, Arc2D.PIE));
  }

  public void fillPolygon(Brush brush, PointF[] points) {
    fill(brush, polygon(points));
  }

  public void fillPolygon(Brush brush, Point[] points) {
    fill(brush, polygon(points));
  }

  public void fillPath(Brush brush, GraphicsPath path) {
    fill(brush, path.toAwtPath());
  }

  // Text

  /** The line spacing of the font: ascent, descent and leading. */
  public float getLineHeight(Font font) {
    LineMetrics m = font.toAwtFont().getLineMetrics("Ag", graphics.getFontRenderContext());
    return m.getAscent() + m.getDescent() + m.getLeading();
  }

  private float textWidth(java.lang.String s, Font font) {
    FontRenderContext frc = graphics.getFontRenderContext();
    return (float) font.toAwtFont().getStringBounds(s, frc).getWidth();
  }

  /** Splits at line breaks and, when maxWidth is above 0, wraps at spaces to fit that width. */
  private List<java.lang.String> lines(java.lang.String text, Font font, float maxWidth) {
    List<java.lang.String> result = new ArrayList<>();
    for (java.lang.String paragraph : text.replace("\r", "").split("\n", -1)) {
      if (maxWidth <= 0) {
        result.add(paragraph);
        continue;
      }
      java.lang.String line = "";
      // A single word wider than maxWidth stays whole on its own line and runs past the width,
      // while .NET breaks such a word between characters.
      for (java.lang.String word : paragraph.split(" ", -1)) {
        java.lang.String candidate = line.isEmpty() ? word : line + " " + word;
        if (!line.isEmpty() && textWidth(candidate, font) > maxWidth) {
          result.add(line);
          line = word;
        } else {
          line = candidate;
        }
      }
      result.add(line);
    }
    return result;
  }

  private SizeF measure(java.lang.String text, Font font, float maxWidth) {
    float width = 0;
    List<java.lang.String> lines = lines(text, font, maxWidth);
    for (java.lang.String line : lines)
      width = Math.max(width, textWidth(line, font));
    return new SizeF(width, lines.size() * getLineHeight(font));
  }

  /**
   * Widths here are the exact string bounds with no padding, whereas .NET's MeasureString with a
   * default format adds a small margin, so these sizes come out smaller.
   */
  public SizeF measureString(java.lang.String text, Font font) {
    return measure(text, font, 0);
  }

  /** Wraps to the width of layoutArea; the size never exceeds a layout side above 0. */
  public SizeF measureString(java.lang.String text, Font font, SizeF layoutArea, TextFormat format) {
    SizeF size = measure(text, font, layoutArea.getWidth());
    return new SizeF(layoutArea.getWidth() > 0 ? Math.min(size.getWidth(), layoutArea.getWidth()) : size.getWidth(),
        layoutArea.getHeight() > 0 ? Math.min(size.getHeight(), layoutArea.getHeight()) : size.getHeight());
  }

  /**
   * Ignoring origin changes no size. format is ignored here and in the layoutArea overload, while
   * .NET lets its flags, such as measuring trailing spaces or vertical text, change the size.
   */
  public SizeF measureString(java.lang.String text, Font font, PointF origin, TextFormat format) {
    return measure(text, font, 0);
  }

  /**
   * Lays the text out in the box: wrapped to its width when that is above 0, aligned by the
   * format (a box of size 0 aligns around its corner), clipped to the box when both sides are
   * above 0 and flag 0x4000 is clear.
   */
  public void drawString(java.lang.String text, Font font, Brush brush, FloatRect layout, TextFormat format) {
    int alignment = format == null ? 0 : format.getAlignment();
    int lineAlignment = format == null ? 0 : format.getLineAlignment();
    // Only flags 0x1 and 0x4000 are read. Flag 0x1000, which turns wrapping off in .NET, is not
    // checked, so lines still wrap whenever the box is wider than 0.
    int flags = format == null ? 0 : format.getFormatFlags();
    if ((flags & 0x1) != 0 && alignment != 1)
      alignment = 2 - alignment;
    List<java.lang.String> lines = lines(text, font, layout.getWidth());
    float lineHeight = getLineHeight(font);
    float ascent = font.toAwtFont().getLineMetrics("Ag", graphics.getFontRenderContext()).getAscent();
    float top = layout.getY();
    if (lineAlignment == 1)
      top += (layout.getHeight() - lines.size() * lineHeight) / 2;
    else if (lineAlignment == 2)
      top += layout.getHeight() - lines.size() * lineHeight;
    Shape oldClip = graphics.getClip();
    if (layout.getWidth() > 0 && layout.getHeight() > 0 && (flags & 0x4000) == 0)
      graphics.clip(new Rectangle2D.Float(layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight()));
    graphics.setPaint(brush.toAwtPaint());
    graphics.setFont(font.toAwtFont());
    for (int i = 0; i < lines.size(); i++) {
      java.lang.String line = lines.get(i);
      float left = layout.getX();
      if (alignment == 1)
        left += (layout.getWidth() - textWidth(line, font)) / 2;
      else if (alignment == 2)
        left += layout.getWidth() - textWidth(line, font);
      if (!line.isEmpty())
        graphics.drawString(line, left, top + i * lineHeight + ascent);
    }
    graphics.setClip(oldClip);
  }

  public void drawString(java.lang.String text, Font font, Brush brush, float x, float y, TextFormat format) {
    drawString(text, font, brush, new FloatRect(x, y, 0, 0), format);
  }

  public void drawString(java.lang.String text, Font font, Brush brush, PointF point, TextFormat format) {
    drawString(text, font, brush, new FloatRect(point.getX(), point.getY(), 0, 0), format);
  }

  // Images

  private void drawImage(Image image, double x, double y, double width, double height, double srcX, double srcY,
      double srcWidth, double srcHeight) {
    AffineTransform t = AffineTransform.getTranslateInstance(x, y);
    t.scale(width / srcWidth, height / srcHeight);
    t.translate(-srcX, -srcY);
    Shape oldClip = graphics.getClip();
    graphics.clip(new Rectangle2D.Double(x, y, width, height));
    graphics.drawImage(image.getBufferedImage(), t, null);
    graphics.setClip(oldClip);
  }

  /**
   * Draws one image pixel per unit and ignores the image's resolution, whereas .NET's DrawImage at
   * a point scales the image by its DPI against the context's.
   */
  public void drawImage(Image image, float x, float y) {
    graphics.drawImage(image.getBufferedImage(), AffineTransform.getTranslateInstance(x, y), null);
  }

  /** Units are taken as pixels. */
  public void drawImage(Image image, FloatRect dest, FloatRect src, int unit) {
    drawImage(image, dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight(), src.getX(), src.getY(),
        src.getWidth(), src.getHeight());
  }

  public void drawImage(Image image, float x, float y, FloatRect src, int unit) {
    drawImage(image, x, y, src.getWidth(), src.getHeight(), src.getX(), src.getY(), src.getWidth(), src.getHeight());
  }

  public void drawImage(Image image, int x, int y, IntRect src, int unit) {
    drawImage(image, x, y, src.getWidth(), src.getHeight(), src.getX(), src.getY(), src.getWidth(), src.getHeight());
  }

  public void drawImage(Image image, IntRect dest, float srcX, float srcY, float srcWidth, float srcHeight, int unit,
      ImageAttributes attributes) {
    drawImage(image, dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight(), srcX, srcY, srcWidth, srcHeight);
  }

  public void dispose() {
    if (graphics != null)
      graphics.dispose();
    graphics = null;
  }
}
