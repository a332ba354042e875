// Stand-in for the maker's runtime (com.belnevo.sfxnet): what a RenderContext saves and restores
// (transform, clip, smoothing and text modes).
package com.belnevo.sfxnet.internal;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

public final class GraphicsState extends com.belnevo.sfxnet.System.Object {
  final AffineTransform transform;
  final Shape clip;
  final int smoothingMode;
  final int textRenderingHint;

  GraphicsState(AffineTransform transform, Shape clip, int smoothingMode, int textRenderingHint) {
    this.transform = transform;
    this.clip = clip;
    this.smoothingMode = smoothingMode;
    this.textRenderingHint = textRenderingHint;
  }
}
