package com.belnevo.desktop.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.internal.IntRect;

/**
 * A style that takes part in painting a background; supplied by the caller. handlePaint may change
 * the event's bounds, effects and graphics; bit 0 of its result says it painted the background.
 */
public interface PaintStyle {
  com.belnevo.sfxnet.System.Object getHost();

  int handlePaint(PaintEvent event);

  public static class PaintEvent extends EventArgs {
    public int kind = 0;
    public GraphicsContext owner = null;
    public IntRect bounds = null;
    public PaintInfo.Effects effects = null;
    public PaintInfo graphics = null;

    public PaintEvent(int kind, GraphicsContext owner, IntRect bounds, PaintInfo.Effects effects, PaintInfo graphics) {
      this.kind = kind;
      this.owner = owner;
      this.bounds = bounds;
      this.effects = effects;
      this.graphics = graphics;
    }
  }
}
