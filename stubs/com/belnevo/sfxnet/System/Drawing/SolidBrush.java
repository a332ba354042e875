// Stand-in for the maker's runtime (com.belnevo.sfxnet): a brush of one colour.
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.Brush;

public class SolidBrush extends Brush {
  private java.awt.Color paint;

  public SolidBrush(Color color) {
    this.paint = color.toAwtColor();
  }

  @Override
  public java.awt.Paint toAwtPaint() {
    return paint;
  }

  public void dispose() {
    paint = null;
  }
}
