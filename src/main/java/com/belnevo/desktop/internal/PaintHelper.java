/*
 * Paints a background rectangle for a graphics target and gives an optional style the first chance
 * to handle it. render(RenderRequest) wraps the target in a PaintInfo and a RenderState.
 * render(RenderState) then fires the style's paint event and copies back whatever bounds, effects
 * and graphics the handler left. Unless the handler reports that it did the painting, the bounds
 * are filled with a solid brush of the given color.
 */
package com.belnevo.desktop.internal;

import com.belnevo.desktop.internal.Assemblies.BelneVo_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Brush;

public final class PaintHelper extends com.belnevo.sfxnet.System.Object {
  public static void render(RenderRequest request) {
    PaintInfo info = new PaintInfo();
    info.owner = request.target;
    // Without a style, the effects get no host.
    info.effects.host = (request.style != null) ? request.style.getHost() : null;
    RenderState state = new RenderState(info, request.bounds, request.style, request.color);
    render(state);
    info.assign(state.graphics);
    request.bounds.assign(state.bounds);
  }
  
  public static void render(RenderState state) {
    if (state.style != null) {
      PaintStyle.PaintEvent event = new PaintStyle.PaintEvent(3, state.graphics.owner, state.bounds, state.graphics.effects, state.graphics);
      int result = state.style.handlePaint(event);
      // Copying back lets a handler change the rectangle or the drawing target before the fallback
      // fill uses them.
      state.bounds.assign(event.bounds);
      state.graphics.effects.assign(event.effects);
      state.graphics.assign(event.graphics);
      // the handler painted the background itself
      if ((result & 0x1) != 0)
        return; 
    } 
    // The brush is created on each call and disposed right after the fill.
    Brush brush = new SolidBrush(state.color.copy());
    state.graphics.owner.fillShape(brush, state.bounds.copy());
    brush.dispose();
  }
  
  /**
   * Modes 1 and 3 count as fill and modes 0 and 2 as stroke; any other value is neither.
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
    
    /**
     * graphics and bounds are stored by reference, so render writes straight into the caller's
     * objects; only color is copied.
     */
    public RenderState(PaintInfo graphics, IntRect bounds, PaintStyle style, Color color) {
      this.graphics = graphics;
      this.bounds = bounds;
      this.style = style;
      this.color.assign(color);
    }
  }
  
  public static class RenderRequest {
    public GraphicsContext target = null;
    public IntRect bounds = new IntRect();
    public PaintStyle style = null;
    public Color color = new Color();
    
    public RenderRequest(GraphicsContext target, IntRect bounds, PaintStyle style, Color color) {
      this.target = target;
      this.bounds = bounds;
      this.style = style;
      this.color.assign(color);
    }
  }

  public static Assembly GetAssembly() {
    return new BelneVo_WinForms_Base();
  }
}
