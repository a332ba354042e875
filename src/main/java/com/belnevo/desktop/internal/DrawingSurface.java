/*
 * Wraps a RenderContext behind the GraphicsContext interface so callers can draw shapes, text and
 * images, and most calls forward straight to the context. setLayout turns the layout flags into
 * the context's smoothing mode and text rendering hint. It also records in needsRestore whether
 * fills must briefly switch smoothing mode, and several fill methods check that flag before and
 * after their fill. Rotated text saves the context transform, translates and rotates it, draws,
 * then puts the saved transform back. A surface can own its context and its image, and dispose
 * releases only what it owns.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ClipRegion;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.FloatRect;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.RenderContext;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.TextFormat;
import com.belnevo.sfxnet.internal.TransformMatrix;

public final class DrawingSurface extends com.belnevo.sfxnet.System.Object implements GraphicsContext {
  /**
   * Last value passed to setLayout, returned unchanged by getLayout.
   */
  private int flags = 0;
  /**
   * True only after setLayout saw Border without Fill; the fill methods that check it drop to
   * smoothing mode 3 for the fill and return to 4 afterwards.
   */
  private boolean needsRestore = false;
  /**
   * Copy of the clip last given to setMatrix, kept here because getMatrix reads this field rather
   * than asking the context.
   */
  private ClipRegion clipRegion = null;
  private Image image = null;
  /**
   * ownsContext and ownsImage decide whether dispose releases the context and the image.
   */
  private boolean ownsContext = false;
  private boolean ownsImage = false;
  private RenderContext context = null;
  
  /**
   * Wraps a context that the surface owns, so dispose will release it.
   */
  public DrawingSurface(RenderContext brush) {
    this(brush, true);
  }
  
  /**
   * Pass false for ownsContext when the caller keeps the job of disposing the context.
   */
  public DrawingSurface(RenderContext context, boolean ownsContext) {
    setBrush(context);
    needsRestore = false;
    this.ownsContext = ownsContext;
  }
  
  public int getLayout() {
    return flags;
  }
  
  /**
   * Stores the flags, then sets smoothing and the text hint from them. The text checks run in
   * order, so TextSystem wins over Text: with both set the hint is 0, with only Text it is 5, and
   * with neither it is 1.
   */
  public void setLayout(int value) {
    flags = value;
    // bits 0-1 select smoothing; when only bit 1 is set, fills are drawn without smoothing
    if ((flags & (SmoothFlags.Underlying.Fill | SmoothFlags.Underlying.Border)) == 0) {
      getBrush().setSmoothingMode(3);
      needsRestore = false;
    } else if ((flags & SmoothFlags.Underlying.Border) != 0) {
      getBrush().setSmoothingMode(4);
      if ((flags & SmoothFlags.Underlying.Fill) == 0)
        needsRestore = true; 
    } 
    // bits 2-3 select the text rendering mode
    int mode = 0;
    if ((flags & SmoothFlags.Underlying.TextSystem) != 0) {
      mode = 0;
    } else if ((flags & SmoothFlags.Underlying.Text) != 0) {
      mode = 5;
    } else {
      mode = 1;
    } 
    getBrush().setTextRenderingHint(mode);
  }
  
  public com.belnevo.sfxnet.System.Object getTag() {
    return null;
  }
  
  public void setTag(com.belnevo.sfxnet.System.Object tag) {}
  
  public ContextState getState() {
    return null;
  }
  
  public void setState(ContextState state) {}
  
  public ClipRegion getMatrix() {
    return clipRegion;
  }
  
  /**
   * A null region clears the context clip instead of setting it; either way the field is updated,
   * so getMatrix returns what was passed.
   */
  public void setMatrix(ClipRegion matrix) {
    if (matrix != null) {
      getBrush().setClip(matrix);
    } else {
      getBrush().resetClip();
    } 
    clipRegion = matrix;
  }
  
  /**
   * Reads the transform live from the context, so it reflects any translate, rotate or scale calls
   * made since.
   */
  public TransformMatrix getRegion() {
    return getBrush().getTransform();
  }
  
  public void setRegion(TransformMatrix region) {
    getBrush().setTransform(region);
  }
  
  public static DrawingSurface forImage(Image image) {
    return forImage(image, true);
  }
  
  /**
   * The surface always owns the context created from the image; ownsImage only decides whether
   * dispose also releases the image.
   */
  public static DrawingSurface forImage(Image image, boolean ownsImage) {
    RenderContext context = RenderContext.fromImage(image);
    DrawingSurface surface = new DrawingSurface(context, true);
    surface.image = image;
    surface.ownsImage = ownsImage;
    return surface;
  }
  
  /**
   * Gives a surface backed by a new 1x1 bitmap; dispose releases both the context and the bitmap.
   */
  public static DrawingSurface forBlankBitmap() {
    return forImage(new Bitmap(1, 1), true);
  }
  
  /**
   * Releases only what this surface owns and nulls each released field, so a second call skips
   * them.
   */
  public void dispose() {
    if (ownsContext && getBrush() != null) {
      getBrush().dispose();
      setBrush((RenderContext)null);
    } 
    if (ownsImage && image != null) {
      image.dispose();
      image = null;
    } 
  }
  
  public RenderContext getBrush() {
    return context;
  }
  
  public void setBrush(RenderContext context) {
    this.context = context;
  }
  
  /**
   * Routes through drawShape so the needsRestore smoothing switch also applies to these fills.
   */
  public void fillShape(Brush brush, IntRect bounds) {
    drawShape(brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
  }
  
  public void fillShape(Brush brush, FloatRect rect) {
    drawShape(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
  }
  
  public SizeF measureString(String s, Font font) {
    return getBrush().measureString(s, font);
  }
  
  public void drawRectangle(Pen pen, int x, int y, int width, int height) {
    getBrush().drawLine(pen, x, y, width, height);
  }
  
  public void drawRectangle(Pen pen, float x, float y, float width, float height) {
    getBrush().drawLine(pen, x, y, width, height);
  }
  
  public void drawEllipse(Pen pen, int x, int y, int width, int height) {
    getBrush().drawRectangle(pen, x, y, width, height);
  }
  
  public void drawEllipse(Pen pen, float x, float y, float width, float height) {
    getBrush().drawRectangle(pen, x, y, width, height);
  }
  
  public void fillEllipse(Pen pen, IntRect rect) {
    getBrush().drawRectangle(pen, rect.copy());
  }
  
  /**
   * Coordinates are cast to int, which truncates toward zero: a rect at (2.7, 3.9) with size 10.5
   * x 4.2 becomes (2, 3, 10, 4) before it reaches the int drawEllipse.
   */
  public void fillEllipse(Pen pen, FloatRect rect) {
    drawEllipse(pen, (int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight());
  }
  
  /**
   * When needsRestore is true, the context switches to smoothing mode 3 just for this fill and
   * back to 4 afterwards, the mode setLayout chose for the Border-only case.
   */
  public void drawShape(Brush shape, int x, int y, int width, int height) {
    // fills are drawn without smoothing when requested by the layout flags
    if (needsRestore)
      getBrush().setSmoothingMode(3); 
    getBrush().fillRectangle(shape, x, y, width, height);
    if (needsRestore)
      getBrush().setSmoothingMode(4); 
  }
  
  public void drawShape(Brush shape, float x, float y, float width, float height) {
    if (needsRestore)
      getBrush().setSmoothingMode(3); 
    getBrush().fillRectangle(shape, x, y, width, height);
    if (needsRestore)
      getBrush().setSmoothingMode(4); 
  }
  
  public void fillPolygons(Brush fill, IntRect[] rects) {
    getBrush().fillRectangles(fill, rects);
  }
  
  public void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
    getBrush().drawEllipse(pen, x1, y1, x2, y2);
  }
  
  public void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
    getBrush().drawEllipse(pen, x1, y1, x2, y2);
  }
  
  /**
   * The height is computed against this surface's context.
   */
  public float getFontHeight(Font font) {
    return font.getHeight(getBrush());
  }
  
  public void drawString(String value, Font font, Brush brush, FloatRect layout, TextFormat format) {
    // The layout is copied before it is handed on, so the context receives its own rectangle.
    getBrush().drawString(value, font, brush, layout.copy(), format);
  }
  
  public void drawString(String value, Font font, Brush brush, float x, float y, TextFormat format) {
    getBrush().drawString(value, font, brush, x, y, format);
  }
  
  public void drawString(String value, Font font, Brush brush, int x, int y, TextFormat format) {
    getBrush().drawString(value, font, brush, x, y, format);
  }
  
  /**
   * Draws text rotated by angle about loc. The transform is translated to loc and then rotated, so
   * the rotation pivots on loc, and the layout is moved by minus loc to keep its place: with loc
   * (50, 20), a layout at (60, 30) is drawn at (10, 10) in the rotated frame.
   */
  public void drawString(String value, Font font, Brush foreBrush, FloatRect layout, TextFormat format, float angle, PointF loc) {
    TransformMatrix savedTransform = getBrush().getTransform();
    getBrush().translateTransform(loc.getX(), loc.getY());
    getBrush().rotateTransform(angle);
    layout.offset(-loc.getX(), -loc.getY());
    getBrush().drawString(value, font, foreBrush, layout.copy(), format);
    // Restoring the saved transform undoes both the translate and the rotate, so later drawing is
    // not rotated.
    getBrush().setTransform(savedTransform);
  }
  
  /**
   * Draws text with its origin at offset, rotated by angle about that point, by drawing at (0, 0)
   * in the translated and rotated frame.
   */
  public void drawString(String s, Font font, Brush brush, PointF offset, TextFormat format, float angle) {
    Point origin = new Point(0, 0);
    TransformMatrix savedTransform = getBrush().getTransform();
    getBrush().translateTransform(offset.getX(), offset.getY());
    getBrush().rotateTransform(angle);
    getBrush().drawString(s, font, brush, Point.toFloatPoint(origin.copy()).copy(), format);
    getBrush().setTransform(savedTransform);
  }
  
  /**
   * Uses the same smoothing switch as drawShape around the polygon fill.
   */
  public void fillPolygon(Brush fill, PointF[] points) {
    if (needsRestore)
      getBrush().setSmoothingMode(3); 
    getBrush().fillPolygon(fill, points);
    if (needsRestore)
      getBrush().setSmoothingMode(4); 
  }
  
  public void drawLines(Brush draw, Point[] points) {
    if (needsRestore)
      getBrush().setSmoothingMode(3); 
    getBrush().fillPolygon(draw, points);
    if (needsRestore)
      getBrush().setSmoothingMode(4); 
  }
  
  public void drawLine(Brush draw, int x1, int y1, int x2, int y2) {
    if (needsRestore)
      getBrush().setSmoothingMode(3); 
    getBrush().fillEllipse(draw, x1, y1, x2, y2);
    if (needsRestore)
      getBrush().setSmoothingMode(4); 
  }
  
  public void drawLine(Brush draw, float x1, float y1, float x2, float y2) {
    if (needsRestore)
      getBrush().setSmoothingMode(3); 
    getBrush().fillEllipse(draw, x1, y1, x2, y2);
    if (needsRestore)
      getBrush().setSmoothingMode(4); 
  }
  
  public void drawArc(Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle) {
    getBrush().drawArc(pen, x, y, width, height, (float)startAngle, (float)sweepAngle);
  }
  
  public void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle) {
    getBrush().drawArc(pen, x, y, width, height, (float)startAngle, (float)sweepAngle);
  }
  
  public void drawPoint(Pen pen, IntRect bounds, double startAngle, double sweepAngle) {
    getBrush().drawArc(pen, bounds.copy(), (float)startAngle, (float)sweepAngle);
  }
  
  /**
   * Fills a pie slice with the same smoothing switch as drawShape; the angles are narrowed from
   * double to float.
   */
  public void drawPoint(Brush brush, IntRect bounds, double startAngle, double sweepAngle) {
    if (needsRestore)
      getBrush().setSmoothingMode(3); 
    getBrush().fillPie(brush, bounds.copy(), (float)startAngle, (float)sweepAngle);
    if (needsRestore)
      getBrush().setSmoothingMode(4); 
  }
  
  public void drawFrame(Brush brush, GraphicsPath path) {
    getBrush().fillPath(brush, path);
  }
  
  public void drawFrame(Pen pen, GraphicsPath path) {
    getBrush().drawPath(pen, path);
  }
  
  /**
   * Forwards the curve request with startAt, len and tension unchanged.
   */
  public void drawPolyline(Pen pen, Point[] points, int startAt, int len, float tension) {
    getBrush().drawCurve(pen, points, startAt, len, tension);
  }
  
  /**
   * Translates the current transform, so offsets add up: two calls with (5, 5) shift later drawing
   * by (10, 10).
   */
  public void setOrigin(int x, int y) {
    getBrush().translateTransform(x, y);
  }
  
  public void drawPolygon(Pen pen, PointF[] points) {
    getBrush().drawPolygon(pen, points);
  }
  
  public void drawImage(Image img, float x, float y) {
    getBrush().drawImage(img, x, y);
  }
  
  /**
   * Draws the whole image scaled into bounds, using (0, 0, width, height) of the image as the
   * source rectangle.
   */
  public void drawImage(Image image, FloatRect bounds) {
    getBrush().drawImage(image, bounds.copy(), new FloatRect(0.0F, 0.0F, image.getWidth(), image.getHeight()).copy(), 2);
  }
  
  public void drawImage(Image image, float x, float y, FloatRect srcRect) {
    getBrush().drawImage(image, x, y, srcRect.copy(), 2);
  }
  
  /**
   * The destination is truncated to an int rectangle before drawing, while the source values stay
   * float.
   */
  public void drawImage(Image image, FloatRect rect, float srcx, float srcy, float srcwidth, float srcheight, int srcunit, ImageAttributes attrs) {
    getBrush().drawImage(image, (new IntRect((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight())).copy(), srcx, srcy, srcwidth, srcheight, srcunit, attrs);
  }
  
  /**
   * Chooses a rotation anchor on the layout box from the format's alignment, then uses the loc
   * overload. Center uses x + (width + 1) / 2, so x 10 and width 99 give 60. hAlign 0 means the
   * left edge only while format flag 0x1 is clear; with that flag, or with any other alignment
   * value, the right edge is used. Vertical alignment works the same way without the flag check.
   */
  public void drawString(String value, Font font, Brush foreBrush, FloatRect layout, TextFormat format, float angle) {
    int hAlign = format.getAlignment();
    int vAlign = format.getLineAlignment();
    float dx = 0.0F;
    float dy = 0.0F;
    // rotation anchor follows the horizontal and vertical alignment of the layout box
    if (hAlign == 1) {
      dx = layout.getX() + (layout.getWidth() + 1.0F) / 2.0F;
    } else if (hAlign == 0 && (format.getFormatFlags() & 0x1) == 0) {
      dx = layout.getX();
    } else {
      dx = layout.getRight();
    } 
    if (vAlign == 1) {
      dy = layout.getY() + (layout.getHeight() + 1.0F) / 2.0F;
    } else if (vAlign == 0) {
      dy = layout.getY();
    } else {
      dy = layout.getBottom();
    } 
    // Passing a copy of layout keeps the caller's rectangle from being shifted by the loc
    // overload.
    drawString(value, font, foreBrush, layout.copy(), format, angle, (new PointF(dx, dy)).copy());
  }
  
  public void drawLines2(Pen pen, Point[] points) {
    getBrush().drawPolygon(pen, points);
  }
  
  /**
   * Draws a closed outline: each point joins the next and the last joins the first, so points A,
   * B, C give AB, BC and CA. One point gives a single zero-length line, and an empty array fails
   * on index -1.
   */
  public void drawLines(Pen pen, Point[] points) {
    int len = points.length;
    for (int i = 1; i < len; i++)
      getBrush().drawLine(pen, points[i - 1].getX(), points[i - 1].getY(), points[i].getX(), points[i].getY()); 
    getBrush().drawLine(pen, points[len - 1].getX(), points[len - 1].getY(), points[0].getX(), points[0].getY());
  }
  
  public void drawImage(Image img, int x, int y) {
    getBrush().drawImage(img, x, y);
  }
  
  public void drawImage(Image image, int x, int y, IntRect srcRect) {
    getBrush().drawImage(image, x, y, srcRect.copy(), 2);
  }
  
  public void drawImage(Image image, IntRect rect, int srcx, int srcy, int srcwidth, int srcheight, int srcunit, ImageAttributes attrs) {
    getBrush().drawImage(image, rect.copy(), srcx, srcy, srcwidth, srcheight, srcunit, attrs);
  }
  
  public void drawGlyph(int index, NamedItemList glyph, IntRect bounds) {}
  
  /**
   * These four methods forward to the context's transform calls and pass op through unchanged.
   */
  public void applyClip(TransformMatrix clip, int op) {
    getBrush().multiplyTransform(clip, op);
  }
  
  public void setSpacing(float spacing, int op) {
    getBrush().rotateTransform(spacing, op);
  }
  
  public void setScale(float scalex, float scaley, int op) {
    getBrush().scaleTransform(scalex, scaley, op);
  }
  
  public void setOffset(float dx, float dy, int op) {
    getBrush().translateTransform(dx, dy, op);
  }
  
  /**
   * State is taken from and given back to the context; clipRegion and the layout fields of this
   * surface are not part of it.
   */
  public GraphicsState getGraphicsState() {
    return getBrush().getGraphicsState();
  }
  
  public void setGraphicsState(GraphicsState g) {
    getBrush().setGraphicsState(g);
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
    // Every field is copied by reference, so both surfaces then share the same context and image;
    // source must be a DrawingSurface or the cast throws.
    super.copyFrom((DrawingSurface)source);
    flags = ((DrawingSurface)source).flags;
    needsRestore = ((DrawingSurface)source).needsRestore;
    clipRegion = ((DrawingSurface)source).clipRegion;
    image = ((DrawingSurface)source).image;
    ownsContext = ((DrawingSurface)source).ownsContext;
    ownsImage = ((DrawingSurface)source).ownsImage;
    context = ((DrawingSurface)source).context;
    return this;
  }
  
  /**
   * Returns a new assembly object on each call.
   */
  public static Assembly GetAssembly() {
    return new BelneVo_WinForms_Base();
  }
}
