/*
 * Measures the area a series of drawing calls would cover, without painting anything. Each draw,
 * fill or image call turns its coordinates into one or more points. includePoint shifts each point
 * by the accumulated origin and widens the shared bounds rectangle to contain it. The bounds only
 * grow until resetBounds empties them. Text is measured, not drawn, through a RenderContext that
 * getBrush builds lazily on a 1x1 bitmap; clip, transform and graphics-state calls go to that same
 * context, and dispose releases it.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.RenderContext;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.TransformMatrix;
import com.belnevo.sfxnet.internal.NotImplementedException;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.FloatRect;
import com.belnevo.sfxnet.internal.ClipRegion;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.TextFormat;

// Draws nothing; only grows a rectangle to cover everything that would be drawn.
public final class BoundsCanvas extends com.belnevo.sfxnet.System.Object implements GraphicsContext {

	/**
	 * Accumulated area in origin-shifted pixel coordinates. getBounds returns this same instance,
	 * so later draw calls keep changing the rectangle a caller already holds.
	 */
	private IntRect bounds;
	/**
	 * Context used for measuring text and for clip, transform and state. It is null until getBrush
	 * or setBrush supplies one.
	 */
	private RenderContext graphics;
	/**
	 * Non-null only while graphics is the 1x1 context that getBrush created itself; this is how
	 * setBrush tells its own context apart from a caller's.
	 */
	private Bitmap bitmap;
	/**
	 * Offset added to every included point. setOrigin moves it, and initialize resets it to zero.
	 */
	private Point origin;

	public BoundsCanvas() {
		this.bounds = new IntRect();
		this.graphics = null;
		this.bitmap = null;
		this.origin = new Point();
	}

	public IntRect getBounds() {
		return this.bounds;
	}

	/**
	 * Creates the 1x1 bitmap and its context on first use and returns that same context
	 * afterwards, so every measurement and every clip or transform call shares it.
	 */
	public RenderContext getBrush() {
		if (this.graphics == null) {
			this.bitmap = new Bitmap(1, 1);
			this.graphics = RenderContext.fromImage(this.bitmap);
		}

		return this.graphics;
	}

	public void setBrush(RenderContext value) {
		// The Graphics that getBrush created is disposed with its bitmap when another replaces it.
		if (this.bitmap != null && this.graphics != value) {
			this.graphics.dispose();
			this.bitmap.dispose();
			// After this, bitmap stays null, so a later setBrush will not dispose a caller's
			// context. dispose still will, because it disposes whatever graphics holds.
			this.bitmap = null;
		}
		this.graphics = value;
	}

	/**
	 * Layout, tag and state are not tracked: the getters return 0 or null, and the setters discard
	 * the value.
	 */
	public int getLayout() {
		return 0;
	}

	public void setLayout(int value) {
	}

	public com.belnevo.sfxnet.System.Object getTag() {
		return null;
	}

	public void setTag(com.belnevo.sfxnet.System.Object value) {
	}

	public ContextState getState() {
		return null;
	}

	public void setState(ContextState value) {
	}

	/**
	 * Clip and transform pass through to the context from getBrush, which creates the 1x1 context
	 * if none exists. Neither one affects the recorded bounds.
	 */
	public ClipRegion getMatrix() {
		return this.getBrush().getClip();
	}

	public void setMatrix(ClipRegion value) {
		this.getBrush().setClip(value);
	}

	public TransformMatrix getRegion() {
		return this.getBrush().getTransform();
	}

	public void setRegion(TransformMatrix value) {
		this.getBrush().setTransform(value);
	}

	/**
	 * Records the top-left corner and the point one width and one height further on, and
	 * includePoint treats that far point as a covered pixel. From empty bounds and a zero origin,
	 * (0, 0, 10, 10) yields bounds 0, 0, 11, 11.
	 */
	private void includeRect(int x, int y, int width, int height) {
		this.includePoint(x, y);
		this.includePoint(x + width, y + height);
	}

	private void includeRect(float x, float y, float width, float height) {
		this.includePoint(x, y);
		this.includePoint(x + width, y + height);
	}

	private void includeRect(IntRect r) {
		this.includePoint(r.getX(), r.getY());
		this.includePoint(r.getX() + r.getWidth(), r.getY() + r.getHeight());
	}

	private void includeRect(FloatRect s) {
		this.includePoint(s.getX(), s.getY());
		this.includePoint(s.getX() + s.getWidth(), s.getY() + s.getHeight());
	}

	private void includePoint(Point p) {
		this.includePoint(p.getX(), p.getY());
	}

	private void includePoint(PointF p) {
		this.includePoint(p.getX(), p.getY());
	}

	/**
	 * The casts truncate toward zero, so 2.7 becomes 2 and -0.5 becomes 0.
	 */
	private void includePoint(float x, float y) {
		includePoint((int) x, (int) y);
	}

	// Grows the bounds so that they contain the point.
	private void includePoint(int x, int y) {
		// Points are drawn relative to the origin that setOrigin has moved.
		x += this.origin.getX();
		y += this.origin.getY();
		// The first point after an empty state becomes a 1x1 rectangle at that pixel; later points
		// only extend it.
		if (this.bounds.isEmpty()) {
			this.bounds.setBounds(x, y, 1, 1);
		} else {
			// Moving the left edge left also widens the rectangle by the same amount, so the old
			// right edge stays put. X 10, width 3 and x 6 give X 6, width 7.
			if (x < this.bounds.getX()) {
				this.bounds.setWidth(this.bounds.getWidth() + (this.bounds.getX() - x));
				this.bounds.setX(x);
			}

			if (y < this.bounds.getY()) {
				this.bounds.setHeight(this.bounds.getHeight() + (this.bounds.getY() - y));
				this.bounds.setY(y);
			}

			// A point at or past getRight adds x - getRight + 1 to the width. With X 0, width 1
			// and getRight 1, x 4 gives width 5, so column 4 is covered.
			if (x >= this.bounds.getRight()) {
				this.bounds.setWidth(this.bounds.getWidth() + (x - this.bounds.getRight() + 1));
			}

			// Rows grow the same way against getBottom.
			if (y >= this.bounds.getBottom()) {
				this.bounds.setHeight(this.bounds.getHeight() + (y - this.bounds.getBottom() + 1));
			}

		}
	}

	/**
	 * Empties the bounds so the next point starts a new rectangle; the origin and the context are
	 * kept.
	 */
	public void resetBounds() {
		this.bounds.assign(IntRect.EMPTY);
	}

	/**
	 * Disposes whichever context graphics holds, including one passed to setBrush, and also the
	 * bitmap if getBrush made one.
	 */
	public void dispose() {
		if (this.graphics != null) {
			this.graphics.dispose();
		}

		if (this.bitmap != null) {
			this.bitmap.dispose();
		}

	}

	/**
	 * Fills and shapes record only their rectangle. The brush or pen is never consulted, so a
	 * pen's width adds nothing.
	 */
	public void fillShape(Brush brush, IntRect rect) {
		this.includeRect(rect.copy());
	}

	public void fillShape(Brush brush, FloatRect rect) {
		this.includeRect(rect.copy());
	}

	/**
	 * Delegates to the shared context; measuring adds nothing to the bounds.
	 */
	public SizeF measureString(String str, Font font) {
		return this.getBrush().measureString(str, font);
	}

	public void drawRectangle(Pen pen, int x, int y, int width, int height) {
		this.includePoint(x, y);
		this.includePoint(width, height);
	}

	public void drawRectangle(Pen pen, float x, float y, float width, float height) {
		this.includePoint(x, y);
		this.includePoint(width, height);
	}

	public void drawEllipse(Pen pen, int x, int y, int width, int height) {
		this.includeRect(x, y, width, height);
	}

	public void drawEllipse(Pen pen, float x, float y, float width, float height) {
		this.includeRect(x, y, width, height);
	}

	public void fillEllipse(Pen pen, IntRect rect) {
		this.includeRect(rect.copy());
	}

	public void fillEllipse(Pen pen, FloatRect rect) {
		this.includeRect(rect.copy());
	}

	public void drawShape(Brush brush, int x, int y, int width, int height) {
		this.includeRect(x, y, width, height);
	}

	public void drawShape(Brush brush, float x, float y, float width, float height) {
		this.includeRect(x, y, width, height);
	}

	/**
	 * Each rectangle is recorded on its own; an empty array adds nothing.
	 */
	public void fillPolygons(Brush brush, IntRect[] rects) {
		IntRect[] arr = rects;
		int len = rects.length;

		for (int i = 0; i < len; i++) {
			IntRect r = arr[i];
			this.includeRect(r.copy());
		}

	}

	public void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
		this.includeRect(x1, y1, x2, y2);
	}

	public void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
		this.includeRect(x1, y1, x2, y2);
	}

	/**
	 * The font height is computed against the shared context, which getBrush creates if needed.
	 */
	public float getFontHeight(Font font) {
		return font.getHeight(this.getBrush());
	}

	/**
	 * Measures the text within the layout rectangle's size and format, then places that measured
	 * size at the rectangle's top-left according to the format's two alignments. The rectangle's
	 * own size is not recorded.
	 */
	public void drawString(String text, Font font, Brush brush, FloatRect layoutRectangle, TextFormat format) {
		SizeF size = this.getBrush().measureString(text, font, layoutRectangle.getSize().copy(), format).copy();
		this.includeText((float) layoutRectangle.getX(), (float) layoutRectangle.getY(), size.copy(),
				format.getAlignment(), format.getLineAlignment());
	}

	/**
	 * The point overloads measure at the given location, then anchor the measured box at x, y.
	 */
	public void drawString(String text, Font font, Brush brush, float x, float y, TextFormat format) {
		PointF location = new PointF(x, y);
		SizeF size = this.getBrush().measureString(text, font, location.copy(), format).copy();
		this.includeText(x, y, size.copy(), format.getAlignment(), format.getLineAlignment());
	}

	public void drawString(String text, Font font, Brush brush, int x, int y, TextFormat format) {
		PointF location = new PointF((float) x, (float) y);
		SizeF size = this.getBrush().measureString(text, font, location.copy(), format).copy();
		this.includeText(x, y, size.copy(), format.getAlignment(), format.getLineAlignment());
	}

	/**
	 * Truncates the anchor toward zero and converts the measured size with toSize before placing
	 * the box.
	 */
	private void includeText(float x, float y, SizeF layoutSize, int horizontalAlignment, int verticalAlignment) {
		int left = ((int) x);
		int top = ((int) y);
		this.includeText(left, top, layoutSize.toSize().copy(), horizontalAlignment, verticalAlignment);
	}

	// Places a text box of the given size at the anchor point according to its alignment.
	private void includeText(int x, int y, Size size, int horizontalAlignment, int verticalAlignment) {
		// The rectangle starts at the anchor. An alignment code other than 0, 1 or 2 leaves that
		// axis there, just as 0 does.
		IntRect rect = new IntRect(x, y, size.getWidth(), size.getHeight());
		switch (horizontalAlignment) {
		case 0:
			rect.setX(x);
			break;
		case 1:
			// Code 1 moves the box left by half its width, rounded up: width 7 and x 100 give X
			// 96.
			rect.setX(x - (size.getWidth() + 1) / 2);
			break;
		case 2:
			// Code 2 makes the box end at the anchor: width 7 and x 100 give X 93.
			rect.setX(x - size.getWidth());
		}

		switch (verticalAlignment) {
		case 0:
			rect.setY(y);
			break;
		case 1:
			// The vertical codes work the same way on y and height: height 5 and y 40 give Y 37
			// for code 1 and Y 35 for code 2.
			rect.setY(y - (size.getHeight() + 1) / 2);
			break;
		case 2:
			rect.setY(y - size.getHeight());
		}

		this.includeRect(rect.copy());
	}

	public void drawString(String text, Font font, Brush brush, FloatRect layoutRectangle, TextFormat format,
			float maxSize, PointF origin) {
		throw new NotImplementedException();
	}

	public void drawString(String text, Font font, Brush brush, PointF origin, TextFormat format, float maxSize) {
		throw new NotImplementedException();
	}

	/**
	 * Only the vertices are recorded. Straight segments between them cannot leave the box that
	 * contains all the vertices.
	 */
	public void drawLines(Brush brush, Point[] points) {
		Point[] arr = points;
		int len = points.length;

		for (int i = 0; i < len; i++) {
			Point p = arr[i];

			this.includePoint(p.copy());

		}

	}

	public void fillPolygon(Brush brush, PointF[] points) {
		PointF[] arr = points;
		int len = points.length;

		for (int i = 0; i < len; i++) {
			PointF p = arr[i];
			this.includePoint(p.copy());
		}

	}

	public void drawLine(Brush brush, int x1, int y1, int x2, int y2) {
		this.includeRect(x1, y1, x2, y2);
	}

	public void drawLine(Brush brush, float x1, float y1, float x2, float y2) {
		this.includeRect(x1, y1, x2, y2);
	}

	/**
	 * The arc is bounded by its full ellipse rectangle, whatever the start and sweep angles are.
	 */
	public void drawArc(Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle) {
		this.includeRect(x, y, width, height);
	}

	public void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle) {
		throw new NotImplementedException();
	}

	public void drawPoint(Pen pen, IntRect rect, double dx, double dy) {
		throw new NotImplementedException();
	}

	public void drawPoint(Brush brush, IntRect rect, double dx, double dy) {
		throw new NotImplementedException();
	}

	/**
	 * Paths are recorded through path.getBounds, whether they are filled with a brush or outlined
	 * with a pen.
	 */
	public void drawFrame(Brush brush, GraphicsPath path) {
		this.includeRect(path.getBounds().copy());
	}

	public void drawFrame(Pen pen, GraphicsPath path) {
		this.includeRect(path.getBounds().copy());
	}

	/**
	 * Reads count points starting at offset, so points[offset] through points[offset + count - 1]
	 * must exist. The curvature is not used, and a count of 0 adds nothing.
	 */
	public void drawPolyline(Pen pen, Point[] points, int offset, int count, float curvature) {
		for (int i = 0; i < count; i++) {
			Point p = points[offset + i];
			this.includePoint(p.copy());
		}

	}

	/**
	 * Adds to the current origin rather than replacing it, so calling setOrigin(5, 0) twice shifts
	 * later points by 10. Points recorded earlier do not move.
	 */
	public void setOrigin(int x, int y) {
		this.origin.offset(x, y);
	}

	public void drawPolygon(Pen pen, PointF[] points) {
		PointF[] arr = points;
		int len = points.length;

		for (int i = 0; i < len; i++) {
			PointF p = arr[i];
			this.includePoint(p.copy());
		}

	}

	/**
	 * An image covers its own pixel size at the given position.
	 */
	public void drawImage(Image image, float x, float y) {
		this.includeRect(x, y, (float) image.getWidth(), (float) image.getHeight());
	}

	public void drawImage(Image image, FloatRect rect) {
		this.includeRect(rect.copy());
	}

	/**
	 * Only the source rectangle's size matters here; that size is placed at x, y.
	 */
	public void drawImage(Image image, float x, float y, FloatRect src) {
		this.includeRect(x, y, (float) src.getWidth(), (float) src.getHeight());
	}

	/**
	 * The destination rectangle alone decides the covered area; the source values and attributes
	 * play no part.
	 */
	public void drawImage(Image image, FloatRect destRect, float srcX, float srcY, float srcWidth, float srcHeight,
			int srcUnit, ImageAttributes imageAttr) {
		this.includeRect(destRect.copy());
	}

	public void drawString(String text, Font font, Brush brush, FloatRect layoutRectangle, TextFormat format,
			float maxSize) {
		throw new NotImplementedException();
	}

	public void drawLines2(Pen pen, Point[] points) {
		Point[] arr = points;
		int len = points.length;

		for (int i = 0; i < len; i++) {
			Point p = arr[i];
			this.includePoint(p.copy());
		}

	}

	public void drawLines(Pen pen, Point[] points) {
		Point[] arr = points;
		int len = points.length;

		for (int i = 0; i < len; i++) {
			Point p = arr[i];
			this.includePoint(p.copy());
		}

	}

	public void drawImage(Image image, int x, int y) {
		this.includeRect(x, y, image.getWidth(), image.getHeight());
	}

	public void drawImage(Image image, int x, int y, IntRect rect) {
		this.includeRect(x, y, rect.getWidth(), rect.getHeight());
	}

	public void drawImage(Image image, IntRect destRect, int srcX, int srcY, int srcWidth, int srcHeight,
			int srcUnit, ImageAttributes imageAttr) {
		this.includeRect(destRect.copy());
	}

	/**
	 * Glyphs add nothing to the bounds.
	 */
	public void drawGlyph(int index, NamedItemList renderItems, IntRect rect) {
	}

	public void applyClip(TransformMatrix clip, int combineMode) {
		throw new NotImplementedException();
	}

	public void setSpacing(float value, int unit) {
		throw new NotImplementedException();
	}

	public void setScale(float value, float dpi, int unit) {
		throw new NotImplementedException();
	}

	public void setOffset(float x, float y, int unit) {
		throw new NotImplementedException();
	}

	/**
	 * Saving and restoring state acts on the shared context only; the bounds and origin are not
	 * part of that state.
	 */
	public GraphicsState getGraphicsState() {
		return this.getBrush().getGraphicsState();
	}

	public void setGraphicsState(GraphicsState state) {
		this.getBrush().setGraphicsState(state);
	}

	/**
	 * Copies bounds and origin into this instance's own objects but shares the source's context
	 * and bitmap. Disposing either instance therefore disposes them for both.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {

		super.copyFrom((BoundsCanvas) source);
		this.bounds.assign(((BoundsCanvas) source).bounds);
		this.graphics = ((BoundsCanvas) source).graphics;
		this.bitmap = ((BoundsCanvas) source).bitmap;
		this.origin.assign(((BoundsCanvas) source).origin);

		return this;
	}

	@Override
	public void reinitialize() {
		super.reinitialize();
		this.initialize();
	}

	/**
	 * Replaces bounds and origin with new objects, so a rectangle obtained earlier from getBounds
	 * stops changing. graphics and bitmap are left untouched.
	 */
	public void initialize() {
		this.bounds = new IntRect();
		this.origin = new Point();
	}

	/**
	 * Returns a new assembly descriptor on each call.
	 */
	public static Assembly GetAssembly() {
		return new BelneVo_WinForms_Base();
	}

}
