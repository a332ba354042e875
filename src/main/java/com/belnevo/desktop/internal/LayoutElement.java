package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.internal.IntRect;

/**
 * An element that measures itself; supplied by the caller. measure may change the bounds it gets.
 */
public interface LayoutElement {
  void measure(MeasureArgs args);

  public static class MeasureArgs extends com.belnevo.sfxnet.System.Object {
    public int kind = 0;
    public IntRect bounds = null;
    public IntRect resultBounds = null;
    public int flags = 0;

    public MeasureArgs(int kind, IntRect bounds, IntRect resultBounds, int flags) {
      this.kind = kind;
      this.bounds = bounds;
      this.resultBounds = resultBounds;
      this.flags = flags;
    }
  }
}
