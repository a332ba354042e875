// Stand-in for the maker's runtime (com.belnevo.sfxnet): a figure made of lines and curves, over
// java.awt.geom.Path2D.
package com.belnevo.sfxnet.internal;

import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

public final class GraphicsPath extends com.belnevo.sfxnet.System.Object {
  private final Path2D.Float path = new Path2D.Float(Path2D.WIND_EVEN_ODD);

  public FloatRect getBounds() {
    Rectangle2D b = path.getBounds2D();
    return new FloatRect((float) b.getX(), (float) b.getY(), (float) b.getWidth(), (float) b.getHeight());
  }

  Path2D.Float toAwtPath() {
    return path;
  }
}
