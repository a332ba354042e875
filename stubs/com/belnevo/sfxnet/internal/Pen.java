// Stand-in for the maker's runtime (com.belnevo.sfxnet): what draws lines and outlines, a colour
// and a width, over java.awt.BasicStroke.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import java.awt.BasicStroke;

public class Pen extends com.belnevo.sfxnet.System.Object implements Disposable {
  private java.awt.Color paint;
  private BasicStroke stroke;

  public Pen(Color color) {
    this(color, 1.0F);
  }

  public Pen(Color color, float width) {
    this.paint = color.toAwtColor();
    this.stroke = new BasicStroke(width);
  }

  /** The colour to draw with; a disposed pen has none. */
  public java.awt.Paint toAwtPaint() {
    return paint;
  }

  public BasicStroke toAwtStroke() {
    return stroke;
  }

  public void dispose() {
    paint = null;
    stroke = null;
  }
}
