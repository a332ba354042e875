package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Brush;

public final class PaintHelper extends com.belnevo.sfxnet.System.Object {
  /**
   * The target becomes the owner of the paint info. After rendering, bounds changed by the style
   * handler are written back into request.bounds.
   */
  public static void render(RenderRequest request) {
    PaintInfo g = new PaintInfo();
    g.owner = request.target;
    g.effects.host = (request.style != null) ? request.style.getHost() : null;
    RenderState state = new RenderState(g, request.bounds, request.style, request.color);
    render(state);
    g.assign(state.graphics);
    request.bounds.assign(state.bounds);
  }
  
  /**
   * The style handler runs first with event kind 3. The bounds, effects and graphics it returns
   * are copied back before any default fill. Without a style, the default color fill always runs.
   */
  public static void render(RenderState state) {
    if (state.style != null) {
      PaintStyle.PaintEvent evs = new PaintStyle.PaintEvent(3, state.graphics.owner, state.bounds, state.graphics.effects, state.graphics);
      int res = state.style.handlePaint(evs);
      state.bounds.assign(evs.bounds);
      state.graphics.effects.assign(evs.effects);
      state.graphics.assign(evs.graphics);
      // the handler painted the background itself
      if ((res & 0x1) != 0)
        return; 
    } 
    // The brush is disposed only if the fill returns normally.
    Brush brush = new SolidBrush(state.color.copy());
    state.graphics.owner.fillShape(brush, state.bounds.copy());
    brush.dispose();
  }
  
  /**
   * Modes 1 and 3 fill and modes 0 and 2 stroke. Any other value is neither.
   */
  public static boolean isFillMode(int mode) {
    return (mode == 1 || mode == 3);
  }
  
  public static boolean isStrokeMode(int mode) {
    return (mode == 0 || mode == 2);
  }
  
  public static class RenderState {
    public PaintInfo graphics = new PaintInfo();
    public IntRect bounds = new IntRect();
    public PaintStyle style = null;
    public Color color = new Color();
    
    public RenderState(PaintInfo g, IntRect b, PaintStyle st, Color c) {
      this.graphics = g;
      this.bounds = b;
      this.style = st;
      this.color.assign(c);
    }
  }
  
  public static class RenderRequest {
    public GraphicsContext target = null;
    public IntRect bounds = new IntRect();
    public PaintStyle style = null;
    public Color color = new Color();
    
    public RenderRequest(GraphicsContext owner, IntRect b, PaintStyle st, Color c) {
      this.target = owner;
      this.bounds = b;
      this.style = st;
      this.color.assign(c);
    }
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WinForms_Base();
  }
}
