package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.internal.IntRect;

/**
 * A style that fills an area in its own way; supplied by the caller.
 */
public interface FillStyle {
  void fill(GraphicsContext graphics, IntRect bounds);
}
