// Stand-in for the maker's runtime (com.belnevo.sfxnet): an area that drawing is clipped to,
// over java.awt.geom.Area; a region without an area is infinite.
package com.belnevo.sfxnet.internal;

import java.awt.Shape;
import java.awt.geom.Area;

public final class ClipRegion extends com.belnevo.sfxnet.System.Object {
  private final Area area;

  public ClipRegion(IntRect rect) {
    this(new java.awt.Rectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
  }

  ClipRegion(Shape shape) {
    this.area = shape == null ? null : new Area(shape);
  }

  /** The clip shape, or null when the region is infinite. */
  Shape toAwtShape() {
    return area == null ? null : new Area(area);
  }
}
