// Stand-in for the maker's runtime (com.belnevo.sfxnet): a 2-D affine transform, over
// java.awt.geom.AffineTransform.
package com.belnevo.sfxnet.internal;

import java.awt.geom.AffineTransform;

public final class TransformMatrix extends com.belnevo.sfxnet.System.Object {
  private final AffineTransform transform;

  TransformMatrix(AffineTransform transform) {
    this.transform = new AffineTransform(transform);
  }

  AffineTransform toAwtTransform() {
    return new AffineTransform(transform);
  }

  @Override
  protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
    return obj instanceof TransformMatrix && ((TransformMatrix) obj).transform.equals(transform);
  }

  @Override
  protected int computeHashCode() {
    return transform.hashCode();
  }
}
