/*
 * Declares the drawing surface that callers paint through. It has get/set pairs for a
 * RenderContext, an int layout, a tag object, a ContextState, a ClipRegion, a TransformMatrix and
 * a GraphicsState. Overloaded primitives cover rectangles, shapes, ellipses, polygons, lines,
 * arcs, text, images and paths, mostly in int and float forms taking coordinates or
 * IntRect/FloatRect bounds. Text can also be measured through getFontHeight and measureString. It
 * extends Disposable, so implementations also carry that contract.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.RenderContext;
import com.belnevo.sfxnet.internal.ClipRegion;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.FloatRect;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.TextFormat;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.TransformMatrix;

public interface GraphicsContext extends Disposable {
    /**
     * This pair exchanges a RenderContext, not a Brush; Brush and Pen values are passed to each
     * draw or fill call instead.
     */
    RenderContext getBrush();

    void setBrush(RenderContext brush);

    int getLayout();

    void setLayout(int layout);

    com.belnevo.sfxnet.System.Object getTag();

    void setTag(com.belnevo.sfxnet.System.Object tag);

    ContextState getState();

    void setState(ContextState state);

    /**
     * The matrix pair carries a ClipRegion and the region pair below carries a TransformMatrix, so
     * pass values by their declared types, not by the property names.
     */
    ClipRegion getMatrix();

    void setMatrix(ClipRegion matrix);

    TransformMatrix getRegion();

    void setRegion(TransformMatrix region);

    void drawRectangle(Pen pen, int x, int y, int width, int height);

    void drawRectangle(Pen pen, float x, float y, float width, float height);

    /**
     * fillShape takes bounds as one rectangle, while drawShape below takes the same Brush with
     * separate coordinates.
     */
    void fillShape(Brush brush, IntRect bounds);

    void fillShape(Brush brush, FloatRect bounds);

    void drawShape(Brush brush, int x, int y, int width, int height);

    void drawShape(Brush brush, float x, float y, float width, float height);

    void fillPolygons(Brush brush, IntRect[] rects);

    void drawEllipse(Pen pen, int x, int y, int width, int height);

    void drawEllipse(Pen pen, float x, float y, float width, float height);

    /**
     * Both fillEllipse overloads take a Pen rather than a Brush.
     */
    void fillEllipse(Pen pen, IntRect bounds);

    void fillEllipse(Pen pen, FloatRect bounds);

    float getFontHeight(Font font);

    SizeF measureString(String text, Font font);

    void drawString(String text, Font font, Brush brush, FloatRect layout, TextFormat format);

    void drawString(String text, Font font, Brush brush, float x, float y, TextFormat format);

    void drawString(String text, Font font, Brush brush, int x, int y, TextFormat format);

    void drawString(String text, Font font, Brush brush, FloatRect layout, TextFormat format, float angle);

    void drawString(String text, Font font, Brush brush, FloatRect layout, TextFormat format, float angle, PointF origin);

    void drawString(String text, Font font, Brush brush, PointF point, TextFormat format, float angle);

    void fillPolygon(Brush brush, PointF[] points);

    void drawPolygon(Pen pen, PointF[] points);

    /**
     * Brush and Pen overloads share this name, so a call with a bare null first argument is
     * ambiguous in Java and does not compile unless it is cast.
     */
    void drawLines(Brush brush, Point[] points);

    /**
     * drawLines2 has the same parameters as drawLines(Pen, Point[]) under its own name, so
     * implementations must provide both.
     */
    void drawLines2(Pen pen, Point[] points);

    void drawLines(Pen pen, Point[] points);

    /**
     * Java picks among these four by argument types: drawLine(pen, 0, 0, 10, 2.5f) has one float,
     * so all ints widen and the float Pen overload at 107 runs.
     */
    void drawLine(Brush brush, int x1, int y1, int x2, int y2);

    void drawLine(Brush brush, float x1, float y1, float x2, float y2);

    void drawLine(Pen pen, int x1, int y1, int x2, int y2);

    void drawLine(Pen pen, float x1, float y1, float x2, float y2);

    void drawArc(Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle);

    void drawArc(Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle);

    void drawImage(Image image, float x, float y);

    void drawImage(Image image, int x, int y);

    void drawImage(Image image, FloatRect bounds);

    void drawImage(Image image, float x, float y, FloatRect source);

    void drawImage(Image image, int x, int y, IntRect source);

    /**
     * The source rectangle is given as four separate values, read in the int unit code, with
     * optional ImageAttributes applied while drawing into bounds.
     */
    void drawImage(Image image, IntRect bounds, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes);

    void drawImage(Image image, FloatRect bounds, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes);

    /**
     * drawPoint takes bounds plus start and sweep angles like drawArc, with separate Pen and Brush
     * forms.
     */
    void drawPoint(Pen pen, IntRect bounds, double startAngle, double sweepAngle);

    void drawPoint(Brush brush, IntRect bounds, double startAngle, double sweepAngle);

    void drawFrame(Brush brush, GraphicsPath path);

    void drawFrame(Pen pen, GraphicsPath path);

    void drawPolyline(Pen pen, Point[] points, int offset, int count, float tension);

    void setOrigin(int x, int y);

    void drawGlyph(int kind, NamedItemList glyph, IntRect bounds);

    /**
     * The clip is given as a TransformMatrix plus an int mode that selects how it combines.
     */
    void applyClip(TransformMatrix region, int mode);

    void setSpacing(float value, int unit);

    /**
     * setScale and setOffset each take an int order code along with the x and y values.
     */
    void setScale(float x, float y, int order);

    void setOffset(float x, float y, int order);

    GraphicsState getGraphicsState();

    void setGraphicsState(GraphicsState state);

    /**
     * GetAssembly constructs a new BelneVo_WinForms_Base on each call, so two results are never
     * the same object.
     */
    class AsObject {
        public static Assembly GetAssembly() {
            return new BelneVo_WinForms_Base();
        }
    }
}
